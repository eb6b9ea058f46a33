/*
 * Presents a two-plan subscription screen and runs a Play Billing purchase through it. onCreate
 * builds and connects a BillingClient whose purchase listener is onPurchasesUpdated. Tapping a
 * plan card sets product_id, and the buy button queries that product's details; their callback
 * launches the billing flow with the first offer token. Completed purchases come from the flow or
 * from the purchase query run in every onResume, and go to handlePurchase, which shows a success
 * dialog, sets the premium preference and acknowledges unacknowledged purchases. Either the end of
 * the dialog animation or a successful acknowledgment opens MainActivity with CLEAR_TOP and
 * finishes this screen.
 */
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
import com.drarerix.beautyselfie.cameraeffect.MyApplication;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.drarerix.beautyselfie.cameraeffect.edit.utils.SharePreferenceUtil;

public class InAppPurchaseActivity extends AppCompatActivity {
 public TextView year_text, year_price, month_text, month_price;
 public ImageView year_image, month_image, year_back, month_back;
 public Dialog mAdsDialog;
 public BillingClient billingClient;
 /**
  * Bound through a method reference when the field is initialised, so it exists before intProcess
  * hands it to the BillingClient builder; every purchase result from launchBillingFlow arrives
  * here.
  */
 public PurchasesUpdatedListener purchasesUpdatedListener = this::onPurchasesUpdated;
 /**
  * Holds the plan that is currently selected. It starts as the yearly key, so tapping buy without
  * touching either plan card queries the yearly subscription; only the two plan-card click
  * handlers overwrite it.
  */
 public String product_id = Utils.yearlykey;

 /**
  * Builds the full-width success dialog with a transparent background and plays its Lottie
  * animation once. With setRepeatCount(0), onAnimationEnd fires after a single pass, and that is
  * what closes the dialog and moves on.
  */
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
  animationView.setRepeatCount(0);
  animationView.playAnimation();
  mAdsDialog.show();
  // The premium preference is written as soon as the dialog appears, before acknowledgment
  // finishes, so the flag is set even if the acknowledgment later fails.
  SharePreferenceUtil.setIsPremium(InAppPurchaseActivity.this, true);
  Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
   public void onAnimationCancel(Animator animator) {
   }

   public void onAnimationEnd(Animator animator) {
    mAdsDialog.dismiss();
    // Clears MainActivity's static interstitial reference, then opens MainActivity with a fade.
    // CLEAR_TOP removes activities stacked above an existing MainActivity, and finish() removes
    // this screen in every case.
    MainActivity.interstitialAd = null;
    ActivityOptions options = ActivityOptions.makeCustomAnimation(InAppPurchaseActivity.this, R.anim.fadein, R.anim.fadeout);
    Intent intent = new Intent(InAppPurchaseActivity.this, MainActivity.class);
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
  animationView.addAnimatorListener(animatorListener);
 }

 @Override
 public void onResume() {
  super.onResume();
  // Runs on every return to the screen, including the first one after onCreate, so subscriptions
  // that are still unacknowledged are picked up here. It relies on billingClient having been built
  // in onCreate.
  QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
  builder.setProductType("subs");
  billingClient.queryPurchasesAsync(builder.build(), this::onQueryPurchasesResponse);
 }

 @SuppressLint("SetTextI18n")
 private void initData() {
  findViewById(R.id.close_pre).setOnClickListener(view -> {
   onBackPressed();
  });

  // Starts the purchase chain for whichever plan product_id holds when the button is tapped. Any
  // exception thrown while building the query, such as the null-id check in showProducts, is only
  // printed.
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

  // Selecting a plan only changes product_id and swaps the highlighted and plain styles between
  // the two cards; nothing is queried until the buy button is tapped.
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
   // The is_exit extra decides how the screen exits: "yes" just closes it with a fade, while any
   // other value opens MainActivity with CLEAR_TOP without finishing this activity.
   String isExit = getIntent().getStringExtra("is_exit");
   if (isExit.equals("yes")) {
    finish();
    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
   } else {
    MainActivity.interstitialAd = null;
    ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.fadein, R.anim.fadeout);
    Intent i = new Intent(InAppPurchaseActivity.this, MainActivity.class);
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

  MyApplication.appOpenManager.isAdShow = true;
  // intProcess runs before initData because the click handlers wired there, and onResume after
  // them, all use billingClient.
  intProcess();
  initData();
 }

