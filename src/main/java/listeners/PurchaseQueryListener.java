/*
 * Serves two billing callbacks of SubscriptionActivity. The answer to a purchases query passes
 * each owned, unacknowledged purchase to handlePurchase, one by one. The answer to an acknowledge
 * request is only logged with its response code.
 */
package listeners;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

import java.util.List;

/**
 * Answers of the subscription screen's billing client: an owned purchase not yet acknowledged
 * goes to handlePurchase; the acknowledge result is logged.
 */
public final class PurchaseQueryListener implements PurchasesResponseListener, AcknowledgePurchaseResponseListener {

    public final SubscriptionActivity activity;

    public PurchaseQueryListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // An error code skips the whole list, and nothing is shown to the user.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                // Pending purchases and purchases already acknowledged are skipped, so a
                // subscription acknowledged earlier is not handled again on each query.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    activity.handlePurchase(purchase);
                }
            }
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the numeric code is logged; for example, OK appears as "acknowledge: 0".
        Log.d("SubscriptionActivity", "acknowledge: " + billingResult.getResponseCode());
    }
}
