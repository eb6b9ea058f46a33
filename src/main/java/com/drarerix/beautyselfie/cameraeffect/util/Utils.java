/*
 * Holds only constants; MonthlyClickListener copies monthlykey into the screen's productId, and
 * the private constructor blocks instances.
 */
package com.drarerix.beautyselfie.cameraeffect.util;

/**
 * Subscription product ids of the premium screens.
 */
public final class Utils {

    public static final String yearlykey = "timestamp_yearly_subscription";
    public static final String monthlykey = "timestamp_monthly_subscription";

    private Utils() {
    }
}