 private void intProcess() {
  BillingClient.Builder builder = BillingClient.newBuilder(InAppPurchaseActivity.this);
  builder.setListener(purchasesUpdatedListener);
  // Pending purchases are let through to the listener. handlePurchase acts only on state 1, so a
  // pending purchase waits until a later onResume query reports it as purchased.
  builder.enablePendingPurchases();
  billingClient = builder.build();
  // Connection results are not acted on. Later queries and flows are issued whether or not setup
  // has finished, and the client reports not-ready to their listeners.
  billingClient.startConnection(new BillingClientStateListener() {
   @Override
   public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
   }

   @Override
   public void onBillingServiceDisconnected() {
   }
  });
 }

 /**
  * The billing client calls this after acknowledgePurchase. On success it sets the premium flag
  * again and performs the same navigation as the end of the dialog animation; any other response
  * code does nothing.
  */
 public void onAcknowledgeResult(BillingResult billingResult) {
  // 0 is the OK response code
  if (billingResult.getResponseCode() == 0) {
   SharePreferenceUtil.setIsPremium(InAppPurchaseActivity.this, true);
   MainActivity.interstitialAd = null;
   ActivityOptions options = ActivityOptions.makeCustomAnimation(InAppPurchaseActivity.this, R.anim.fadein, R.anim.fadeout);
   Intent i = new Intent(InAppPurchaseActivity.this, MainActivity.class);
   i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   startActivity(i, options.toBundle());
   finish();
  }
 }

 /**
  * A null list or a non-zero code, such as a user cancel, is ignored; each purchase in a
  * successful update is handled in turn.
  */
 public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
  if (billingResult.getResponseCode() == 0 && purchases != null) {
   for (final Purchase purchase : purchases) {
    handlePurchase(purchase);
   }
  }
 }

 private void handlePurchase(final Purchase purchase) {
  long time = purchase.getPurchaseTime();
  Log.d("popppopopo", "handlePurchase() returned: " + time);
  // raw state 4 means pending (2), anything else counts as purchased (1)
  int purchaseState = purchase.getPurchaseState();

  // Only state 1 goes on. For example, a purchase reporting 2 shows no dialog and is not
  // acknowledged.
  if (purchaseState == 1) {
   // The isFinishing guard keeps the dialog off a closing activity, while the acknowledgment below
   // still runs.
   if (!isFinishing()) {
    ShowDialog1();
   }

   // Purchases that are already acknowledged only get the dialog, and no second acknowledgment is
   // sent.
   if (!purchase.isAcknowledged()) {

    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
    builder.setPurchaseToken(purchase.getPurchaseToken());
    final String purchaseToken = purchase.getPurchaseToken();
    // The token is read again for this check; a null token throws before build() and before any
    // request is sent.
    if (purchaseToken == null) {
     throw new IllegalArgumentException("Purchase token must be set");
    }

    AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();
    final AcknowledgePurchaseResponseListener listener = this::onAcknowledgeResult;
    final BillingClient billingClient = InAppPurchaseActivity.this.billingClient;

    // The client answers not-ready, a bad token or an unsupported call to the listener itself.
    billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
   }
  }
 }

 /**
  * Returns silently for products without subscription offer details, because the flow below needs
  * an offer token from them.
  */
 public void launchPurchaseFlow(ProductDetails skuDetails) {
  if (skuDetails.getSubscriptionOfferDetails() == null) {
   return;
  }
  String skuDetailsToken = null;
  final BillingFlowParams.ProductDetailsParams.Builder builder2 = BillingFlowParams.ProductDetailsParams.newBuilder();
  builder2.setProductDetails(skuDetails);

  // the first subscription offer always provides the offer token
  skuDetailsToken = skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

  // Whatever offer the store lists first is the one bought; if two offers are listed, the one at
  // index 0 is used and the other is ignored.
  builder2.setOfferToken(skuDetailsToken);

  BillingFlowParams.ProductDetailsParams productDetailsParams = builder2.build();
  final List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Collections.singletonList(productDetailsParams);

  BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
  ArrayList<BillingFlowParams.ProductDetailsParams> arrayList = new ArrayList<>(productDetailsParamsList);
  builder.setProductDetailsParamsList(arrayList);

  // The list always holds exactly the one element built above, so this check does not throw.
  boolean hasProducts = !arrayList.isEmpty();
  if (!hasProducts) {
   throw new IllegalArgumentException("Details of the products must be provided.");
  } else {

   // no old purchase token/SKU and no external transaction id are passed
   boolean hasOldPurchaseInfo = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
   boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
   if (hasOldPurchaseInfo && hasExternalTransactionId) {
    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
   }
   BillingFlowParams billingFlowParams = builder.build();

   // The client answers a failure (not ready, unsupported, store error) through
   // onPurchasesUpdated, which then has no purchases.
   BillingClient billingClient = this.billingClient;
   billingClient.launchBillingFlow(this, billingFlowParams);
  }
 }

 /**
  * The response code is not checked, and an empty list launches nothing. Because showProducts asks
  * for a single id, normally only the matching monthly or yearly entry starts a flow.
  */
 public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
  for (ProductDetails productDetail : skuDetailsList) {
   if (productDetail.getProductId().equals(Utils.monthlykey)) {
    launchPurchaseFlow(productDetail);
   }
   if (productDetail.getProductId().equals(Utils.yearlykey)) {
    launchPurchaseFlow(productDetail);
   }

  }
 }

 /**
  * Wraps one subscription product id in a single-element query. productType is fixed to subs, so
  * the first_party and null-type checks always pass, and only a null sku throws, before any
  * request is made.
  */
 public void showProducts(String sku) {
  String productType = "subs";
  QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
  QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
  builder1.setProductId(sku);
  builder1.setProductType(productType);
  if ("first_party".equals(productType)) {
   throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
  }
  if (sku == null) {
   String message = "Product id must be provided.";
   throw new IllegalArgumentException(message);
  }
  if (productType == null) {
   String message = "Product type must be provided.";
   throw new IllegalArgumentException(message);
  }
  products[0] = builder1.build();
  List<QueryProductDetailsParams.Product> list = Arrays.asList(products);
  QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
  if (list.isEmpty()) {
   throw new IllegalArgumentException("Product list cannot be empty.");
  }
  paramsBuilder.setProductList(list);
  QueryProductDetailsParams queryParams = paramsBuilder.build();

  BillingClient billingClient = this.billingClient;
  ProductDetailsResponseListener listener = this::onProductDetailsResponse;
  // The client answers not-ready or unsupported to the listener itself, with an empty list.
  billingClient.queryProductDetailsAsync(queryParams, listener);
 }

 /**
  * Only purchased (state 1) and unacknowledged entries are passed on. On a return visit with an
  * acknowledged subscription nothing happens here; an unacknowledged one shows the dialog, is
  * acknowledged and then leads to MainActivity.
  */
 public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
  if (billingResult.getResponseCode() == 0) {
   for (final Purchase purchase : purchases) {
    // raw state 4 means pending (2), anything else counts as purchased (1)
    int purchaseState = purchase.getPurchaseState();
    if (purchaseState == 1) {

     if (!purchase.isAcknowledged()) {
      handlePurchase(purchase);
     }
    }
   }
  }
 }

 @Override
 public void onPause() {
  super.onPause();
  // The dialog belongs to this activity's window, so it is closed when the screen leaves the
  // foreground rather than left showing.
  if (mAdsDialog != null && mAdsDialog.isShowing()) {
   mAdsDialog.dismiss();
  }
 }

 @Override
 public void onDestroy() {
  // Dismisses the dialog before super.onDestroy so its window is not left attached to a destroyed
  // activity.
  if (mAdsDialog != null && mAdsDialog.isShowing()) {
   mAdsDialog.dismiss();
  }
  super.onDestroy();
 }
}
