// Plain stand-in for the native-ad SDK: the adapter that fetches an ad, answering on the main looper.
package com.facebook.ads.internal.b;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.h;
import com.facebook.ads.internal.o;
import com.facebook.ads.internal.p;

public class a_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private Runnable pending;
    private boolean seen;

    public a_2(String placementId) {
        this.placementId = placementId;
    }

    // An empty placement id fails; any other gives an ad made from it.
    public void a(final o listener) {
        b();
        pending = new Runnable() {
            public void run() {
                pending = null;
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(new p(new h("No fill: empty placement id")));
                    return;
                }
                listener.a(a_2.this);
                listener.a(new bc(placementId, listener));
            }
        };
        handler.post(pending);
    }

    // Logs the ad's impression, once.
    public void a() {
        if (!seen)
            android.util.Log.d("NativeAdStandIn", "impression for placement " + placementId);
        seen = true;
    }

    // Drops an answer not yet delivered.
    public void b() {
        if (pending != null)
            handler.removeCallbacks(pending);
        pending = null;
    }
}
