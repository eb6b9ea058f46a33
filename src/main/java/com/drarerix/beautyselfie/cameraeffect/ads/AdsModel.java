/*
 * Gson target for an ad settings response: a status flag and a Data object with app status, update
 * details, publisher fields and user_click_counter. Under Data, publishers.admob nests one object
 * per AdMob format (banner, interstitial, native, open), each holding an id, and open also holds
 * show_time. SerializedName maps the snake_case JSON keys onto camelCase fields; the getters only
 * return stored values, and nothing here validates or converts them.
 */
package com.drarerix.beautyselfie.cameraeffect.ads;

import com.google.gson.annotations.SerializedName;

public class AdsModel {
    public Data data;
    /**
     * Primitive, so a response without status reads as false; absent int and boolean fields in
     * Data likewise read as 0 or false.
     */
    public boolean status;

    public Data getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }

    public static class Data {
        @SerializedName("app_live_status")
        public boolean appLiveStatus;
        /**
         * back_press_ads, publisher_id, publishers and user_click_counter have no SerializedName,
         * so Gson matches JSON keys spelled exactly like these field names.
         */
        public boolean back_press_ads;
        @SerializedName("new_package")
        public String newPackage;
        @SerializedName("publisher_name")
        public String publisherName;
        public int publisher_id;
        public publishers publishers;
        @SerializedName("updated_status")
        public boolean updatedStatus;
        /**
         * Boxed Integer: null when updated_type is absent, unlike the int fields, which default to
         * 0, so check it before unboxing.
         */
        @SerializedName("updated_type")
        public Integer updatedType;
        public int user_click_counter;
        /**
         * version_code is read as a String here, while AdsRemoteConfig maps the same key to an
         * Integer.
         */
        @SerializedName("version_code")
        public String versionCode;

        public int getPublisher_id() {
            return this.publisher_id;
        }

        public publishers getPublishers() {
            return this.publishers;
        }

        public int getUser_click_counter() {
            return this.user_click_counter;
        }

        public boolean isBack_press_ads() {
            return this.back_press_ads;
        }

        /**
         * Class name kept in lowercase as it stands; it holds only the admob block, and Gson
         * ignores any other key inside publishers.
         */
        public class publishers {
            @SerializedName("admob")
            public Admob admob;

            public Admob getAdmob() {
                return this.admob;
            }

            public class Admob {
                @SerializedName("interstitial")
                public Admob_Interstitial admob_interstitial;
                @SerializedName("native")
                public Admob_Native admob_native;
                @SerializedName("open")
                public Admob_OpenAd admob_open;
                @SerializedName("banner")
                public Admob_Banner banner;

                public Admob_Banner getAdmob_banner() {
                    return this.banner;
                }

                public Admob_Interstitial getAdmob_interstitial() {
                    return this.admob_interstitial;
                }

                public Admob_Native getAdmob_native() {
                    return this.admob_native;
                }

                public Admob_OpenAd getAdmob_open() {
                    return this.admob_open;
                }

                public class Admob_Banner {
                    @SerializedName("id")
                    public String admob_banner_id;

                    public String getAdmob_banner_id() {
                        return this.admob_banner_id;
                    }
                }

                public class Admob_Interstitial {
                    @SerializedName("id")
                    public String admob_interstitial_id;

                    public String getAdmob_interstitial_id() {
                        return this.admob_interstitial_id;
                    }
                }

                public class Admob_OpenAd {
                    @SerializedName("id")
                    public String admob_OpenAd_id;
                    /**
                     * An int, so a missing show_time reads as 0.
                     */
                    @SerializedName("show_time")
                    public int admob_OpenAd_show_time;

                    public String getAdmob_OpenAd_id() {
                        return this.admob_OpenAd_id;
                    }

                    public int getAdmob_OpenAd_show_time() {
                        return this.admob_OpenAd_show_time;
                    }
                }

                public class Admob_Native {
                    @SerializedName("id")
                    public String admob_Native_id;

                    public class First {
                    }

                    public String getAdmob_Native_id() {
                        return this.admob_Native_id;
                    }
                }
            }
        }
    }
}
