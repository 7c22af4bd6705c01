package io.lorlenix;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import io.display.sdk.Controller;
import io.display.sdk.DioSdkException;
import io.display.sdk.EventListener;
import io.display.sdk.ads.InfeedAdContainer;

@BA.Author("Alex Sample")
@BA.ShortName("ioController")
@BA.Version(1.4f)
@BA.ActivityObject
public class iodisplayWrapper extends AbsObjectWrapper<Controller> {

    @BA.Hide
    BA ba;
    @BA.Hide
    String eventPrefix;

    /**
     * Initialize must run before any other member, since the others use the wrapped Controller and
     * the InfeedAdContainer method needs ba. It needs an activity context, hence the
     * ActivityObject annotation.
     */
    public void Initialize(final BA processBA, final String site_id, String eventName) {
        // Event sub names are matched in lower case, so "Ad" gives subs such as "ad_oninit".
        eventPrefix = eventName.toLowerCase(BA.cul);

        this.ba = processBA;
        // This wraps the shared Controller instance, so every wrapper drives the same controller
        // and listener.
        this.setObject(Controller.getInstance());

        Controller.getInstance().doInitialize(ba.activity,site_id);

        getObject().setEventListener(new EventListener() {

            @Override
            public void onInit() {
                // Each event is raised only if the matching sub exists, so events without a
                // handler are silently skipped.
                if (processBA.subExists(eventPrefix + "_oninit")){
                    // Posted from the SDK's thread to the main thread, with no parameters.
                    processBA.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_oninit", true, null);
                    BA.Log( "ADIO_onInit");
                }
            }

            @Override
            public void onNoAds(String placementId) {
                if (processBA.subExists(eventPrefix + "_onnoads")){
                    processBA.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_onnoads", true, new Object[] {placementId});
                }
            }

            @Override
            public void onAdShown(String placementId) {
                if (processBA.subExists(eventPrefix + "_onadshown")){
                    processBA.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_onadshown", true, new Object[] {placementId});
                }
            }

            @Override
            public void onAdClose(String placementId) {
                if (processBA.subExists(eventPrefix + "_onadclose")){
                    // Unlike the other events, this one is raised synchronously on the calling
                    // thread and is not delivered while the activity is paused.
                    processBA.raiseEvent2(this, false, eventPrefix + "_onadclose",false,placementId );
                }
            }

            @Override
            public void onAdCompleted(String placementId) {
                if (processBA.subExists(eventPrefix + "_onadcompleted")){
                    processBA.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_onadcompleted", true, new Object[] {placementId});
                }
            }

            @Override
            public void onAdClick(String placementId) {
                if (processBA.subExists(eventPrefix + "_onadclick")){
                    processBA.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_onadclick", true, new Object[] {placementId});
                }
            }

            @Override
            public void onAdReady() {
                if (processBA.subExists(eventPrefix + "_onadready")){
                    processBA.raiseEventFromDifferentThread(this, null, 0, eventPrefix + "_onadready", true, null);
                }
            }
        });
    }


    /**
     * Controll to know if an advertising is being displayed.
     */
    public Boolean isAdLocked(){
        return getObject().isAdLocked();
    }

    public String getVer(){
        return getObject().getVer() ;
    }

    /**
     * Show an ad, if any, on this placement.
     */
    public Boolean showAd() {
        return getObject().showAd();
    }

    /**
     * Show an ad, if any, on this placement.
     *
     * @param placementId Placement to display and be tracked.
     */
    public Boolean showAd1(String placementId) {
        // Suffixed with 1 because B4A exposes no method overloads.
        return getObject().showAd(placementId);
    }

    /**
     * Free the lock that prevents ads from being fired twice at the same time. Use with caution.
     */
    public void freeAdLock(){
        getObject().freeAdLock();
    }



    /**
     * Enables/disables the location permission request.
     * @param enabled true if you want to ask the users for location permission.
     *                false if you don't.
     */
    public void setGeoPermRequestEnabled(boolean enabled){
        getObject().setGeoPermRequestEnabled(enabled);
    }

    /**
     * Checks if the location permission should be requested to the user.
     * You can control this option with setGeoPermRequestEnabled.
     */
    public boolean getGeoPermRequestEnabled(){
        return getObject().getGeoPermRequestEnabled();
            }

    /**
     * Get an infeed ad container and use it to load an infeed ad.
     * Returns an empty view when the container has no ad.
     */
    public View InfeedAdContainer(String placementId) throws DioSdkException {
        InfeedAdContainer iac = Controller.getInstance().getInfeedAdContainer(ba.activity, placementId);
                // Returning a blank view instead of null lets the caller always add the result to
                // a layout.
                if (iac.hasAd()){
                    return iac.getContainerView();
                }
                else {
                    return new View(ba.activity);
                }
    }

    /**
     * Whether there are ads waiting to be displayed in the current session.
     */
    public Boolean isAdReadyToDisplay(){
        return getObject().isAdReadyToDisplay();
    }
}
