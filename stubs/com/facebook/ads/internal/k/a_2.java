// Plain stand-in for the native-ad SDK: the view tracker; it reports once its view is attached to a window.
package com.facebook.ads.internal.k;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.ah;

public class a_2 implements View.OnAttachStateChangeListener, Runnable {
    public static abstract class a_3 {
        public abstract void a();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final a_3 listener;
    private final ah.f settings;
    private boolean stopped;

    public a_2(View view, a_3 listener, ah.f settings) {
        this.view = view;
        this.listener = listener;
        this.settings = settings;
    }

    // Starts tracking.
    public void a() {
        view.addOnAttachStateChangeListener(this);
        if (view.isAttachedToWindow())
            handler.post(this);
    }

    // Stops tracking; safe to call more than once.
    public void b() {
        stopped = true;
        handler.removeCallbacks(this);
        view.removeOnAttachStateChangeListener(this);
    }

    public void onViewAttachedToWindow(View v) {
        handler.post(this);
    }

    public void onViewDetachedFromWindow(View v) {
        handler.removeCallbacks(this);
    }

    public void run() {
        if (stopped || !view.isAttachedToWindow())
            return;
        b();
        if (settings.b())
            android.util.Log.d("NativeAdStandIn", "view seen, token " + settings.c());
        listener.a();
    }
}
