/*
 * Keeps the home list in step with nativeAd: callback a removes every entry of type ah, or, when
 * there was none, rebuilds the list with buildListItems, which includes the ad once nativeAd.c()
 * is true. An empty adapter is left alone, and the other callbacks do nothing.
 */
package com.norrevik.a6packabs.activity;

import com.facebook.ads.ah;

class HomeAdListener implements com.facebook.ads.i {

    final HomeActivity activity;

    HomeAdListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {

        int count = 0;
        if (this.activity.adapter.getItemCount() > 0) {

            for (int itemIndex = 0; itemIndex < this.activity.adapter.getItemCount(); ++itemIndex) {
                if (this.activity.adapter.getItems().get(itemIndex) instanceof ah) {
                    this.activity.adapter.removeItem(itemIndex);
                    ++count;
                    // Steps back after a removal so the entry that shifted into this index is
                    // still checked.
                    --itemIndex;
                }
            }
            if (count == 0) {
                this.activity.adapter.setItems(activity.buildListItems());
                this.activity.adapter.refresh();
            }
        }
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }
}
