// Plain stand-in for the native-ad SDK: a child ad's listener; clicks and views count for the parent.
package com.facebook.ads;

class ak implements i {
    final ai a;

    ak(ai ai1) {
        a = ai1;
    }

    public void a(a_2 ad) {}

    public void a(a_2 ad, h error) {}

    public void b(a_2 ad) {
        a.a();
    }

    public void c(a_2 ad) {
        if (a.b_3.i != null)
            a.b_3.i.c(a.b_3);
    }
}
