package com.drarerix.beautyselfie.cameraeffect.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.zzaa;
import com.android.billingclient.api.zzab;
import com.android.billingclient.api.zzac;
import com.android.billingclient.api.zzad;
import com.android.billingclient.api.zzbc;
import com.android.billingclient.api.zzt;
import com.android.billingclient.api.zzu;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.application.BeautyApp;
import com.drarerix.beautyselfie.cameraeffect.edit.utils.SharePreferenceUtil;
import com.drarerix.beautyselfie.cameraeffect.util.Utils;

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

public class InAppPurchaseActivity extends AppCompatActivity {
 public TextView year_text, year_price, month_text, month_price;
 public ImageView year_image, month_image, year_back, month_back;
 public Dialog mAdsDialog;
 public BillingClient billingClient;
 public PurchasesUpdatedListener purchasesUpdatedListener = this::onPurchasesUpdated;
 public String product_id = Utils.yearlykey;

 private void ShowDialog1() {
  mAdsDialog = new Dialog(InAppPurchaseActivity.this);
  mAdsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  mAdsDialog.setContentView(R.layout.premium_layout);

  WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
  lp.copyFrom(mAdsDialog.getWindow().getAttributes());
  lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
  lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
  lp.gravity = Gravity.CENTER;
  mAdsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  mAdsDialog.getWindow().setAttributes(lp);
  LottieAnimationView animationView = mAdsDialog.findViewById(R.id.animationView);
  animationView.setImageAssetsFolder("premium_done/images");
  animationView.setAnimation("premium_done/data.json");
  animationView.r.p.setRepeatCount(0);
  animationView.h();
  mAdsDialog.show();
  SharePreferenceUtil.setIsPremium(InAppPurchaseActivity.this, true);
  Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
   public void onAnimationCancel(Animator animator) {
   }

   public void onAnimationEnd(Animator animator) {
    mAdsDialog.dismiss();
    HomeActivity.mInterstitialAd = null;
    ActivityOptions options = ActivityOptions.makeCustomAnimation(InAppPurchaseActivity.this, R.anim.fadein, R.anim.fadeout);
    Intent intent = new Intent(InAppPurchaseActivity.this, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent, options.toBundle());
    finish();
   }

   public void onAnimationRepeat(Animator animator) {
   }

   public void onAnimationStart(Animator animator) {
   }
  };
  animationView.r.p.o.add(animatorListener);
 }

 @Override
 public void onResume() {
  super.onResume();
  QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder(null);
  builder.a = "subs";
  billingClient.a(new QueryPurchasesParams(builder), this::onQueryPurchasesResponse);
 }

 @SuppressLint("SetTextI18n")
 private void initData() {
  findViewById(R.id.close_pre).setOnClickListener(view -> {
   onBackPressed();
  });

  findViewById(R.id.rel_purchase).setOnClickListener(view -> {
   try {
    showProducts(product_id);
   } catch (Exception e) {
    e.printStackTrace();
   }
  });

  findViewById(R.id.privacy_policy).setOnClickListener(view -> {
   try {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home"));
    startActivity(browserIntent);
   } catch (Exception e) {
    e.printStackTrace();
   }
  });

  findViewById(R.id.year_rel_purchase).setOnClickListener(view -> {
   product_id = Utils.yearlykey;
   year_image.setBackgroundResource(R.drawable.img_0);
   year_back.setImageResource(R.drawable.ic_back_main_white);
   year_text.setTextColor(getColor(R.color.white));
   year_price.setTextColor(getColor(R.color.white));
   month_image.setBackgroundResource(R.drawable.img_1);
   month_back.setImageResource(R.drawable.ic_back_main_blue);
   month_text.setTextColor(getColor(R.color.black));
   month_price.setTextColor(getColor(R.color.black));
  });

  findViewById(R.id.month_rel_purchase).setOnClickListener(view -> {
   product_id = Utils.monthlykey;
   month_image.setBackgroundResource(R.drawable.img_0);
   month_back.setImageResource(R.drawable.ic_back_main_white);
   month_text.setTextColor(getColor(R.color.white));
   month_price.setTextColor(getColor(R.color.white));
   year_image.setBackgroundResource(R.drawable.img_1);
   year_back.setImageResource(R.drawable.ic_back_main_blue);
   year_text.setTextColor(getColor(R.color.black));
   year_price.setTextColor(getColor(R.color.black));
  });
 }

 @Override
 public void onBackPressed() {
  try {
   String isExit = getIntent().getStringExtra("is_exit");
   if (isExit.equals("yes")) {
    finish();
    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
   } else {
    HomeActivity.mInterstitialAd = null;
    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout);
    Intent i = new Intent(InAppPurchaseActivity.this, HomeActivity.class);
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(i, options.toBundle());
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.inapp_purchase_activity);
  year_text = findViewById(R.id.year_text);
  year_image = findViewById(R.id.year_image);
  year_price = findViewById(R.id.year_price_text);

  month_text = findViewById(R.id.month_text);
  month_image = findViewById(R.id.month_image);
  month_price = findViewById(R.id.month_price_text);

  month_back = findViewById(R.id.month_image_back);
  year_back = findViewById(R.id.image_year_back);

  BeautyApp.appOpenManager.isAdShow = true;
  intProcess();
  initData();
 }

 private void intProcess() {
  BillingClient.Builder builder = new BillingClient.Builder(InAppPurchaseActivity.this);
  builder.c = purchasesUpdatedListener;
  builder.a = true;
  billingClient = builder.a();
  billingClient.b(new BillingClientStateListener() {
   @Override
   public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
   }

   @Override
   public void onBillingServiceDisconnected() {
   }
  });
 }

 public void onAcknowledgeResult(BillingResult billingResult) {
  // 0 is the OK response code
  if (billingResult.a == 0) {
   SharePreferenceUtil.setIsPremium(InAppPurchaseActivity.this, true);
   HomeActivity.mInterstitialAd = null;
   ActivityOptions options = ActivityOptions.makeCustomAnimation(InAppPurchaseActivity.this, R.anim.fadein, R.anim.fadeout);
   Intent i = new Intent(InAppPurchaseActivity.this, HomeActivity.class);
   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   startActivity(i, options.toBundle());
   finish();
  }
 }

 public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
  if (billingResult.a == 0 && purchases != null) {
   for (final Purchase purchase : purchases) {
    handlePurchase(purchase);
   }
  }
 }

 private void handlePurchase(final Purchase purchase) {
  long time = purchase.c.optLong("purchaseTime");
  Log.d("popppopopo", "handlePurchase() returned: " + time);
  // raw state 4 means pending (2), anything else counts as purchased (1)
  int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

  if (purchaseState == 1) {
   if (!isFinishing()) {
    ShowDialog1();
   }

   if (!purchase.c.optBoolean("acknowledged", true)) {

    AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder(null);
    builder.a = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
    final String purchaseToken = builder.a;
    if (purchaseToken == null) {
     throw new IllegalArgumentException("Purchase token must be set");
    }

    AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams(null);
    acknowledgePurchaseParams.a = purchaseToken;
    final AcknowledgePurchaseResponseListener listener = this::onAcknowledgeResult;
    final BillingClient billingClient = InAppPurchaseActivity.this.billingClient;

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
  }
 }

 public void launchPurchaseFlow(ProductDetails skuDetails) {
  if (skuDetails.h == null) {
   return;
  }
  String skuDetailsToken = null;
  final BillingFlowParams.ProductDetailsParams.Builder builder2 = new BillingFlowParams.ProductDetailsParams.Builder(null);
  builder2.a = skuDetails;
  if (skuDetails.a() != null) {
   skuDetailsToken = skuDetails.a().a;
  }

  // the first subscription offer always provides the offer token
  skuDetailsToken = ((List<ProductDetails.SubscriptionOfferDetails>) skuDetails.h).get(0).a;

  builder2.b = skuDetailsToken;
  f_2.J2(builder2.a, "ProductDetails is required for constructing ProductDetailsParams.");
  f_2.J2(builder2.b, "offerToken is required for constructing ProductDetailsParams.");

  BillingFlowParams.ProductDetailsParams productDetailsParams = new BillingFlowParams.ProductDetailsParams(builder2);
  final r2 productDetailsParamsList = r2.a(new BillingFlowParams.ProductDetailsParams[]{productDetailsParams});

  BillingFlowParams.Builder builder = new BillingFlowParams.Builder(null);
  ArrayList<BillingFlowParams.ProductDetailsParams> arrayList = new ArrayList<>(productDetailsParamsList);
  builder.a = arrayList;

  boolean hasProducts = !arrayList.isEmpty();
  if (!hasProducts) {
   throw new IllegalArgumentException("Details of the products must be provided.");
  } else {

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
 }

 public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
  for (ProductDetails productDetail : skuDetailsList) {
   if (productDetail.c.equals(Utils.monthlykey)) {
    launchPurchaseFlow(productDetail);
   }
   if (productDetail.c.equals(Utils.yearlykey)) {
    launchPurchaseFlow(productDetail);
   }

  }
 }

 public void showProducts(String sku) {
  String productType = "subs";
  QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
  QueryProductDetailsParams.Product.Builder builder1 = new QueryProductDetailsParams.Product.Builder(null);
  builder1.a = sku;
  builder1.b = productType;
  if ("first_party".equals(productType)) {
   throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
  }
  if (builder1.a == null) {
   String message = "Product id must be provided.";
   throw new IllegalArgumentException(message);
  }
  if (builder1.b == null) {
   String message = "Product type must be provided.";
   throw new IllegalArgumentException(message);
  }
  products[0] = new QueryProductDetailsParams.Product(builder1);
  r2<QueryProductDetailsParams.Product> list = r2.a(products);
  QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder(null);
  if (list.isEmpty()) {
   throw new IllegalArgumentException("Product list cannot be empty.");
  }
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
  paramsBuilder.a = s.o(list);
  QueryProductDetailsParams queryParams = new QueryProductDetailsParams(paramsBuilder);

  BillingClient billingClient = this.billingClient;
  ProductDetailsResponseListener listener = this::onProductDetailsResponse;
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

 public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
  if (billingResult.a == 0) {
   for (final Purchase purchase : purchases) {
    // raw state 4 means pending (2), anything else counts as purchased (1)
    int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    if (purchaseState == 1) {

     if (!purchase.c.optBoolean("acknowledged", true)) {
      handlePurchase(purchase);
     }
    }
   }
  }
 }

 @Override
 public void onPause() {
  super.onPause();
  if (mAdsDialog != null && mAdsDialog.isShowing()) {
   mAdsDialog.dismiss();
  }
 }

 @Override
 public void onDestroy() {
  if (mAdsDialog != null && mAdsDialog.isShowing()) {
   mAdsDialog.dismiss();
  }
  super.onDestroy();
 }
}
