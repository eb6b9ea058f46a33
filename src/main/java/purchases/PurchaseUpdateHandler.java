/*
 * Passes every purchase from a successful purchases-updated callback to the activity's
 * handlePurchase, leaving all further handling to that method.
 */
package purchases;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

import java.util.List;

/**
 * Purchases-updated listener of the subscription screen: each purchase of a successful update
 * goes to handlePurchase; a failed or cancelled flow changes nothing.
 */
public final class PurchaseUpdateHandler implements PurchasesUpdatedListener {

    public final SubscriptionActivity activity;

    public PurchaseUpdateHandler(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // purchases can be null even when the code is OK, so the check guards the loop. Any other
        // code, such as USER_CANCELED, is dropped.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Unlike PurchaseQueryListener, no state or acknowledged filter is applied here,
                // so pending purchases are passed on too.
                activity.handlePurchase(purchase);
            }
        }
    }
}
