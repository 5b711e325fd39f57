// Plain stand-in for the native-ad SDK: the ad listener (loaded, failed, clicked, seen).
package com.facebook.ads;

public interface i {
    void a(a_2 ad);
    void a(a_2 ad, h error);
    void b(a_2 ad);
    void c(a_2 ad);
}
