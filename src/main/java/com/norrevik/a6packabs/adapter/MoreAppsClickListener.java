/*
 * Click handler for the home list's more-apps footer. With a network connection it opens the
 * publisher's listing, trying the Play Store app through the market scheme before the web page.
 * Without one it shows a non-cancelable dialog with the app_internet_msg text and a single
 * positive button handled by DialogClickListener. Both paths use the Context that HomeAdapter
 * stored in onCreateViewHolder, which is set once any holder, including this footer's, has been
 * created.
 */
package com.norrevik.a6packabs.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norrevik.a6packabs.AbsApplication;
import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.utils.SystemUtils;

class MoreAppsClickListener implements View.OnClickListener {

    final HomeAdapter adapter;

    MoreAppsClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            if (SystemUtils.isNetworkAvailable(adapter.context)) {
                try {
                    // Starts from the adapter's stored Context, the parent of the RecyclerView, so
                    // no new-task flag is added here, unlike the start in HomeAdapter's
                    // bindAdCard.
                    adapter.context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:Sample+Studio")));

                } catch (ActivityNotFoundException anfe) {
                    // Reached only when no app handles the market link, and opens the same
                    // publisher listing as a web page.
                    adapter.context.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                String sInternetMsg = AbsApplication.getInstance().getResources()
                        .getString(R.string.app_internet_msg);
                // setCancelable(false) keeps back presses and outside taps from closing the
                // dialog, so the positive button is the only way out.
                builder.setMessage(sInternetMsg).setCancelable(false)
                        .setPositiveButton("\u0920\u0940\u0915 \u0939\u0948", new DialogClickListener(this));
                builder.create().show();
            }
        } catch (Resources.NotFoundException e) {
            // Catches a Resources.NotFoundException from the getString lookup and logs it instead
            // of showing the dialog.
            e.printStackTrace();
        }
    }
}
