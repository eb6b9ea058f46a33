/*
 * Gives Gson the full generic type List of CrossPromotion, so stored cross-ad JSON can be read
 * back.
 */
package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CrossPromotionListToken extends TypeToken<List<AdsRemoteConfig.Publishers.CrossPromotion>> {
}
