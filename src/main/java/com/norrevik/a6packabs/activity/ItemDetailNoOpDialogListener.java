/*
 * Button handler for ItemDetailActivity's offline message; it does nothing itself, and the
 * AlertDialog closes after the click.
 */
package com.norrevik.a6packabs.activity;

import android.content.DialogInterface;

class ItemDetailNoOpDialogListener implements DialogInterface.OnClickListener {

    final ItemDetailActivity activity;

    ItemDetailNoOpDialogListener(ItemDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
