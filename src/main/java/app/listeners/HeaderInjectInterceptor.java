package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.activity.FeedbackActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ae.c_2;
import dd.n_2;
import ee.f;
import ne.z_2;
import weather.WeatherInfo;
import zd.a0_2;
import zd.b0_2;
import zd.q_2;
import zd.r_2;
import zd.s_2;
import zd.x_2;

/**
 * Rebuilds each outgoing request from its url, method, body, headers and tags. Mode 0 adds two
 * fixed headers, and any other mode adds none.
 */
public final class HeaderInjectInterceptor implements s_2 {

    /**
     * Shared instances for the two modes.
     */
    public static final HeaderInjectInterceptor WITH_HEADER = new HeaderInjectInterceptor(0);
    public static final HeaderInjectInterceptor WITHOUT_HEADER = new HeaderInjectInterceptor(1);

    public final int mode;

    public HeaderInjectInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final b0_2 a(s_2.a_2 chain) {
        switch (mode) {
            case 0: {
                z_2 service = FeedbackActivity.service;
                f realChain = (f) chain;
                x_2 request = realChain.f;
                x3.a_2.g(request, "request");
                new LinkedHashMap();
                r_2 url = request.b;
                String method = request.c;
                a0_2 body = request.e;
                Map tags;
                // Tags go into a fresh LinkedHashMap, so the rebuilt request does not share the
                // original map and insertion order is kept.
                if (request.f.isEmpty()) {
                    tags = new LinkedHashMap();
                } else {
                    Map requestTags = request.f;
                    x3.a_2.g(requestTags, "<this>");
                    tags = new LinkedHashMap(requestTags);
                }
                q_2.a_2 headerBuilder = request.d.i();
                // These two header entries are the only difference from the other mode.
                headerBuilder.a("Authorization", "YOUR_AUTHORIZATION_TOKEN");
                headerBuilder.a("content-type", "application/json");
                // A request without a URL is rejected with IllegalStateException before the new
                // request is built.
                if (url == null) {
                    throw new IllegalStateException("url == null".toString());
                }
                q_2 headers = headerBuilder.c();
                byte[] emptyBytes = c_2.a;
                Map finalTags;
                // An empty tag map is replaced by a shared constant. Otherwise an unmodifiable
                // copy is used, so later changes to tags do not reach the request.
                if (tags.isEmpty()) {
                    finalTags = n_2.u;
                } else {
                    finalTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                    x3.a_2.f(finalTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
                x_2 finalRequest = new x_2(url, method, headers, body, finalTags);
                // The rebuilt request, not the original, is passed on to realChain.
                return realChain.b(finalRequest);
            }
            default: {
                // Same steps as mode 0, without the added headers.
                ArrayList<WeatherInfo> weatherModels = MainActivity.weatherList;
                f realChain = (f) chain;
                x_2 request = realChain.f;
                x3.a_2.g(request, "request");
                new LinkedHashMap();
                r_2 url = request.b;
                String method = request.c;
                a0_2 body = request.e;
                Map tags;
                if (request.f.isEmpty()) {
                    tags = new LinkedHashMap();
                } else {
                    Map requestTags = request.f;
                    x3.a_2.g(requestTags, "<this>");
                    tags = new LinkedHashMap(requestTags);
                }
                q_2.a_2 headerBuilder = request.d.i();
                if (url == null) {
                    throw new IllegalStateException("url == null".toString());
                }
                q_2 headers = headerBuilder.c();
                byte[] emptyBytes = c_2.a;
                Map finalTags;
                if (tags.isEmpty()) {
                    finalTags = n_2.u;
                } else {
                    finalTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                    x3.a_2.f(finalTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
                x_2 finalRequest = new x_2(url, method, headers, body, finalTags);
                return realChain.b(finalRequest);
            }
        }
    }
}
