// Stand-in for the display.io ad SDK's EventListener.
package io.display.sdk;

public interface EventListener {
    void onInit();
    void onNoAds(String placementId);
    void onAdShown(String placementId);
    void onAdClose(String placementId);
    void onAdCompleted(String placementId);
    void onAdClick(String placementId);
    void onAdReady();
}
