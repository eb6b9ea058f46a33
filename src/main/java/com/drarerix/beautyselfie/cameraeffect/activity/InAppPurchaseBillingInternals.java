// Kept out of the build (pom.xml <excludes>): the billing client's internals that the decompiler inlined
// into InAppPurchaseActivity (BillingClient.acknowledgePurchase, launchBillingFlow and
// queryProductDetailsAsync, and the checks of the params builders), which no path of the app reaches:
// the activity calls the billing library's public API instead. The first commit's lines are moved here
// unchanged, each piece in a method named after the call that replaced it; `this` is the activity.
package com.drarerix.beautyselfie.cameraeffect.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.zzaa;
import com.android.billingclient.api.zzab;
import com.android.billingclient.api.zzac;
import com.android.billingclient.api.zzad;
import com.android.billingclient.api.zzbc;
import com.android.billingclient.api.zzt;
import com.android.billingclient.api.zzu;

import e.h.b.b.f.q.f_2;
import e.h.b.b.i.h.i_2;
import e.h.b.b.i.h.s;
import e.h.d.r.j.o.r2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

abstract class InAppPurchaseBillingInternals extends InAppPurchaseActivity {

 // handlePurchase: billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
 void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams, AcknowledgePurchaseResponseListener listener, BillingClient billingClient) {
    final BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
    BillingResult billingResult;
    if (!billingClientImpl.c()) {
     billingResult = zzbc.j;
    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
     i_2.k("BillingClient", "Please provide a valid purchase token.");
     billingResult = zzbc.g;
    } else if (!billingClientImpl.l) {
     billingResult = zzbc.b;
    } else if (billingClientImpl.h(new zzaa(billingClientImpl, acknowledgePurchaseParams, listener), 30000L, new zzab(listener), billingClientImpl.d()) == null) {
     billingResult = billingClientImpl.f();
    } else {
     return;
    }

    onAcknowledgeResult(billingResult);
 }

 // launchPurchaseFlow: builder2.setProductDetails(skuDetails) and builder2.build()
 void buildProductDetailsParams(ProductDetails skuDetails, String skuDetailsToken, BillingFlowParams.ProductDetailsParams.Builder builder2) {
  if (skuDetails.a() != null) {
   skuDetailsToken = skuDetails.a().a;
  }
  f_2.J2(builder2.a, "ProductDetails is required for constructing ProductDetailsParams.");
  f_2.J2(builder2.b, "offerToken is required for constructing ProductDetailsParams.");
 }

 // launchPurchaseFlow: builder.build() and billingClient.launchBillingFlow(this, billingFlowParams)
 void launchBillingFlow(BillingFlowParams.Builder builder, boolean hasProducts) {
   ProductDetails productDetails = ((BillingFlowParams.ProductDetailsParams) builder.a.get(0)).a;

   for (int i = 0; i < builder.a.size(); i++) {
    final BillingFlowParams.ProductDetailsParams productDetailsParams2 = (BillingFlowParams.ProductDetailsParams) builder.a.get(i);
    if (productDetailsParams2 == null) {
     throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
    } else if (i != 0 && !productDetailsParams2.a.d.equals(productDetails.d) && !productDetailsParams2.a.d.equals("play_pass_subs")) {
     throw new IllegalArgumentException("All products should have same ProductType.");
    }
   }

   String packageName = productDetails.b();

   for (BillingFlowParams.ProductDetailsParams productDetailsParams3 :
           (List<BillingFlowParams.ProductDetailsParams>) builder.a) {

    if (!productDetails.d.equals("play_pass_subs") && !productDetailsParams3.a.d.equals("play_pass_subs")) {
     if (!packageName.equals(productDetailsParams3.a.b()))
      throw new IllegalArgumentException("All products must have the same package name.");
    }

   }

   BillingFlowParams billingFlowParams = new BillingFlowParams(null);
   billingFlowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) builder.a.get(0)).a.b().isEmpty();
   billingFlowParams.b = null;
   billingFlowParams.c = null;

   BillingFlowParams.SubscriptionUpdateParams.Builder builder3 = builder.b;
   if (builder3 == null) {
    throw new NullPointerException();
   }

   // no old purchase token/SKU and no external transaction id are passed
   boolean hasOldPurchaseInfo = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
   boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
   if (hasOldPurchaseInfo && hasExternalTransactionId) {
    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
   }
   if (!builder3.a && !hasOldPurchaseInfo && !hasExternalTransactionId) {
    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
   }
   final BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = new BillingFlowParams.SubscriptionUpdateParams(null);
   subscriptionUpdateParams.a = null;
   subscriptionUpdateParams.b = builder3.b;
   billingFlowParams.d = subscriptionUpdateParams;

   billingFlowParams.f = new ArrayList<>();
   billingFlowParams.g = false;

   List productList = builder.a;
   billingFlowParams.e = productList != null ? s.o(productList) : s.p();

   BillingClient billingClient = this.billingClient;
   final BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
   BillingResult billingResult;
   if (billingClientImpl.c()) {
    final ArrayList skuDetailsList = new ArrayList();
    skuDetailsList.addAll(billingFlowParams.f);
    final List<BillingFlowParams.ProductDetailsParams> productParamsList = billingFlowParams.e;
    final Iterator<SkuDetails> iterator = skuDetailsList.iterator();
    SkuDetails firstSku;
    if (iterator.hasNext()) {
     firstSku = iterator.next();
    } else {
     firstSku = null;
    }
    final Iterator<BillingFlowParams.ProductDetailsParams> iterator2 = productParamsList.iterator();
    BillingFlowParams.ProductDetailsParams firstProduct;
    if (iterator2.hasNext()) {
     firstProduct = iterator2.next();
    } else {
     firstProduct = null;
    }
    String productId;
    String productType;
    if (firstSku != null) {
     productId = firstSku.b.optString("productId");
     productType = firstSku.a();
    } else {
     final ProductDetails firstProductDetails = firstProduct.a;
     productId = firstProductDetails.c;
     productType = firstProductDetails.d;
    }
    if (productType.equals("subs") && !billingClientImpl.h) {
     i_2.k("BillingClient", "Current client doesn't support subscriptions.");
     billingResult = zzbc.l;
    } else {

     boolean hasExtraParams = (billingFlowParams.b != null || billingFlowParams.c != null || billingFlowParams.d.b != 0 || billingFlowParams.a || billingFlowParams.g);

     if (hasExtraParams && !billingClientImpl.k) {
      i_2.k("BillingClient", "Current client doesn't support extra params for buy intent.");
      billingResult = zzbc.f;
     } else if (skuDetailsList.size() > 1 && !billingClientImpl.p) {
      i_2.k("BillingClient", "Current client doesn't support multi-item purchases.");
      billingResult = zzbc.n;
     } else if (productParamsList.isEmpty() || billingClientImpl.q) {
      Callable<Bundle> callable;
      if (billingClientImpl.k) {
       final Bundle extras = i_2.d(billingFlowParams, billingClientImpl.l, billingClientImpl.r, billingClientImpl.s_2, billingClientImpl.b);
       if (!skuDetailsList.isEmpty()) {
        final ArrayList<String> skuDetailsTokens = new ArrayList<>();
        final ArrayList<String> offerIdTokens = new ArrayList<>();
        final ArrayList<String> offerIds = new ArrayList<>();
        final ArrayList<Integer> offerTypes = new ArrayList<>();
        final ArrayList<String> serializedDocIds = new ArrayList<>();
        Iterator iterator3 = skuDetailsList.iterator();

        boolean hasOfferIdToken = false;
        boolean hasOfferId = false;
        boolean hasOfferType = false;
        boolean hasSerializedDocId = false;

        while (iterator3.hasNext()) {
         final SkuDetails skuDetails2 = (SkuDetails) iterator3.next();
         if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
          skuDetailsTokens.add(skuDetails2.b.optString("skuDetailsToken"));
         }
         String offerIdToken = skuDetails2.b.optString("offerIdToken");
         if (offerIdToken.isEmpty()) {
          offerIdToken = skuDetails2.b.optString("offer_id_token");
         }
         final String offerId = skuDetails2.b.optString("offer_id");
         final int offerType = skuDetails2.b.optInt("offer_type");
         final String serializedDocId = skuDetails2.b.optString("serializedDocid");
         offerIdTokens.add(offerIdToken);
         hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
         offerIds.add(offerId);
         hasOfferId |= !TextUtils.isEmpty(offerId);
         offerTypes.add(offerType);
         hasOfferType |= offerType != 0;
         hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
         serializedDocIds.add(serializedDocId);
        }

        if (!skuDetailsTokens.isEmpty()) {
         extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
        }
        if (hasOfferIdToken) {
         extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
        }
        if (hasOfferId) {
         extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
        }
        if (hasOfferType) {
         extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
        }
        if (hasSerializedDocId) {
         extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
        }

        if (skuDetailsList.size() > 1) {
         final ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
         final ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
         for (int i = 1; i < skuDetailsList.size(); ++i) {
          additionalSkus.add(((SkuDetails) skuDetailsList.get(i)).b.optString("productId"));
          additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(i)).a());
         }
         extras.putStringArrayList("additionalSkus", additionalSkus);
         extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
        }
       } else {
        final ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
        final ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
        final ArrayList<String> skuDetailsTokens = new ArrayList<>();
        final ArrayList<String> offerIdTokens = new ArrayList<>();
        final ArrayList<String> serializedDocIds = new ArrayList<>();
        for (int i = 0; i < productParamsList.size(); ++i) {
         final BillingFlowParams.ProductDetailsParams productDetailsParams5 = productParamsList.get(i);
         final ProductDetails productDetails5 = productDetailsParams5.a;
         if (!productDetails5.f.isEmpty()) {
          skuDetailsTokens.add(productDetails5.f);
         }
         offerIdTokens.add(productDetailsParams5.b);
         if (!TextUtils.isEmpty(productDetails5.g)) {
          serializedDocIds.add(productDetails5.g);
         }
         if (i > 0) {
          additionalSkus.add(productParamsList.get(i).a.c);
          additionalSkuTypes.add(productParamsList.get(i).a.d);
         }
        }
        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);

        if (!skuDetailsTokens.isEmpty()) {
         extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
        }
        if (!serializedDocIds.isEmpty()) {
         extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
        }
        if (!additionalSkus.isEmpty()) {
         extras.putStringArrayList("additionalSkus", additionalSkus);
         extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
        }
       }

       if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.n) {
        billingClientImpl.e(zzbc.o);
        return;
       }

       String skuPackageName;
       boolean hasPackageName;

       if (!(firstSku != null && !TextUtils.isEmpty(skuPackageName = firstSku.b()))) {
        if (firstProduct != null && !TextUtils.isEmpty(firstProduct.a.b())) {
         skuPackageName = firstProduct.a.b();
         extras.putString("skuPackageName", skuPackageName);
         hasPackageName = true;
        } else {
         hasPackageName = false;
        }
       } else {
        extras.putString("skuPackageName", skuPackageName);
        hasPackageName = true;
       }

       if (!TextUtils.isEmpty(null)) {
        extras.putString("accountName", null);
       }
       final Intent intent = this.getIntent();
       if (intent == null) {
        i_2.k("BillingClient", "Activity's intent is null.");
       } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
        final String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
        extras.putString("proxyPackage", stringExtra);
        try {
         extras.putString("proxyPackageVersion", billingClientImpl.e_3.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
        } catch (PackageManager.NameNotFoundException ex) {
         extras.putString("proxyPackageVersion", "package not found");
        }
       }

       // billing API version depends on what the connected service supports
       int apiVersion = billingClientImpl.q && !productParamsList.isEmpty() ? 17
               : billingClientImpl.o && hasPackageName ? 15
               : billingClientImpl.l ? 9 : 6;
       callable = new zzac(billingClientImpl, apiVersion, productId, productType, billingFlowParams, extras);
      } else {
       callable = new zzad(billingClientImpl, productId, productType);
      }

      final Future future = billingClientImpl.h(callable, 5000L, null, billingClientImpl.c);
      try {
       final Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
       final int responseCode = i_2.b(bundle, "BillingClient");
       final String debugMessage = i_2.h(bundle, "BillingClient");
       if (responseCode == 0) {
        final Intent intent2 = new Intent(this, ProxyBillingActivity.class);
        intent2.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
        InAppPurchaseActivity.this.startActivity(intent2);
        return;
       }

       i_2.k("BillingClient", "Unable to buy item, Error response code: " + responseCode);

       final BillingResult.Builder resultBuilder = BillingResult.a();
       resultBuilder.a = responseCode;
       resultBuilder.b = debugMessage;
       billingResult = resultBuilder.a();
      } catch (TimeoutException | CancellationException ex2) {
       i_2.l("BillingClient", "Time out while launching billing flow. Try to reconnect", ex2);
       billingResult = zzbc.k;
      } catch (Exception ex3) {

       i_2.l("BillingClient", "Exception while launching billing flow. Try to reconnect", ex3);
       billingResult = zzbc.j;
      }
     } else {
      i_2.k("BillingClient", "Current client doesn't support purchases with ProductDetails.");
      billingResult = zzbc.p;
     }
    }
   } else {
    billingResult = zzbc.j;
   }

   billingClientImpl.e(billingResult);
 }

 // showProducts: paramsBuilder.setProductList(list)
 void setProductList(List<QueryProductDetailsParams.Product> list) {
  HashSet<String> productTypes = new HashSet<>();
  for (QueryProductDetailsParams.Product product : list) {

   if ("play_pass_subs".equals(product.b)) {
    continue;
   }
   productTypes.add(product.b);
  }
  if (productTypes.size() > 1) {
   throw new IllegalArgumentException("All products should be of the same product type.");
  }
 }

 // showProducts: billingClient.queryProductDetailsAsync(queryParams, listener)
 void queryProductDetailsAsync(BillingClient billingClient, QueryProductDetailsParams queryParams, ProductDetailsResponseListener listener) {
  BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
  if (!billingClientImpl.c()) {
   onProductDetailsResponse(zzbc.j, new ArrayList<>());
   return;
  }
  if (!billingClientImpl.q) {
   i_2.k("BillingClient", "Querying product details is not supported.");
   onProductDetailsResponse(zzbc.p, new ArrayList<>());
   return;
  }
  if (billingClientImpl.h(new zzt(billingClientImpl, queryParams, listener), 30000L, new zzu(listener), billingClientImpl.d()) == null) {
   BillingResult billingResult = billingClientImpl.f();
   onProductDetailsResponse(billingResult, new ArrayList<>());
  }
 }
}
