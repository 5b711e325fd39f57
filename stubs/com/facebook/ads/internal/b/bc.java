// Plain stand-in for the native-ad SDK: the data of a fetched ad, made from its placement id.
package com.facebook.ads.internal.b;

import com.facebook.ads.ah;
import com.facebook.ads.internal.o;

import java.util.List;

public class bc {
    private final o listener;
    private final String base;

    public bc(String placementId, o listener) {
        this.listener = listener;
        // The .invalid host never resolves: no image is fetched.
        base = "http://stand-in.invalid/ads/" + android.net.Uri.encode(placementId);
    }

    public bd l() {
        return new bd(base + "/icon.png");
    }

    public bd m() {
        return new bd(base + "/cover.png");
    }

    public List<ah> x() {
        return null; // no child ads
    }

    public String t() {
        return null; // no video
    }

    public void a(int index) {
        android.util.Log.d("NativeAdStandIn", "click on view " + index);
        listener.a();
    }
}
