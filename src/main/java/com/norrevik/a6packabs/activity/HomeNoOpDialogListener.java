/*
 * Button handler for HomeActivity's offline message; it does nothing itself, and the AlertDialog
 * closes after the click.
 */
package com.norrevik.a6packabs.activity;

import android.content.DialogInterface;

class HomeNoOpDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    HomeNoOpDialogListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
