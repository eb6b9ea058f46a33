/*
 * OkHttp interceptor that rebuilds each request with the same URL, method and body and passes the
 * copy down the chain. Mode 0 (WITH_HEADER) appends an Authorization header and a content-type of
 * application/json to the existing headers. Any other mode (WITHOUT_HEADER) copies the headers
 * unchanged. The two shared static instances cover both modes, and a request with no URL stops
 * with IllegalStateException before it proceeds.
 */
package app.listeners;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HeaderInjectInterceptor implements Interceptor {

    public static final HeaderInjectInterceptor WITH_HEADER = new HeaderInjectInterceptor(0);
    public static final HeaderInjectInterceptor WITHOUT_HEADER = new HeaderInjectInterceptor(1);

    public final int mode;

    public HeaderInjectInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (mode) {
            case 0: {
                Request request = chain.request();
                Objects.requireNonNull(request, "request");
                HttpUrl url = request.url();
                String method = request.method();
                RequestBody body = request.body();
                Request.Builder requestBuilder = request.newBuilder();
                Headers.Builder headerBuilder = request.headers().newBuilder();
                // Headers.Builder.add appends rather than replaces, so a request that already has
                // Authorization or content-type ends up carrying both values.
                headerBuilder.add("Authorization", "YOUR_AUTHORIZATION_TOKEN");
                headerBuilder.add("content-type", "application/json");
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                Headers headers = headerBuilder.build();
                Request finalRequest = requestBuilder.url(url).method(method, body).headers(headers).build();
                // The rebuilt request, not the original, is passed on to chain.
                return chain.proceed(finalRequest);
            }
            // Same rebuild as mode 0 but without the two added headers, so the request goes on
            // with unchanged content.
            default: {
                Request request = chain.request();
                Objects.requireNonNull(request, "request");
                HttpUrl url = request.url();
                String method = request.method();
                RequestBody body = request.body();
                Request.Builder requestBuilder = request.newBuilder();
                Headers.Builder headerBuilder = request.headers().newBuilder();
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                Headers headers = headerBuilder.build();
                Request finalRequest = requestBuilder.url(url).method(method, body).headers(headers).build();
                return chain.proceed(finalRequest);
            }
        }
    }
}
