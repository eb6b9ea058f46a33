// Kept out of the build (pom.xml <excludes>): the billing client's internals that the decompiler inlined
// into SubscriptionActivity (BillingClient.acknowledgePurchase), which no path of the app reaches: the
// activity calls the billing library's public API instead. The first commit's lines are moved here
// unchanged, in a method named after the call that replaced them.
package com.drarerix.beautyselfie.cameraeffect.activity;

import listeners.PurchaseQueryListener;

import android.text.TextUtils;

import billing.BillingEventLogger;
import billing.AcknowledgeRetryTask;
import billing.AcknowledgeTimeoutTask;
import billing.AcknowledgeParams;

import com.android.billingclient.api.f;

import billinglog.BillingResultFactory;

import logging.BillingEvent;
import logging.AppLog;

final class SubscriptionBillingInternals {

    // handlePurchase: billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeFinishedCallback)
    void acknowledgePurchase(AcknowledgeParams acknowledgePurchaseParams, PurchaseQueryListener acknowledgeFinishedCallback,
            com.android.billingclient.api.a_2 billingClient) {
                // Each failed check logs one event built from its code, 3 and the matching result,
                // then answers the callback once with that same result and returns; B() is checked
                // first, then the token, then G.
                if (!billingClient.B()) {
                    BillingEventLogger billingEventLogger = billingClient.A;
                    billingEventLogger.log(BillingResultFactory.createEvent(2, 3, f.j));
                    acknowledgeFinishedCallback.onAcknowledgeResponse(f.j);
                    return;
                }

                // TextUtils.isEmpty is true for both a null and an empty token, so both get f.g,
                // event code 26 and the log line.
                if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                    AppLog.e("BillingClient", "Please provide a valid purchase token.");
                    BillingEventLogger billingEventLogger2 = billingClient.A;
                    billingEventLogger2.log(BillingResultFactory.createEvent(26, 3, f.g));
                    acknowledgeFinishedCallback.onAcknowledgeResponse(f.g);
                    return;
                }

                // Checked after the token, so an empty token is reported with f.g even when G is
                // false.
                if (!billingClient.G) {
                    BillingEventLogger billingEventLogger3 = billingClient.A;
                    billingEventLogger3.log(BillingResultFactory.createEvent(27, 3, f.b));
                    acknowledgeFinishedCallback.onAcknowledgeResponse(f.b);
                    return;
                }

                // J receives the retry task, a 30000 ms timeout (30 s) with the timeout task, and
                // F(); both tasks hold the callback. Only a null return leads to the direct answer
                // below; on a non-null return this method tells the callback nothing.
                if (billingClient.J(new AcknowledgeRetryTask(billingClient, acknowledgePurchaseParams, acknowledgeFinishedCallback, 0), 30000L, new AcknowledgeTimeoutTask(billingClient, acknowledgeFinishedCallback, 0), billingClient.F()) == null) {
                    com.android.billingclient.api.c_2 result2 = billingClient.H();
                    BillingEventLogger billingEventLogger4 = billingClient.A;
                    // H() supplies the result that is logged with code 25 and passed to the
                    // callback, so both report the same value.
                    BillingEvent event = BillingResultFactory.createEvent(25, 3, result2);
                    billingEventLogger4.log(event);
                    acknowledgeFinishedCallback.onAcknowledgeResponse(result2);
                }
    }
}
