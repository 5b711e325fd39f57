/*
 * Calls updateVisibility on ItemDetailActivity, which with visibilityState 0 captures and shares
 * the screenshot.
 */
package com.norrevik.a6packabs.activity;

class UpdateVisibilityRunnable implements Runnable {

    final ShareClickListener clickListener;

    UpdateVisibilityRunnable(ShareClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        this.clickListener.activity.updateVisibility();
    }
}
