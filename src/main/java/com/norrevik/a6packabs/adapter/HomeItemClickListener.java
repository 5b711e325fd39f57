/*
 * Click handler for a home row: it keeps the adapter and the row's position from bind time, and on
 * click, if a listener is set, passes that position and the AppConfig found there in the adapter's
 * items.
 */
package com.norrevik.a6packabs.adapter;

import android.view.View;

import com.norrevik.a6packabs.model.AppConfig;

class HomeItemClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final int position;

    HomeItemClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // The cast holds only because bindHomeItem attaches this listener to AppConfig rows,
            // and only while items still has that AppConfig at this position.
            adapter.listener.onItemClick(position, (AppConfig) adapter.items.get(position));
        }
    }
}
