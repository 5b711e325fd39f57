/*
 * Positive-button handler for the no-internet dialog built by MoreAppsClickListener; onClick does
 * nothing, so pressing the button only lets the dialog close.
 */
package com.norrevik.a6packabs.adapter;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final MoreAppsClickListener parent;

    DialogClickListener(MoreAppsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
