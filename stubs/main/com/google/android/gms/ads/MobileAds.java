/*
 * Stand-in for the unserved AdMob client API (com.google.android.gms:play-services-ads-api is not
 * served here). Same public names as the real SDK, only the members this app calls.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The plain ad service behind every load of this stand-in: loads answer on the main thread,
 * filled with a plain ad that has no content, or with no fill after a test's own
 * {@link #setNoFill(boolean)}.
 */
public class MobileAds {
    private static volatile boolean noFill;
    private static volatile Consumer<String> showListener;

    private MobileAds() {
    }

    /** Stand-in only (not in the real SDK): makes every later load answer no fill, or fill again. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    /** Stand-in only: whether loads answer no fill. */
    public static boolean isNoFill() {
        return noFill;
    }

    /** Stand-in only (not in the real SDK): hears each full-screen ad shown, named by its kind and ad unit. */
    public static void setShowListener(Consumer<String> listener) {
        showListener = listener;
    }

    /** Stand-in only: the error a no-fill load reports, as the real SDK words it. */
    static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null);
    }

    /** Stand-in only: runs the answer of a load or show on the main thread, as the SDK does. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Stand-in only: answers a full-screen ad's load with the plain ad, or with no fill. */
    public static <AdT> void answerLoad(AdLoadCallback<AdT> loadCallback, AdT plainAd) {
        final boolean noFill = isNoFill();
        post(() -> {
            if (noFill) {
                loadCallback.onAdFailedToLoad(noFillError());
            } else {
                // Every load that is not set to no fill succeeds with an ad that has no content,
                // whereas the real SDK asks the network and may fail for other reasons.
                loadCallback.onAdLoaded(plainAd);
            }
        });
    }

    /**
     * Stand-in only: answers a full-screen ad's show() with shown, impression and dismissed through
     * the callback set by then; a second show of the same ad fails as the real SDK's does. The show
     * listener hears the ad (its kind and ad unit) when it is shown.
     */
    public static void answerShow(String ad, Supplier<FullScreenContentCallback> callback, boolean again) {
        post(() -> {
            Consumer<String> listener = showListener;
            if (!again && listener != null) {
                listener.accept(ad);
            }
            FullScreenContentCallback answer = callback.get();
            if (answer == null) {
                return;
            }
            if (again) {
                answer.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", ERROR_DOMAIN));
                return;
            }
            // Unlike the real SDK, which reports dismissed only once the user closes the ad, this
            // stub reports shown, impression and dismissed back to back in one main-thread post,
            // and nothing is put on screen.
            answer.onAdShowedFullScreenContent();
            answer.onAdImpression();
            answer.onAdDismissedFullScreenContent();
        });
    }

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
}
