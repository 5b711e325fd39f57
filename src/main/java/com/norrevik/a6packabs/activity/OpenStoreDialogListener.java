/*
 * Neutral button of HomeActivity's quit dialog: opens the app's store page through openAppStore,
 * and the dialog closes after the click.
 */
package com.norrevik.a6packabs.activity;

import android.content.DialogInterface;

class OpenStoreDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    OpenStoreDialogListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.activity.openAppStore();
    }
}
