/*
 * Static helpers that check connectivity, convert HTML to styled text and test whether a package
 * is installed.
 */
package com.norrevik.a6packabs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.norrevik.a6packabs.AbsApplication;

public class SystemUtils {

    /**
     * Overwritten by each isNetworkAvailable call, so it holds the last network info fetched,
     * which may be null.
     */
    private static NetworkInfo activeNetwork;

    public static boolean isNetworkAvailable(Context context) {

        // Any exception raised while querying, including one from a null context, gives false
        // instead of propagating.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = connectivity.getActiveNetworkInfo();
            // A null value means there is no default network; otherwise the network must be both
            // connected and available.
            return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    public static Spanned htmlToSpanned(String html) {
        // On API 24 and above the legacy flag mode is used; older releases use the single-argument
        // overload.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = AbsApplication.getInstance().getPackageManager();
        boolean installed;
        try {
            // The returned info is discarded, so this call only tests existence, throwing
            // NameNotFoundException for an unknown package.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
