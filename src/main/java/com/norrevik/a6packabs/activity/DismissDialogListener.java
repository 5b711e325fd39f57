/*
 * Closes the dialog it was clicked in, so the activity stays open; HomeActivity uses it for the
 * quit dialog's negative button.
 */
package com.norrevik.a6packabs.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    DismissDialogListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
