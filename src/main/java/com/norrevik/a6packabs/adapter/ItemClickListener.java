/*
 * Click handler for an ItemAdapter row: on click, and only when a listener is set, it passes its
 * stored position and the ItemInfo at that position in the adapter's items.
 */
package com.norrevik.a6packabs.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final int position;

    ItemClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, adapter.items.get(position));
        }
    }
}
