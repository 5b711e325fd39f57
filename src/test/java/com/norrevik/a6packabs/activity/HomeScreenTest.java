/*
 * Checks the home screen from settings to rows: storing of the remote ad settings, the order and
 * content of the list rows, the promoted-app row, the ad row, the store links and the quit prompt.
 * Each test writes a document through AppTestBase and idles so its values land in Preferences. It
 * then inspects the stored values or the rows of HomeActivity's adapter. Rows are bound through
 * row() and clicked, and nextStarted() reads back the intents they start.
 */
package com.norrevik.a6packabs.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.ah;
import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.adapter.HomeAdapter;
import com.norrevik.a6packabs.model.AppConfig;
import com.norrevik.a6packabs.storage.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTestBase {

    /**
     * Reads the stored flag straight from its preferences file and key, with false when nothing
     * was written, so the test sees the raw stored value.
     */
    private static boolean storedAdShow() {
        return app().getSharedPreferences("5de6888fd433", Context.MODE_PRIVATE).getBoolean("asdasfdassacsfewadcc", false);
    }

    @Test
    public void startStoresRemoteAdSettings() throws Exception {
        useDocument(DOCUMENT);
        // No activity is started: writing the document and idling is enough for its values to be
        // stored.
        idle();
        assertTrue(storedAdShow());
        assertEquals(3, Preferences.getVersionCode());
        assertEquals("test_home", Preferences.getValue("Home"));
        assertEquals("x", Preferences.getValue("Other"));
    }

    @Test
    public void adShowFalseStopsTheChain() throws Exception {
        // With ad_show false, nothing after the flag is stored: the version stays 0 and Home stays
        // empty although the document carries both.
        useDocument("{'ad_show': false, 'ad_version': 3, 'ads': {'Home': 'a'}}");
        idle();
        assertFalse(storedAdShow());
        assertEquals(0, Preferences.getVersionCode());
        assertEquals("", Preferences.getValue("Home"));
    }

    @Test
    public void versionNotNewerKeepsStoredAds() throws Exception {
        // A stored version of 3 equals the document's ad_version of 3, so the stored Home value
        // must survive the new document.
        Preferences.setVersionCode(3);
        Preferences.putValue("Home", "stored");
        useDocument(DOCUMENT);
        idle();
        assertEquals("stored", Preferences.getValue("Home"));
    }

    @Test
    public void homeListsCategoriesWithIconsThenMoreApps() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        List<Object> rows = home.adapter.getItems();
        // Six rows: index 0 is the ad row, 4 is the promoted item and 5 is the "last" marker, as
        // the other tests check, with the categories in between.
        assertEquals(6, rows.size());
        assertEquals("Beginner Abs", ((AppConfig) rows.get(1)).name);
        assertEquals("Advanced Abs", ((AppConfig) rows.get(3)).name);
        assertEquals("last", rows.get(5));

        View category = row((RecyclerView) home.findViewById(R.id.list), 1);
        assertEquals("Beginner Abs", text(category, R.id.caption));
        ImageView icon = (ImageView) category.findViewById(R.id.img);
        // getCreatedFromResId names the resource the drawable was loaded from, so the icon is
        // checked without comparing images.
        assertEquals(R.drawable.category_beginner, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void promoRowShowsRemoteItemAndOpensItsStorePage() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        // The promoted row is the plain string "Home_Ads" in the item list; binding fills it from
        // the stored item's name and message.
        assertEquals("Home_Ads", home.adapter.getItems().get(4));
        View promo = row((RecyclerView) home.findViewById(R.id.list), 4);
        assertEquals("Timer", text(promo, R.id.tv_app_name));
        assertEquals("Try it", text(promo, R.id.tv_app_message));
        assertEquals("Install", text(promo, R.id.id_ad_btn));

        // The first click runs without activity checks, so the market intent is recorded as
        // started.
        promo.findViewById(R.id.ll_ad).performClick();
        Intent market = nextStarted();
        assertEquals("market://details?id=com.example.timer", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With activity checks on, starting an intent that nothing resolves throws; only the web
        // address gets a resolver here. The second click must therefore end with the web store
        // page, which shows that the row falls back from the market link when that link cannot be
        // started.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.timer"));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        promo.findViewById(R.id.ll_ad).performClick();
        web = nextStarted();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.timer", web.getDataString());
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void closedHomeTakesNoLaterItem() throws Exception {
        useDocument(DOCUMENT);
        // The activity is created and destroyed before the queued work runs; after idling, the
        // item's app name must still be empty.
        Robolectric.buildActivity(HomeActivity.class).create().destroy();
        idle();
        assertEquals("", Preferences.getAppName());
    }

    @Test
    public void promoRowLeftOutWhileItsPackageIsInstalled() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.timer";
        // A package installed under the item's pkgName makes the list leave the promoted row out.
        shadowOf(app().getPackageManager()).installPackage(installed);
        HomeActivity home = startHome(DOCUMENT);
        assertFalse(home.adapter.getItems().contains("Home_Ads"));
    }

    @Test
    public void nativeAdRowComesFirstForTheStoredPlacement() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        // Ad first: its title contains the stored Home value "test_home", which shows that the ad
        // was made for that placement.
        assertTrue(home.adapter.getItems().get(0) instanceof ah);
        View ad = row((RecyclerView) home.findViewById(R.id.list), 0);
        assertTrue(text(ad, R.id.id_ad_title).contains("test_home"));
        assertFalse(text(ad, R.id.id_ad_btn).isEmpty());
        // A row bound once holds exactly one view in the adCoice container.
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.adCoice)).getChildCount());
    }

    @Test
    public void listOrderWithAndWithoutAdAndPromo() throws Exception {
        // Only created and never idled, so no ad has arrived yet and the list starts with a
        // category.
        HomeActivity created = Robolectric.buildActivity(HomeActivity.class).create().get();
        assertTrue(created.buildListItems().get(0) instanceof AppConfig);

        // The item's pkgName is empty, so there is no promoted row: five rows, with the ad first
        // and "last" at the end.
        HomeActivity home = startHome("{'ad_show': false, 'item': {'name': 'n', 'icon': '', 'message': 'm', 'pkgName': '', 'bigImage': ''}}");
        List<Object> rows = home.buildListItems();
        assertTrue(rows.get(0) instanceof ah);
        assertEquals(5, rows.size());
        assertEquals("last", rows.get(4));

        // Once a non-empty package name is stored, the next build inserts "Home_Ads" just before
        // "last", making six rows.
        Preferences.setPackageName("com.example.other");
        rows = home.buildListItems();
        assertEquals(Arrays.asList("Home_Ads", "last"), rows.subList(4, 6));
    }

    @Test
    public void viewTypesOfEveryRowKind() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        // A hand-made adapter with the first of home.items, the ad row, "Home_Ads", "last" and an
        // unknown string "x". Positions 0 to 3 must give view types 0 to 3, and the unknown string
        // gives -1.
        HomeAdapter adapter = new HomeAdapter(Arrays.<Object>asList(home.items.get(0), home.adapter.getItems().get(0), "Home_Ads", "last", "x"));
        list.setAdapter(adapter);
        for (int position = 0; position < 4; position++) {
            assertEquals(position, adapter.getItemViewType(position));
        }
        assertEquals(-1, adapter.getItemViewType(4));
        // A row of type -1 is still built, with a more_app view like the last row's.
        assertTrue(row(list, 4).findViewById(R.id.more_app) != null);
    }

    @Test
    public void unreadableDocumentReachesTheErrorPath() throws Exception {
        // A document that is not JSON still leaves a list ending in "last", and the first log
        // under the database tag says Failed.
        HomeActivity home = startHome("not json");
        assertEquals("last", home.adapter.getItems().get(home.adapter.getItemCount() - 1));
        assertTrue(ShadowLog.getLogsForTag("FirebaseDatabase").get(0).msg.contains("Failed"));
    }

    @Test
    public void moreAppsRowOpensThePublisherOrTheOfflineNotice() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list);
        // Row 5 is the last row; online, its more_app view opens the publisher search in the
        // store.
        row(list, 5).findViewById(R.id.more_app).performClick();
        assertEquals("market://search?q=pub:Sample+Studio", nextStarted().getDataString());
        goOffline();
        row(list, 5).findViewById(R.id.more_app).performClick();
        assertOfflineNotice();
    }

    @Test
    public void storeMenu() throws Exception {
        assertStoreMenu(startHome(DOCUMENT));
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        // Back does not finish at once; it shows a prompt with the quit message.
        home.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.app_quit_msg), message(prompt));
        // The negative button only closes the prompt, and the activity keeps running.
        prompt.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertFalse(home.isFinishing());

        // The neutral button opens the app's store page at its web address.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sixpackbodybuilder", nextStarted().getDataString());

        // Only the positive button finishes the activity.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
