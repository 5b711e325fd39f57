/*
 * Handles the detail screen's floating button by setting visibilityState to 0, the only state
 * updateVisibility acts on, then running UpdateVisibilityRunnable on the UI thread.
 */
package com.norrevik.a6packabs.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final ItemDetailActivity activity;

    ShareClickListener(ItemDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(android.view.View view) {

        this.activity.visibilityState = 0;
        this.activity.runOnUiThread(new UpdateVisibilityRunnable(this));
    }
}
