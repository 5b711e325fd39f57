// Plain stand-in for the native-ad SDK: a failed load.
package com.facebook.ads.internal;

import com.facebook.ads.h;

public class p {
    private final h error;

    public p(h error) {
        this.error = error;
    }

    public h b() {
        return error;
    }
}
