package app.listeners;

import com.drarerix.beautyselfie.cameraeffect.ads.AdsRemoteConfig;

import java.util.List;

/**
 * Its generic supertype keeps List<AdsRemoteConfig.Publishers.AdUnit> readable at runtime through
 * reflection.
 */
public final class AdUnitListType extends h9.a_2<List<AdsRemoteConfig.Publishers.AdUnit>> {
}
