package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import java.util.List;

/**
 * Keeps the List of AdUnit type argument available for reading the stored list.
 */
public final class AdUnitListToken extends h9.a_2<List<AdsRemoteConfig.Publishers.AdUnit>> {
}
