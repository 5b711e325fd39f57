// Plain stand-in for the native-ad SDK: logs ad events with android.util.Log.
package com.facebook.ads.internal.m;

public class af {
    public static void a(ae event) {
        android.util.Log.d("NativeAdStandIn", event.text);
    }
}
