package com.norrevik.a6packabs;

import a.a.a.a.d;

import android.app.Application;

import com.google.firebase.database.f;

/**
 * Application subclass that publishes itself for getInstance() and starts the remote ad read chain
 * on every process start.
 */
public class AbsApplication extends Application {
    private static AbsApplication instance;
    f database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        database = f.a();
        d.a(this, new com.b.a.a_2());
        // Must follow the assignment of database, which listenForAdShow reads.
        listenForAdShow();
    }

    // Reads the remote "ad_show" flag; the listener chain then loads the ad data.
    private void listenForAdShow() {
        database.a("ad_show").b(new AdShowListener(this));
    }

    public static AbsApplication getInstance() {
        return instance;
    }
}
