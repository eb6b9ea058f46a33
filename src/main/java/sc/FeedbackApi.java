/*
 * Retrofit interface for the feedback server. sendFeedback posts the seven values form-encoded to
 * the relative path "feedback" and returns a Call, which the caller must execute or enqueue before
 * anything is sent.
 */
package sc;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The feedback server's API: posts the feedback form; the answer is a JSON object with a boolean
 * "status" and a "message".
 */
public interface FeedbackApi {

    @FormUrlEncoded
    @POST("feedback")
    Call<JsonElement> sendFeedback(@Field("app_name") String appName,
                                   @Field("package_name") String packageName,
                                   @Field("title") String title,
                                   @Field("description") String description,
                                   @Field("device_model") String model,
                                   @Field("sdk_version") String sdkVersion,
                                   @Field("version_name") String versionName);
}
