// Stand-in for the crash-reporting service: a kit that logs an uncaught exception with
// android.util.Log and hands it on to the handler that was there before.
package com.b.a;

import android.util.Log;

import a.a.a.a.i;

public class a_2 extends i implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashReport";
    private Thread.UncaughtExceptionHandler previous;

    @Override
    protected void a() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // Started again in the same process (a new Application per test): keep one in the chain.
        if (previous instanceof a_2) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName(), e);
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
