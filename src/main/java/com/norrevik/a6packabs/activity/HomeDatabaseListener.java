package com.norrevik.a6packabs.activity;

import android.util.Log;

/**
 * Listens on the "item" node, and every delivered snapshot updates Preferences and the home list.
 */
class HomeDatabaseListener implements com.google.firebase.database.m {

    final HomeActivity activity;

    HomeDatabaseListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(com.google.firebase.database.a_2 dataSnapshot) {

        Log.d("FirebaseDatabase", "Value is: ");
        this.activity.applyItemSnapshot(dataSnapshot);
    }

    @Override
    public void a(com.google.firebase.database.b error) {
        // Failed to read value
        Log.w("FirebaseDatabase", "Failed to read value.", error.b());
    }
}
