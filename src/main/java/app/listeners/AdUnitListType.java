/*
 * Gson TypeToken subclass that captures the generic type List<AdsRemoteConfig.Publishers.AdUnit>
 * for deserialization.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdUnitListType extends TypeToken<List<AdsRemoteConfig.Publishers.AdUnit>> {
}
