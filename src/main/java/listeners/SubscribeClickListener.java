/*
 * On a click, asks the billing client for the details of the activity's productId as a
 * subscription, with this object as the listener for the answer. A usable answer launches the
 * purchase flow for the first product and its first offer; anything else ends in a short toast.
 * The outcome of the purchase itself arrives through the client's PurchasesUpdatedListener.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.drarerix.beautyselfie.cameraeffect.activity.SubscriptionActivity;

import java.util.Collections;
import java.util.List;

/**
 * Subscribe button of the subscription screen (mode 6): asks the store for the chosen product and
 * starts its purchase flow with the first offer. When the store has no such product (or no store
 * answers) it says so and nothing is bought.
 */
public final class SubscribeClickListener implements View.OnClickListener, ProductDetailsResponseListener {

    public final SubscriptionActivity activity;

    /** mode is the merged listener's action id; 6, the subscribe button, is the only one used. */
    public SubscribeClickListener(SubscriptionActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only one product is requested, so at most one ProductDetails is expected back.
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(activity.productId).setProductType(BillingClient.ProductType.SUBS).build();
        activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), this);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // An OK result with an empty list, such as for an unknown productId, also falls through to
        // the toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
            ProductDetails productDetails = productDetailsList.get(0);
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            // The offer list can be null for products that are not subscriptions; both null and
            // empty lead to the toast.
            if (offers != null && !offers.isEmpty()) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails).setOfferToken(offers.get(0).getOfferToken()).build();
                activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(params)).build());
                // Returning right after the launch keeps the toast for the failure paths only.
                return;
            }
        }
        // The details answer may arrive off the main thread, so the toast is posted to the UI
        // thread.
        activity.runOnUiThread(() ->
                Toast.makeText(activity, "Subscription is not available right now", Toast.LENGTH_SHORT).show());
    }
}
