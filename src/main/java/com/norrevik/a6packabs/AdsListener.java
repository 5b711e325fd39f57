/*
 * Final step of the ad chain: for each snapshot in the iterable from d(), it logs c() and a(),
 * stores a().toString() in Preferences under the key c(), and appends c() to the adIds array that
 * AdVersionListener created.
 */
package com.norrevik.a6packabs;

import android.util.Log;

import com.norrevik.a6packabs.storage.Preferences;
import com.google.firebase.database.b;
import com.google.firebase.database.m;

import org.json.JSONArray;

class AdsListener implements m {
    final AdVersionListener adVersionListener;
    final JSONArray adIds;

    AdsListener(AdVersionListener adVersionListener, JSONArray adIds) {
        this.adVersionListener = adVersionListener;
        this.adIds = adIds;
    }

    @Override
    public void a(com.google.firebase.database.a_2 dataSnapshot) {
        Iterable<com.google.firebase.database.a_2> iterable = dataSnapshot.d();
        for (com.google.firebase.database.a_2 dataSnapshot1 : iterable) {
            Log.d("firebase", "Ad ids : " + dataSnapshot1.c());
            Log.d("firebase", "Ad ids : " + dataSnapshot1.a());
            Preferences.putValue(dataSnapshot1.c(), dataSnapshot1.a().toString());
            // Keys are appended in iteration order, so after the loop adIds holds one entry per
            // snapshot, after whatever it already held.
            adIds.put(dataSnapshot1.c());
        }
    }

    @Override
    public void a(b databaseError) {
    }
}
