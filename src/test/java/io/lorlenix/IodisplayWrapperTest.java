/*
 * Checks the wrapper's events and state in a Robolectric activity, appending each raised event to
 * the events string. The controller is one static instance shared by every test. Its doInitialize
 * resets the ready and lock flags, so each start begins with no ad ready and nothing locked. Init
 * and ad-ready are posted, so tests idle the main looper before expecting them.
 */
package io.lorlenix;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IodisplayWrapperTest {
    private String events = "";
    private final iodisplayWrapper ad = new iodisplayWrapper();

    public void Ad_OnInit() { events += "init "; }
    public void Ad_OnAdReady() { events += "ready "; }
    public void Ad_OnAdShown(String p) { events += "shown " + p; }
    public void Ad_OnAdClick(String p) { events += "click " + p; }
    public void Ad_OnAdCompleted(String p) { events += "completed " + p; }
    public void Ad_OnAdClose(String p) { events += "close " + p; }
    public void Ad_OnNoAds(String p) { events += "noads " + p; }

    private void start(Object subs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.Initialize(new BA(activity, subs), "site", "aD");
    }

    @Test
    public void initializePostsInitThenAdReadyWhateverTheEventNameCase() {
        start(this);
        assertEquals("", events);
        idleMainLooper();
        // The prefix "aD" is mixed case, while BA compares lowercased method names to the event
        // name exactly, so these events arrive only if the names raised are all lowercase.
        assertEquals("init ready ", events);
        assertTrue(ad.isAdReadyToDisplay());
        assertEquals("stand-in 1.0", ad.getVer());
    }

    @Test
    public void showAd1ShowsTheAdAndHoldsTheLockUntilItCloses() {
        start(this);
        idleMainLooper();
        assertTrue(ad.showAd1("1 "));
        assertTrue(ad.isAdLocked());
        // The first show still holds the lock, so this one gets onNoAds and false, adding "noads 2
        // " right after "shown 1 ".
        assertFalse(ad.showAd1("2 "));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // Controller raises completed before close, yet the expected string has close first, so
        // the test needs completed to arrive later, after this idle.
        idleMainLooper();
        // onAdClose alone is raised at once.
        assertEquals("init ready shown 1 noads 2 click 1 close 1 completed 1 ", events);
    }

    @Test
    public void showAdWithoutSubsAndFreeAdLock() {
        start(new Object());
        idleMainLooper();
        assertTrue(ad.showAd());
        ad.freeAdLock();
        assertFalse(ad.isAdLocked());
    }

    @Test
    public void infeedAdContainerGivesTheAdViewOrABlankView() throws Exception {
        start(this);
        // Before idling, the controller is not ready and gives a container with no view. The
        // wrapper must answer with a view of exactly class View.
        assertEquals(View.class, ad.InfeedAdContainer("feed").getClass());
        idleMainLooper();
        assertTrue(ad.InfeedAdContainer("feed") instanceof TextView);
    }

    @Test
    public void geoPermRequestEnabledReadsBackWhatIsSet() {
        start(this);
        ad.setGeoPermRequestEnabled(true);
        assertTrue(ad.getGeoPermRequestEnabled());
        ad.setGeoPermRequestEnabled(false);
        assertFalse(ad.getGeoPermRequestEnabled());
    }
}
