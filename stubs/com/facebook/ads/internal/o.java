// Plain stand-in for the native-ad SDK: what an ad adapter reports back.
package com.facebook.ads.internal;

public abstract class o {
    public abstract void a(); // a registered view was clicked
    public abstract void a(com.facebook.ads.internal.b.a_2 adapter);
    public abstract void a(com.facebook.ads.internal.b.bc data);
    public abstract void a(p error);
    public abstract void b(); // an impression to report
}
