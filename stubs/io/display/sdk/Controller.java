// Stand-in for the display.io ad SDK's Controller: it shows a plain ad in a Dialog.
package io.display.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import io.display.sdk.ads.InfeedAdContainer;

public class Controller {
    private static final Controller instance = new Controller();
    private EventListener listener;
    private Activity activity;
    private boolean ready, locked, geoPermRequestEnabled;

    public static Controller getInstance() {
        return instance;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * The site ID is ignored here and an ad becomes ready at once, whereas the display.io SDK
     * fetches its ads over the network for that site.
     */
    public void doInitialize(Activity activity, String siteId) {
        this.activity = activity;
        ready = locked = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInit();
            ready = true;
            listener.onAdReady();
        });
    }

    public String getVer() {
        // This stub gives a fixed string rather than the SDK's own version.
        return "stand-in 1.0";
    }

    public boolean isAdReadyToDisplay() {
        return ready;
    }

    public boolean showAd() {
        return showAd("default");
    }

    public boolean showAd(String placementId) {
        if (!ready || locked) {
            listener.onNoAds(placementId);
            return false;
        }
        locked = true;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView(activity, placementId));
        dialog.setOnDismissListener(d -> {
            locked = false;
            listener.onAdCompleted(placementId);
            listener.onAdClose(placementId);
        });
        dialog.show();
        listener.onAdShown(placementId);
        return true;
    }

    private TextView adView(Context context, String placementId) {
        TextView view = new TextView(context);
        view.setText(placementId);
        view.setOnClickListener(v -> listener.onAdClick(placementId));
        return view;
    }

    public boolean isAdLocked() {
        return locked;
    }

    public void freeAdLock() {
        locked = false;
    }

    public void setGeoPermRequestEnabled(boolean enabled) {
        geoPermRequestEnabled = enabled;
    }

    public boolean getGeoPermRequestEnabled() {
        return geoPermRequestEnabled;
    }

    public InfeedAdContainer getInfeedAdContainer(Context context, String placementId) {
        return new InfeedAdContainer(ready ? adView(context, placementId) : null);
    }
}
