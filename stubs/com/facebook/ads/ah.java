// Plain stand-in for the native-ad SDK: the native ad (load, texts, images, view registration).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.ads.internal.b.bc;
import com.facebook.ads.internal.b.bd;

import java.util.EnumSet;
import java.util.List;

public class ah implements a_2 {
    public enum b { ICON, IMAGE, VIDEO }

    // Impression settings handed to the view tracker.
    public abstract class f {
        public abstract boolean b();
        public abstract String c();
    }

    // An extra impression reporter; the stand-in has none, so r_2 stays null.
    interface r {
        void a(Object setting);
        void b(boolean flag);
        void c(Object setting);
        void a();
    }

    private final String placementId;
    private boolean loaded;
    bc a;
    final com.facebook.ads.internal.d.c h = new com.facebook.ads.internal.d.c();
    i i;
    com.facebook.ads.internal.b.a_2 j;
    com.facebook.ads.internal.b.a_2 q;
    com.facebook.ads.internal.k.a_2 p;
    r r_2;
    Object m, v, w, x_2;
    long z;
    String A;

    public ah(Context context, String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public void a(i listener) {
        i = listener;
    }

    public void b() {
        if (j != null)
            j.b(); // a new load drops the earlier one's pending answer
        z = System.currentTimeMillis();
        j = new com.facebook.ads.internal.b.a_2(placementId);
        q = j;
        j.a(new ai(this, EnumSet.of(b.ICON, b.IMAGE)));
    }

    public boolean c() {
        return loaded;
    }

    public bd d() {
        return a == null ? null : a.l();
    }

    public bd e() {
        return a == null ? null : a.m();
    }

    /**
     * In this stub the title here, the body from g and the call to action from h are fixed texts
     * made from the placement id, whereas the real SDK's native ad returns the texts that came
     * with the fetched ad.
     */
    public String f() {
        return a == null ? null : "Ad for " + placementId;
    }

    public String g() {
        return a == null ? null : "A stand-in ad for placement " + placementId + ".";
    }

    public String h() {
        return a == null ? null : "Learn more";
    }

    public static void a(bd image, ImageView view) {
        if (image != null)
            Glide.with(view.getContext()).load(image.a()).into(view);
    }

    public void a(View mediaView, List<View> clickables) {
        if (a == null)
            return;
        if (p != null)
            p.b(); // a rebind stops the tracker of the earlier views
        for (int n = 0; n < clickables.size(); n++) {
            final int index = n;
            clickables.get(n).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new al(ah.this).a(index);
                }
            });
        }
        p = new com.facebook.ads.internal.k.a_2(mediaView, new am(this), new ao(this));
        p.a();
    }

    Object w() {
        return w;
    }

    void y() {
        loaded = true;
    }

    void z() {
        A = placementId + "@" + z;
    }
}
