// Plain stand-in for the native-ad SDK: the AdChoices view shown on an ad row.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context, ah ad, boolean expanded) {
        super(context);
        setText(expanded ? "AdChoices" : "i");
        setTextSize(10F);
        setVisibility(ad.c() ? View.VISIBLE : View.GONE);
    }
}
