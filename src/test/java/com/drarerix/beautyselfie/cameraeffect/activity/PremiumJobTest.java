/*
 * Robolectric tests drive the subscription, in-app purchase and legacy settings screens with no
 * store present, so billing answers as it does without a Play Store. purchase() builds Play
 * Billing Purchase objects from JSON with a chosen raw state. Those are fed straight into
 * InAppPurchaseActivity.onPurchasesUpdated and SubscriptionActivity's purchaseListener, which
 * shows that only a completed purchase sets the premium flag in SharePreferenceUtil. The settings
 * test taps each row with JobTests.tap and checks the intent it starts or the toast it shows. The
 * premium flag persists between screens, which is why the last step sees a hidden premium row.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.idle;
import static com.drarerix.beautyselfie.cameraeffect.activity.JobTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.util.Utils;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.drarerix.beautyselfie.cameraeffect.edit.utils.SharePreferenceUtil;

/**
 * The premium and legacy settings screens (J38-J40), started as the system can start them. There is no store: the
 * billing client answers as it does without one, and only a test's own call makes a purchase appear.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The purchase JSON names the yearly product with an acknowledged token, and only the
     * purchaseState varies; the constructor's signature argument is a fixed string.
     */
    private static Purchase purchase(int rawState) throws Exception {
        return new Purchase("{\"productId\":\"" + Utils.yearlykey + "\",\"purchaseToken\":\"token\",\"purchaseState\":"
                + rawState + ",\"acknowledged\":true}", "signature");
    }

    @Test
    public void subscribingWithoutAStoreSaysItIsNotAvailable() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        tap(screen, R.id.monthlyBtn);
        // Choosing the monthly plan only records its product id; nothing is bought until
        // subscribe.
        assertEquals(Utils.monthlykey, screen.productId);
        tap(screen, R.id.subscribeBtn);
        // Subscribing with no store only shows this toast and leaves premium off.
        assertEquals("Subscription is not available right now", ShadowToast.getTextOfLatestToast());
        assertFalse(SharePreferenceUtil.getIsPremium(app));
        assertEquals(Intent.ACTION_VIEW, tap(screen, R.id.privacy).getAction());
        tap(screen, R.id.back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void buyingWithoutAStoreUnlocksNothing() {
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class,
                new Intent().putExtra("is_exit", "yes")).setup().get();
        tap(screen, R.id.month_rel_purchase);
        assertEquals(Utils.monthlykey, screen.product_id);
        // A null from tap means the purchase button started no activity when there is no store.
        assertNull(tap(screen, R.id.rel_purchase));
        assertNull(screen.mAdsDialog);
        assertFalse(SharePreferenceUtil.getIsPremium(app));
        tap(screen, R.id.close_pre);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyACompletedPurchaseUnlocksPremium() throws Exception {
        // Response code 0 is BillingResponseCode.OK, so only the purchase state decides the
        // outcome.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        // Raw state 4 is a pending purchase.
        screen.onPurchasesUpdated(ok, Collections.singletonList(purchase(4)));
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        subscription.purchaseListener.onPurchasesUpdated(ok, Collections.singletonList(purchase(4)));
        assertFalse(SharePreferenceUtil.getIsPremium(app));
        // Raw state 0 is the completed case, which shows the purchase dialog and saves premium.
        screen.onPurchasesUpdated(ok, Collections.singletonList(purchase(0)));
        assertTrue(screen.mAdsDialog.isShowing());
        assertTrue(SharePreferenceUtil.getIsPremium(app));
        // The subscription screen reacts to the same completed purchase with its own premium
        // dialog.
        subscription.purchaseListener.onPurchasesUpdated(ok, Collections.singletonList(purchase(0)));
        assertTrue(subscription.premiumDialog.isShowing());
    }

    @Test
    public void settingsRowsDoTheirJobs() {
        Setting_Activity screen = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        // The update row opens the store details for this package.
        assertTrue(tap(screen, R.id.update_setting).getDataString().endsWith("details?id=" + app.getPackageName()));
        assertEquals(Intent.ACTION_CHOOSER, tap(screen, R.id.share_setting).getAction());
        assertEquals(FeedbackActivity.class.getName(), tap(screen, R.id.feedback_setting).getComponent().getClassName());
        tap(screen, R.id.version_rel);
        assertEquals("App version : 2.0.28", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.rate_setting);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rate_bar)).setRating(2);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The policy row's address is compared exactly with the view intent's data.
        assertEquals("https://policy.example/home", tap(screen, R.id.privacypolicy_setting).getDataString());
        Intent premium = tap(screen, R.id.rel_premium);
        assertEquals(InAppPurchaseActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("yes", premium.getStringExtra("is_exit"));
        // A premium user no longer sees the premium row.
        SharePreferenceUtil.setIsPremium(app, true);
        Setting_Activity again = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rel_premium).getVisibility());
    }
}
