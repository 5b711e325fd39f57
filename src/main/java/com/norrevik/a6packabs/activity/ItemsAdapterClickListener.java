/*
 * Receives item taps from ItemAdapter and ignores them while contentItems is null or empty;
 * otherwise it stores item.id in selectedItemId and runs OpenDetailRunnable on the UI thread.
 */
package com.norrevik.a6packabs.activity;

import com.norrevik.a6packabs.adapter.ItemAdapter;
import com.norrevik.a6packabs.model.ItemInfo;

class ItemsAdapterClickListener implements ItemAdapter.OnItemClickListener {

    final ItemsActivity activity;

    ItemsAdapterClickListener(ItemsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, ItemInfo item) {

        if (this.activity.contentItems != null && this.activity.contentItems.size() > 0) {

            this.activity.selectedItemId = item.id;
            this.activity.runOnUiThread(new OpenDetailRunnable(this));
        }
    }
}
