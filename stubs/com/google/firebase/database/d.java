// Stand-in for the realtime database client: a reference to one path of the document.
// Values are delivered on the main thread after the call returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class d {
    private final String path;

    d(String path) {
        this.path = path;
    }

    /** Reads the value once. */
    public void b(m listener) {
        deliver(listener);
    }

    /**
     * Reads the value and keeps listening; the document does not change while running, so this
     * also delivers once.
     */
    public void a(m listener) {
        // Delivers once and never again, unlike the Firebase client, whose listener is called
        // again on every later change.
        deliver(listener);
    }

    /** Stops a listener of a(); a value not yet delivered to it is dropped. */
    public void c(m listener) {
        handler().removeCallbacksAndMessages(listener);
    }

    private static Handler handler;

    private static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void deliver(final m listener) {
        handler().postAtTime(new Runnable() {
            @Override
            public void run() {
                a_2 snapshot;
                try {
                    snapshot = new a_2(null, f.readDocument());
                } catch (Exception e) {
                    listener.a(new b(e));
                    return;
                }
                for (String segment : path.split("/")) {
                    if (!segment.isEmpty()) {
                        snapshot = snapshot.a(segment);
                    }
                }
                listener.a(snapshot);
            }
        }, listener, SystemClock.uptimeMillis());
    }
}
