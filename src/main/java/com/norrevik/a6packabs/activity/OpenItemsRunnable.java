/*
 * Calls openItemsActivity on the listener's HomeActivity, after the click has stored
 * selectedItemId.
 */
package com.norrevik.a6packabs.activity;

class OpenItemsRunnable implements Runnable {

    final HomeAdapterClickListener listener;

    OpenItemsRunnable(HomeAdapterClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {

        this.listener.activity.openItemsActivity();
    }
}
