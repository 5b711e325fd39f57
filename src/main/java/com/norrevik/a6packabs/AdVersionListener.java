/*
 * Second step of the ad chain: compares the received "ad_version" number with the one in
 * Preferences and, when it is newer, saves it and reads the "ads" node into an AdsListener with a
 * fresh, empty JSONArray.
 */
package com.norrevik.a6packabs;

import com.norrevik.a6packabs.storage.Preferences;
import com.google.firebase.database.b;
import com.google.firebase.database.m;

import org.json.JSONArray;

class AdVersionListener implements m {
    final AdShowListener adShowListener;

    AdVersionListener(AdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }

    @Override
    public void a(com.google.firebase.database.a_2 dataSnapshot) {
        int versionCode = dataSnapshot.a(Integer.class);
        // Only reload the ads when the remote version is newer than the stored one
        if (versionCode > Preferences.getVersionCode()) {
            // Saving first means a repeat of the same number is skipped: with 3 stored and 4
            // received, 4 is saved and the ads are reloaded, and a later 4 fails 4 > 4.
            Preferences.setVersionCode(versionCode);

            final JSONArray adIds = new JSONArray();
            adShowListener.application.database.a("ads").b(new AdsListener(this, adIds));
        }
    }

    @Override
    public void a(b databaseError) {
    }
}
