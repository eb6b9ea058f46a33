/*
 * Waits for the subscription screen's billing client to connect, then asks it for the owned
 * subscriptions. The answer goes to PurchaseQueryListener, which passes owned purchases not yet
 * acknowledged to the activity's handlePurchase.
 */
package listeners;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

/**
 * Connection listener of the subscription screen's billing client: once connected, the owned
 * subscriptions are queried again (the query of onResume may have run before the connection).
 */
public final class BillingSetupListener implements BillingClientStateListener {

    public final SubscriptionActivity activity;

    public BillingSetupListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any result other than OK skips the query silently, so no purchase check comes from this
        // callback.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // "subs" is the value of BillingClient.ProductType.SUBS, so only subscriptions are
            // returned, not one-time products.
            activity.billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    new PurchaseQueryListener(activity));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
