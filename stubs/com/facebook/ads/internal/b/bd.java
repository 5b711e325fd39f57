// Plain stand-in for the native-ad SDK: an ad image (its url).
package com.facebook.ads.internal.b;

public class bd {
    private final String url;

    public bd(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
