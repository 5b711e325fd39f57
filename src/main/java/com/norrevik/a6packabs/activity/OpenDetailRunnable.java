/*
 * Calls openItemDetail on the listener's ItemsActivity, after the click has stored selectedItemId.
 */
package com.norrevik.a6packabs.activity;

class OpenDetailRunnable implements Runnable {

    final ItemsAdapterClickListener listener;

    OpenDetailRunnable(ItemsAdapterClickListener listener) {

        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.openItemDetail();
    }
}
