/*
 * Gson model for a remote ad configuration: app-level flags and identifiers at the top, and a
 * Publishers block with two lists. ad_units holds plain ad units, and cross_promotion holds
 * entries that carry their own creative text and URLs per format. SplashActivity walks lists of
 * AdUnit and CrossPromotion by adsName and reads enableAds from them. Every field is a boxed or
 * reference type, so a missing JSON key leaves null rather than 0 or false. The getters and
 * setters store and return values with no checks and no copies.
 */
package com.drarerix.beautyselfie.cameraeffect.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdsRemoteConfig {
    @SerializedName("app_id")
    private String appId;
    /**
     * Boxed Boolean: null when app_live_status is absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("app_live_status")
    private Boolean appLiveStatus;
    @SerializedName("back_press_ads")
    private Boolean backPressAds;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a number becomes a Double (5
     * reads as 5.0), an object a map, an array a list, text a String.
     */
    @SerializedName("home_screen_ads")
    private Object homeScreenAds;
    @SerializedName("new_package")
    private String newPackage;
    /**
     * Integer, so an absent publisher_id is null, whereas AdsModel reads the same key into an int
     * that defaults to 0.
     */
    @SerializedName("publisher_id")
    private Integer publisherId;
    @SerializedName("publisher_name")
    private String publisherName;
    @SerializedName("publishers")
    private Publishers publishers;
    /**
     * Same Object typing as homeScreenAds, so callers must check the runtime type before casting.
     */
    @SerializedName("total_ad_show")
    private Object totalAdShow;
    @SerializedName("updated_status")
    private Boolean updatedStatus;
    @SerializedName("updated_type")
    private Integer updatedType;
    /**
     * An Integer here, though AdsModel reads version_code as a String.
     */
    @SerializedName("version_code")
    private Integer versionCode;

    /**
     * Getters hand back the stored reference as is; for any key absent from the JSON they return
     * null.
     */
    public String getAppId() {
        return this.appId;
    }

    public Boolean getAppLiveStatus() {
        return this.appLiveStatus;
    }

    public Boolean getBackPressAds() {
        return this.backPressAds;
    }

    /**
     * Returns the raw Gson value, whose runtime type depends on the JSON as described at the
     * field.
     */
    public Object getHomeScreenAds() {
        return this.homeScreenAds;
    }

    public String getNewPackage() {
        return this.newPackage;
    }

    public Integer getPublisherId() {
        return this.publisherId;
    }

    public String getPublisherName() {
        return this.publisherName;
    }

    /**
     * Null when the JSON has no publishers block, so check it before reaching adUnits or
     * crossPromotion.
     */
    public Publishers getPublishers() {
        return this.publishers;
    }

    public Object getTotalAdShow() {
        return this.totalAdShow;
    }

    public Boolean getUpdatedStatus() {
        return this.updatedStatus;
    }

    public Integer getUpdatedType() {
        return this.updatedType;
    }

    public Integer getVersionCode() {
        return this.versionCode;
    }

    /**
     * Setters replace the field with no validation; null is accepted and then reads like a missing
     * key.
     */
    public void setAppId(String str) {
        this.appId = str;
    }

    public void setAppLiveStatus(Boolean bool) {
        this.appLiveStatus = bool;
    }

    public void setBackPressAds(Boolean bool) {
        this.backPressAds = bool;
    }

    /**
     * Accepts any object, so a value set here need not match the types Gson itself would produce.
     */
    public void setHomeScreenAds(Object obj) {
        this.homeScreenAds = obj;
    }

    public void setNewPackage(String str) {
        this.newPackage = str;
    }

    public void setPublisherId(Integer num) {
        this.publisherId = num;
    }

    public void setPublisherName(String str) {
        this.publisherName = str;
    }

    public void setPublishers(Publishers publishers) {
        this.publishers = publishers;
    }

    public void setTotalAdShow(Object obj) {
        this.totalAdShow = obj;
    }

    public void setUpdatedStatus(Boolean bool) {
        this.updatedStatus = bool;
    }

    public void setUpdatedType(Integer num) {
        this.updatedType = num;
    }

    public void setVersionCode(Integer num) {
        this.versionCode = num;
    }

    public static class Publishers {
        /**
         * Both lists are null, not empty, when their keys are absent.
         */
        @SerializedName("ad_units")
        private List<AdUnit> adUnits;
        @SerializedName("cross_promotion")
        private List<CrossPromotion> crossPromotion;

        /**
         * One plain ad slot. SplashActivity.loadOpenAd compares adsName with openapp and then
         * unboxes enableAds, so entries reaching that check need both fields non-null.
         */
        public static class AdUnit {
            @SerializedName("adsName")
            private String adsName;
            @SerializedName("adsType")
            private String adsType;
            @SerializedName("enableAds")
            private Boolean enableAds;
            /**
             * Boxed, so null when frequency is absent.
             */
            @SerializedName("frequency")
            private Integer frequency;
            @SerializedName("idAds")
            private String idAds;

            public String getAdsName() {
                return this.adsName;
            }

            public String getAdsType() {
                return this.adsType;
            }

            public Boolean getEnableAds() {
                return this.enableAds;
            }

            public Integer getFrequency() {
                return this.frequency;
            }

            public String getIdAds() {
                return this.idAds;
            }

            public void setAdsName(String str) {
                this.adsName = str;
            }

            public void setAdsType(String str) {
                this.adsType = str;
            }

            /**
             * Keep enableAds non-null on any entry named openapp, since SplashActivity unboxes it.
             */
            public void setEnableAds(Boolean bool) {
                this.enableAds = bool;
            }

            public void setFrequency(Integer num) {
                this.frequency = num;
            }

            public void setIdAds(String str) {
                this.idAds = str;
            }
        }

        /**
         * Shares adsName, adsType, enableAds, frequency and idAds with AdUnit and adds one
         * creative object per format; each creative is null when its key is absent.
         */
        public static class CrossPromotion {
            /**
             * native is a Java keyword, so the field is named _native and SerializedName maps the
             * JSON key native onto it; getNative and setNative hide the underscore.
             */
            @SerializedName("native")
            private Native _native;
            @SerializedName("adsName")
            private String adsName;
            @SerializedName("adsType")
            private String adsType;
            @SerializedName("banner")
            private Banner banner;
            @SerializedName("enableAds")
            private Boolean enableAds;
            @SerializedName("frequency")
            private Integer frequency;
            @SerializedName("idAds")
            private String idAds;
            @SerializedName("interstitial")
            private Interstitial interstitial;
            /**
             * The accessors for this field are named getAppOpen and setAppOpen rather than after
             * the field.
             */
            @SerializedName("openapp")
            private AppOpen openapp;

            public String getAdsName() {
                return this.adsName;
            }

            public String getAdsType() {
                return this.adsType;
            }

            public AppOpen getAppOpen() {
                return this.openapp;
            }

            public Banner getBanner() {
                return this.banner;
            }

            public Boolean getEnableAds() {
                return this.enableAds;
            }

            public Integer getFrequency() {
                return this.frequency;
            }

            public String getIdAds() {
                return this.idAds;
            }

            public Interstitial getInterstitial() {
                return this.interstitial;
            }

            public Native getNative() {
                return this._native;
            }

            public void setAdsName(String str) {
                this.adsName = str;
            }

            public void setAdsType(String str) {
                this.adsType = str;
            }

            public void setAppOpen(AppOpen appOpen) {
                this.openapp = appOpen;
            }

            public void setBanner(Banner banner) {
                this.banner = banner;
            }

            public void setEnableAds(Boolean bool) {
                this.enableAds = bool;
            }

            public void setFrequency(Integer num) {
                this.frequency = num;
            }

            public void setIdAds(String str) {
                this.idAds = str;
            }

            public void setInterstitial(Interstitial interstitial) {
                this.interstitial = interstitial;
            }

            public void setNative(Native nativeAd) {
                this._native = nativeAd;
            }

            /**
             * App-open creative: headline, app icon, call-to-action text and its URL, with no
             * media field.
             */
            public static class AppOpen {
                @SerializedName("ad_app_icon")
                private String adAppIcon;
                @SerializedName("ad_call_to_action")
                private String adCallToAction;
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_headline")
                private String adHeadline;

                public String getAdAppIcon() {
                    return this.adAppIcon;
                }

                public String getAdCallToAction() {
                    return this.adCallToAction;
                }

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdHeadline() {
                    return this.adHeadline;
                }

                public void setAdAppIcon(String str) {
                    this.adAppIcon = str;
                }

                public void setAdCallToAction(String str) {
                    this.adCallToAction = str;
                }

                public void setAdCallToActionUrl(String str) {
                    this.adCallToActionUrl = str;
                }

                public void setAdHeadline(String str) {
                    this.adHeadline = str;
                }
            }

            /**
             * Banner creative holds only a media string and a call-to-action URL, with no headline
             * or call-to-action text.
             */
            public static class Banner {
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_media")
                private String adMedia;

                /**
                 * SplashActivity.bannerCrossPromotion starts as an empty Banner, so both getters
                 * return null until set.
                 */
                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdCallToActionUrl(String str) {
                    this.adCallToActionUrl = str;
                }

                public void setAdMedia(String str) {
                    this.adMedia = str;
                }
            }

            /**
             * Carries call-to-action text and URL, headline and media, but no app icon or body.
             */
            public static class Interstitial {
                @SerializedName("ad_call_to_action")
                private String adCallToAction;
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_headline")
                private String adHeadline;
                @SerializedName("ad_media")
                private String adMedia;

                /**
                 * SplashActivity.interstitialAdInfo starts as an empty Interstitial, so these
                 * getters return null until set.
                 */
                public String getAdCallToAction() {
                    return this.adCallToAction;
                }

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdHeadline() {
                    return this.adHeadline;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdCallToAction(String str) {
                    this.adCallToAction = str;
                }

                public void setAdCallToActionUrl(String str) {
                    this.adCallToActionUrl = str;
                }

                public void setAdHeadline(String str) {
                    this.adHeadline = str;
                }

                public void setAdMedia(String str) {
                    this.adMedia = str;
                }
            }

            /**
             * Static, so SplashActivity builds empty Native, Banner and Interstitial instances in
             * its field initialisers with no enclosing object.
             */
            public static class Native {
                /**
                 * The widest creative: the four fields of AppOpen plus body and media.
                 */
                @SerializedName("ad_app_icon")
                private String adAppIcon;
                @SerializedName("ad_body")
                private String adBody;
                @SerializedName("ad_call_to_action")
                private String adCallToAction;
                @SerializedName("ad_call_to_action_url")
                private String adCallToActionUrl;
                @SerializedName("ad_headline")
                private String adHeadline;
                @SerializedName("ad_media")
                private String adMedia;

                /**
                 * SplashActivity.customNativeAd starts as an empty Native, so each of these
                 * getters returns null until its field is set.
                 */
                public String getAdAppIcon() {
                    return this.adAppIcon;
                }

                public String getAdBody() {
                    return this.adBody;
                }

                public String getAdCallToAction() {
                    return this.adCallToAction;
                }

                public String getAdCallToActionUrl() {
                    return this.adCallToActionUrl;
                }

                public String getAdHeadline() {
                    return this.adHeadline;
                }

                public String getAdMedia() {
                    return this.adMedia;
                }

                public void setAdAppIcon(String str) {
                    this.adAppIcon = str;
                }

                public void setAdBody(String str) {
                    this.adBody = str;
                }

                public void setAdCallToAction(String str) {
                    this.adCallToAction = str;
                }

                public void setAdCallToActionUrl(String str) {
                    this.adCallToActionUrl = str;
                }

                public void setAdHeadline(String str) {
                    this.adHeadline = str;
                }

                public void setAdMedia(String str) {
                    this.adMedia = str;
                }
            }
        }

        /**
         * Returns the stored list itself, so changes made through it change this object; null when
         * ad_units is absent.
         */
        public List<AdUnit> getAdUnits() {
            return this.adUnits;
        }

        /**
         * Same as getAdUnits: the stored list itself, or null when cross_promotion is absent.
         */
        public List<CrossPromotion> getCrossPromotion() {
            return this.crossPromotion;
        }

        /**
         * Stores the given list reference, so later changes to that list show through getAdUnits.
         */
        public void setAdUnits(List<AdUnit> list) {
            this.adUnits = list;
        }

        public void setCrossPromotion(List<CrossPromotion> list) {
            this.crossPromotion = list;
        }
    }
}
