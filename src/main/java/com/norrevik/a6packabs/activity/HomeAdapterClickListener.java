/*
 * Receives category taps from HomeAdapter and ignores them while the activity's items list is null
 * or empty; otherwise it stores item.id in selectedItemId and runs OpenItemsRunnable on the UI
 * thread.
 */
package com.norrevik.a6packabs.activity;

import com.norrevik.a6packabs.adapter.HomeAdapter;
import com.norrevik.a6packabs.model.AppConfig;

class HomeAdapterClickListener implements HomeAdapter.OnHomeItemClickListener {

    final HomeActivity activity;

    HomeAdapterClickListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, AppConfig item) {
        if(this.activity.items != null && this.activity.items.size() > 0) {

            this.activity.selectedItemId = item.id;
            this.activity.runOnUiThread(new OpenItemsRunnable(this));
        }
    }
}
