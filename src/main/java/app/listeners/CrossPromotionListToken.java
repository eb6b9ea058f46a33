package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import java.util.List;

/**
 * Keeps the List of CrossPromotion type argument available for reading the stored list.
 */
public final class CrossPromotionListToken extends h9.a_2<List<AdsRemoteConfig.Publishers.CrossPromotion>> {
}
