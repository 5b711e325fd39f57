// Stand-in for the realtime database client: a reference to one path of the document.
// Values are delivered on the main thread after the call returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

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
        deliver(listener);
    }

    private void deliver(final m listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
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
        });
    }
}
