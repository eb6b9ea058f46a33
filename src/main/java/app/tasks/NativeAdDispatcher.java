package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.NativeAd;
import callbacks.FutureAdapter.CallbackCompleter;
import callbacks.FutureAdapter.CompletionResolver;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.pu;
import com.drarerix.beautyselfie.cameraeffect.R;
import com.drarerix.beautyselfie.cameraeffect.activity.LayoutSettingsActivity;
import com.drarerix.beautyselfie.cameraeffect.activity.PermissionActivity;
import components.OptionalProvider;
import deferred.Provider;
import deferred.TaskListener;
import sync.SynchronizationGuard;
import tasks.CompletionListener;
import tasks.HttpResponse;
import transport.TransportContext;
import upload.Uploader;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Like NativeAdBinder, one class serves several callbacks, and context and container hold a
 * different type per role. type only selects the onNativeAdLoaded branch.
 */
public final class NativeAdDispatcher implements CompletionResolver, SynchronizationGuard.CriticalSection, TaskListener.Handler, CompletionListener, NativeAd.OnNativeAdLoadedListener {
    public final Object context;
    public final Object container;
    public final int type;

    public NativeAdDispatcher(Object context, Object keyString, int type) {
        this.type = type;
        this.context = context;
        this.container = keyString;
    }

    @Override
    public Object attachCompleter(CallbackCompleter completer) {
        ((AtomicReference) this.context).set(completer);
        // The suffix keeps this tag apart from the "-status" tag that NativeAdBinder builds from
        // the same string.
        return ((String) this.container) + "-cancellation";
    }

    @Override
    public void forwardEvent(Provider eventListener) {
        TaskListener.Handler first = (TaskListener.Handler) this.context;
        TaskListener.Handler second = (TaskListener.Handler) this.container;
        int marker = OptionalProvider.marker;
        // Both handlers receive the same event, first and then second.
        first.forwardEvent(eventListener);
        second.forwardEvent(eventListener);
    }

    @Override
    public Object computeResult() {
        Uploader fcmExecutors = (Uploader) this.context;
        TransportContext mTransport = (TransportContext) this.container;
        // Loads the pending batch for this transport context from the uploader's event store.
        return fcmExecutors.eventStore.loadBatch(mTransport);
    }

    @Override
    public void onMessage(HttpResponse result) {
        com.google.firebase.messaging.h_2 fcmExecutors = (com.google.firebase.messaging.h_2) this.context;
        Intent intent = (Intent) this.container;
        int flag = com.google.firebase.messaging.h_2.z;
        fcmExecutors.a(intent);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Type 4 fills the LayoutSettingsActivity container. Every other value, including the 0
        // passed by SurfaceRequest, takes the PermissionActivity branch.
        switch (this.type) {
            default: {
                PermissionActivity PermissionActivity = (PermissionActivity) this.context;
                FrameLayout flAdsContain = (FrameLayout) this.container;
                PermissionActivity.nativeAd = nativeAd;
                // Inflates through the system LAYOUT_INFLATER_SERVICE, while the type 4 branch
                // uses the activity's own inflater.
                LayoutInflater inflater = (LayoutInflater) PermissionActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                // Set other ad assets.
                TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
                adView.setHeadlineView(headlineView);
                TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
                adView.setBodyView(bodyView);
                TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
                adView.setCallToActionView(callToActionView);
                ImageView iconView = (ImageView) adView.findViewById(R.id.ad_app_icon);
                adView.setIconView(iconView);

                headlineView.setText(nativeAd.getHeadline());
                // A missing call to action uses INVISIBLE and keeps its space, while a missing
                // icon uses GONE.
                if (nativeAd.getCallToAction() == null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                } else {
                    callToActionView.setVisibility(View.VISIBLE);
                    callToActionView.setText(nativeAd.getCallToAction());
                }
                bodyView.setText(nativeAd.getBody());
                ou icon = ((pu) nativeAd).c;
                if (icon == null) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setImageDrawable(icon.b);
                    iconView.setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                // The container is made visible before the old view is cleared and the new ad view
                // is added.
                flAdsContain.setVisibility(View.VISIBLE);
                // Clears any earlier view, so the container holds only this ad.
                flAdsContain.removeAllViews();
                flAdsContain.addView(adView);
            }
            break;
            case 4: {
                LayoutSettingsActivity LayoutSettingsActivity = (LayoutSettingsActivity) this.context;
                FrameLayout flTest = (FrameLayout) this.container;
                LayoutSettingsActivity.nativeAd = nativeAd;
                LayoutInflater inflater = LayoutSettingsActivity.getLayoutInflater();
                // This branch registers no media view and leaves the container's visibility
                // unchanged.
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native, null);
                // Set other ad assets.
                TextView headlineView = (TextView) adView.findViewById(R.id.ad_headline);
                adView.setHeadlineView(headlineView);
                TextView bodyView = (TextView) adView.findViewById(R.id.ad_body);
                adView.setBodyView(bodyView);
                TextView callToActionView = (TextView) adView.findViewById(R.id.ad_call_to_action);
                adView.setCallToActionView(callToActionView);
                ImageView iconView = (ImageView) adView.findViewById(R.id.ad_app_icon);
                adView.setIconView(iconView);

                headlineView.setText(nativeAd.getHeadline());
                if (nativeAd.getCallToAction() == null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                } else {
                    callToActionView.setVisibility(View.VISIBLE);
                    callToActionView.setText(nativeAd.getCallToAction());
                }
                bodyView.setText(nativeAd.getBody());
                ou icon = ((pu) nativeAd).c;
                if (icon == null) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setImageDrawable(icon.b);
                    iconView.setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                // Clears any earlier view, so the container holds only this ad.
                flTest.removeAllViews();
                flTest.addView(adView);
            }
            break;
        }
    }
}
