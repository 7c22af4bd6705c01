// Stand-in for the display.io ad SDK's InfeedAdContainer.
package io.display.sdk.ads;

import android.view.View;

public class InfeedAdContainer {
    private final View view;

    public InfeedAdContainer(View view) {
        this.view = view;
    }

    public boolean hasAd() {
        return view != null;
    }

    public View getContainerView() {
        return view;
    }
}
