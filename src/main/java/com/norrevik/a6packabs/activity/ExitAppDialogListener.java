/*
 * Finishes the stored HomeActivity when clicked; HomeActivity uses it for the positive button of
 * the quit confirmation it shows at task root.
 */
package com.norrevik.a6packabs.activity;

import android.content.DialogInterface;

class ExitAppDialogListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitAppDialogListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.activity.finish();
    }
}
