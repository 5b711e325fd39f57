/*
 * Button handler for ItemsActivity's offline message; it does nothing itself, and the AlertDialog
 * closes after the click.
 */
package com.norrevik.a6packabs.activity;

import android.content.DialogInterface;

class ItemsNoOpDialogListener implements DialogInterface.OnClickListener {

    final ItemsActivity activity;

    ItemsNoOpDialogListener(ItemsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
