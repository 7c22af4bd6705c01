/*
 * Runs one ad flow in a Robolectric activity. It sets this object as the event target, lets the
 * posted init run, shows an interstitial, cancels its dialog, and then sets the infeed view as
 * content.
 */
package io.lorlenix;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Example {
    public void Ad_OnInit() { BA.Log("Ad_OnInit"); }
    public void Ad_OnAdReady() { BA.Log("Ad_OnAdReady"); }
    public void Ad_OnAdShown(String placementId) { BA.Log("Ad_OnAdShown " + placementId); }
    public void Ad_OnAdClose(String placementId) { BA.Log("Ad_OnAdClose " + placementId); }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        iodisplayWrapper ad = new iodisplayWrapper();
        ad.Initialize(new BA(activity, this), "site-1", "Ad");
        // Runs the init and ad-ready callbacks that the controller posted to the main looper.
        // Showing before this finds no ad ready.
        idleMainLooper();
        ad.showAd1("interstitial");
        // Cancelling dismisses the dialog, whose dismiss listener frees the ad lock and reports
        // completed and close. The idle below runs whatever is still posted.
        ShadowDialog.getLatestDialog().cancel();
        idleMainLooper();
        activity.setContentView(ad.InfeedAdContainer("infeed"));
    }
}
