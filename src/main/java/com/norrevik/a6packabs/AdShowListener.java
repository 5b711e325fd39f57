/*
 * Handles the value read for the "ad_show" node started by AbsApplication: the Boolean that
 * a(Boolean.class) gives is stored with Preferences.setFlag, and only when it is true is
 * "ad_version" read with an AdVersionListener chained to this object.
 */
package com.norrevik.a6packabs;

import com.norrevik.a6packabs.storage.Preferences;
import com.google.firebase.database.b;
import com.google.firebase.database.m;

class AdShowListener implements m {
    /**
     * Kept so that AdVersionListener and AdsListener can reach the application's database through
     * this object.
     */
    final AbsApplication application;

    AdShowListener(AbsApplication application) {
        this.application = application;
    }

    @Override
    public void a(com.google.firebase.database.a_2 dataSnapshot) {
        Preferences.setFlag(dataSnapshot.a(Boolean.class));
        if (dataSnapshot.a(Boolean.class)) {
            application.database.a("ad_version").b(new AdVersionListener(this));
        }
    }

    @Override
    public void a(b databaseError) {
    }
}
