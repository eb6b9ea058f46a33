// Kept out of the build (pom.xml <excludes>): OkHttp's request-rebuild internals that the decompiler
// inlined into HeaderInjectInterceptor (the tag copy of Request.newBuilder() and the immutable tag map of
// Request.Builder.build(), once for each mode), which no path of the app reaches: the interceptor calls
// OkHttp's public API instead. The first commit's lines are moved here unchanged, each piece in a method
// named after the call that replaced it.
package app.listeners;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ae.c_2;
import dd.n_2;
import zd.x_2;

/**
 * Package-private with no fields; the mode-0 pair of methods and the other-modes pair are the same
 * line for line, apart from their names.
 */
final class HeaderInjectInterceptorLibrary {

    // intercept, mode 0: request.newBuilder()
    void newBuilder(x_2 request) {
                Map tags;
                // An empty request.f gets a fresh empty LinkedHashMap; a non-empty one is copied,
                // so later edits to tags leave the request's own map unchanged.
                if (request.f.isEmpty()) {
                    tags = new LinkedHashMap();
                } else {
                    Map requestTags = request.f;
                    x3.a_2.g(requestTags, "<this>");
                    tags = new LinkedHashMap(requestTags);
                }
    }

    // intercept, mode 0: requestBuilder.url(url).method(method, body).headers(headers).build()
    void build(Map tags) {
                byte[] emptyBytes = c_2.a;
                Map finalTags;
                // An empty tags map yields n_2.u. Otherwise tags is copied into a new
                // LinkedHashMap, which keeps insertion order, and wrapped as unmodifiable, so
                // later changes to tags never show in finalTags.
                if (tags.isEmpty()) {
                    finalTags = n_2.u;
                } else {
                    finalTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                    x3.a_2.f(finalTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
    }

    // intercept, other modes: request.newBuilder()
    void newBuilderWithoutHeaders(x_2 request) {
                Map tags;
                // Same as in newBuilder: an empty request.f gets a new empty map, and any other is
                // copied.
                if (request.f.isEmpty()) {
                    tags = new LinkedHashMap();
                } else {
                    Map requestTags = request.f;
                    x3.a_2.g(requestTags, "<this>");
                    tags = new LinkedHashMap(requestTags);
                }
    }

    // intercept, other modes: requestBuilder.url(url).method(method, body).headers(headers).build()
    void buildWithoutHeaders(Map tags) {
                byte[] emptyBytes = c_2.a;
                Map finalTags;
                // Same as in build: an empty map yields n_2.u, and any other gets an unmodifiable
                // ordered copy.
                if (tags.isEmpty()) {
                    finalTags = n_2.u;
                } else {
                    finalTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                    x3.a_2.f(finalTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
    }
}
