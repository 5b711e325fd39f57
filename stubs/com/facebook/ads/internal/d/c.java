// Plain stand-in for the native-ad SDK: the ad media cache; it keeps no media, queued urls count as cached.
package com.facebook.ads.internal.d;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final List<String> queued = new ArrayList<String>();

    public void a(String url) {
        if (url != null)
            queued.add(url);
    }

    public void b(String videoUrl) {
        a(videoUrl);
    }

    public void a(a_2 done) {
        android.util.Log.d("NativeAdStandIn", queued.size() + " media cached");
        queued.clear();
        done.a();
    }
}
