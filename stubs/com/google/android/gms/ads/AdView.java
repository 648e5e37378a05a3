// Stand-in for the Google Mobile Ads banner (an ad service, not rebuilt here): a plain View that
// the layouts inflate, showing a grey placeholder banner once an ad request is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
