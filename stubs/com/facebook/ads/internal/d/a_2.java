// Plain stand-in for the native-ad SDK: told when queued ad media are cached.
package com.facebook.ads.internal.d;

public interface a_2 {
    void a();
}
