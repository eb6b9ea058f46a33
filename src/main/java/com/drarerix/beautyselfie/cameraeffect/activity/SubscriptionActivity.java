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

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import billing.PurchaseQueryParams;
import billing.BillingEventLogger;
import billing.AcknowledgeRetryTask;
import billing.AcknowledgeTimeoutTask;
import billing.AcknowledgeParams;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f;
import com.drarerix.beautyselfie.cameraeffect.R;

import actions.YearlyClickListener;
import actions.BackClickListener;

import billinglog.BillingResultFactory;

import logging.BillingEvent;
import logging.AppLog;

import org.json.JSONObject;

import purchases.PurchaseUpdateHandler;

import handlers.MonthlyClickListener;
import handlers.PrivacyClickListener;

import prefs.PremiumPrefs;

public class SubscriptionActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public com.android.billingclient.api.a_2 billingClient;
    public Dialog premiumDialog;
    public ConstraintLayout monthlyButton;
    public ConstraintLayout yearlyButton;
    public String productId = "timestamp_yearly_subscription";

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
        billingClient = new com.android.billingclient.api.a_2(this, listener);

        billingClient.E(new BillingSetupListener(this));

        monthlyButton.setOnClickListener(new MonthlyClickListener(this, 5));
        yearlyButton.setOnClickListener(new YearlyClickListener(this, 4));
        findViewById(R.id.subscribeBtn).setOnClickListener(new SubscribeClickListener(this, 6));
        findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this, 6));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.android.billingclient.api.a_2 billingClient = this.billingClient;
        PurchaseQueryParams.Builder builder = new PurchaseQueryParams.Builder();
        builder.productType = "subs";
        billingClient.D(new PurchaseQueryParams(builder), new PurchaseQueryListener(this));
    }

    public final void handlePurchase(Purchase purchase) {
        // A raw purchase state of 4 maps to 2, anything else to 1
        int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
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
            lottieAnimationView.B.C(0);
            lottieAnimationView.e();

            if (!isFinishing()) {
                premiumDialog.show();
            }

            PremiumPrefs.setPremium(this, true);

            PremiumAnimationListener animationListener = new PremiumAnimationListener(this);

            lottieAnimationView.B.v.addListener(animationListener);
            boolean acknowledged = purchase.c.optBoolean("acknowledged", true);

            // Acknowledge the purchase if it hasn't been acknowledged yet
            if (!acknowledged) {
                JSONObject jsonObject = purchase.c;
                String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                acknowledgePurchaseParams.purchaseToken = purchaseToken;

                com.android.billingclient.api.a_2 billingClient = this.billingClient;
                PurchaseQueryListener acknowledgeFinishedCallback = new PurchaseQueryListener(this);

                if (!billingClient.B()) {
                    BillingEventLogger billingEventLogger = billingClient.A;
                    billingEventLogger.log(BillingResultFactory.createEvent(2, 3, f.j));
                    acknowledgeFinishedCallback.onAcknowledgeResponse(f.j);
                    return;
                }

                if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                    AppLog.e("BillingClient", "Please provide a valid purchase token.");
                    BillingEventLogger billingEventLogger2 = billingClient.A;
                    billingEventLogger2.log(BillingResultFactory.createEvent(26, 3, f.g));
                    acknowledgeFinishedCallback.onAcknowledgeResponse(f.g);
                    return;
                }

                if (!billingClient.G) {
                    BillingEventLogger billingEventLogger3 = billingClient.A;
                    billingEventLogger3.log(BillingResultFactory.createEvent(27, 3, f.b));
                    acknowledgeFinishedCallback.onAcknowledgeResponse(f.b);
                    return;
                }

                if (billingClient.J(new AcknowledgeRetryTask(billingClient, acknowledgePurchaseParams, acknowledgeFinishedCallback, 0), 30000L, new AcknowledgeTimeoutTask(billingClient, acknowledgeFinishedCallback, 0), billingClient.F()) == null) {
                    com.android.billingclient.api.c_2 result2 = billingClient.H();
                    BillingEventLogger billingEventLogger4 = billingClient.A;
                    BillingEvent event = BillingResultFactory.createEvent(25, 3, result2);
                    billingEventLogger4.log(event);
                    acknowledgeFinishedCallback.onAcknowledgeResponse(result2);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        Dialog dialog = premiumDialog;
        if (dialog != null && dialog.isShowing()) {
            premiumDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Dialog dialog = premiumDialog;
        if (dialog != null && dialog.isShowing()) {
            premiumDialog.dismiss();
        }
    }
}
