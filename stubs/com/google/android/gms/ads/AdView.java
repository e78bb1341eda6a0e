// Stand-in for Google Mobile Ads' banner view, which no registry here serves: an empty frame that never shows an ad, so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request; no ad is ever fetched. */
    public void loadAd(AdRequest request) {
    }
}
