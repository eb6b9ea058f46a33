/*
 * Runs the subscription screen. onCreate builds a Google Play BillingClient whose purchase updates
 * go to purchaseListener, starts its connection, and wires the plan, subscribe, privacy and back
 * views to listener objects that each receive this activity. Every onResume asks the client for
 * owned subscriptions asynchronously. handlePurchase turns a purchased subscription into a saved
 * premium flag, a one-shot Lottie confirmation dialog and, when needed, an acknowledgement. The
 * dialog held in premiumDialog is dismissed in onPause and onDestroy.
 */
package com.drarerix.beautyselfie.cameraeffect.activity;

import listeners.PurchaseQueryListener;
import listeners.BillingSetupListener;
import listeners.PremiumAnimationListener;
import listeners.SubscribeClickListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.drarerix.beautyselfie.cameraeffect.R;

import actions.YearlyClickListener;
import actions.BackClickListener;

import purchases.PurchaseUpdateHandler;

import handlers.MonthlyClickListener;
import handlers.PrivacyClickListener;

import com.drarerix.beautyselfie.cameraeffect.edit.utils.SharePreferenceUtil;

public class SubscriptionActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public BillingClient billingClient;
    public Dialog premiumDialog;
    public ConstraintLayout monthlyButton;
    public ConstraintLayout yearlyButton;
    public String productId = "timestamp_yearly_subscription";

    /**
     * Built when the activity is constructed, so it already exists when onCreate hands it to the
     * billing builder.
     */
    public final PurchaseUpdateHandler purchaseListener = new PurchaseUpdateHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        yearlyButton = findViewById(R.id.yearlyBtn);
        monthlyButton = findViewById(R.id.monthlyBtn);

        PurchaseUpdateHandler listener = purchaseListener;
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The Play Billing library requires enablePendingPurchases before build. Every later
        // billing call in this class goes through this field, so it must be set before onResume
        // runs.
        billingClient = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases().build();

        // The connection is asynchronous, and its outcome is reported to BillingSetupListener
        // together with this activity.
        billingClient.startConnection(new BillingSetupListener(this));

        monthlyButton.setOnClickListener(new MonthlyClickListener(this, 5));
        yearlyButton.setOnClickListener(new YearlyClickListener(this, 4));
        findViewById(R.id.subscribeBtn).setOnClickListener(new SubscribeClickListener(this, 6));
        findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this, 6));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BillingClient billingClient = this.billingClient;
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("subs");
        // Runs on every resume, including the first one after onCreate, so ownership is re-checked
        // each time the screen returns. The result arrives on PurchaseQueryListener.
        billingClient.queryPurchasesAsync(builder.build(), new PurchaseQueryListener(this));
    }

    public final void handlePurchase(Purchase purchase) {
        // A raw purchase state of 4 maps to 2, anything else to 1
        int state = purchase.getPurchaseState();
        // Only state 1 is handled. Any other state leaves the method without a dialog, a premium
        // flag or an acknowledgement.
        if (state == 1) {
            // Show the premium confirmation dialog
            premiumDialog = new Dialog(this);
            premiumDialog.requestWindowFeature(1);
            premiumDialog.setContentView(R.layout.premium_layout);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(premiumDialog.getWindow().getAttributes());
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = 17;
            premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            premiumDialog.getWindow().setAttributes(layoutParams);
            LottieAnimationView lottieAnimationView = premiumDialog.findViewById(R.id.animationView);
            lottieAnimationView.setImageAssetsFolder("premium_done/images");
            lottieAnimationView.setAnimation("premium_done/data.json");
            lottieAnimationView.setRepeatCount(0);
            lottieAnimationView.playAnimation();

            // Once the activity is finishing, the dialog is not shown, yet the premium flag below
            // is still saved and the acknowledgement is still sent.
            if (!isFinishing()) {
                premiumDialog.show();
            }

            // Saved before any acknowledgement, so premium stays granted even if the
            // acknowledgement later fails.
            SharePreferenceUtil.setIsPremium(this, true);

            PremiumAnimationListener animationListener = new PremiumAnimationListener(this);

            lottieAnimationView.addAnimatorListener(animationListener);
            boolean acknowledged = purchase.isAcknowledged();

            // Acknowledge the purchase if it hasn't been acknowledged yet
            if (!acknowledged) {
                String purchaseToken = purchase.getPurchaseToken();
                // A null token stops the method with an exception after the premium flag has
                // already been saved.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken).build();

                BillingClient billingClient = this.billingClient;
                // The same listener type that receives the resume query also receives the
                // acknowledgement result.
                PurchaseQueryListener acknowledgeFinishedCallback = new PurchaseQueryListener(this);

                // The client answers not-ready, a bad token or an unsupported call to the listener
                // itself.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeFinishedCallback);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public final void onDestroy() {
        Dialog dialog = premiumDialog;
        // The dialog may already have been dismissed in onPause, and the isShowing check avoids
        // dismissing it twice. A showing dialog must be closed before the activity's window goes
        // away.
        if (dialog != null && dialog.isShowing()) {
            premiumDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Dialog dialog = premiumDialog;
        // Dismissing here means the confirmation never survives the activity leaving the
        // foreground, and a later resume does not bring it back.
        if (dialog != null && dialog.isShowing()) {
            premiumDialog.dismiss();
        }
    }
}
