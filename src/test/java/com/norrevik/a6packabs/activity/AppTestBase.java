/*
 * Shared setup for the screen tests: each test points the app's database at a JSON file it writes,
 * starts activities from intents, and drives the main looper by hand. Order matters. The document
 * must be in place before the queued read is idled, so startHome writes the file, idles, builds
 * the launcher activity and idles again. The remaining helpers bind list rows, read texts, take
 * the intents that taps start, and switch connectivity off and back on, so that store links and
 * the offline notice can be checked.
 */
package com.norrevik.a6packabs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrevik.a6packabs.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app from its manifest with a database document that the test writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Ads on, ad version 3, a Home placement value and one promoted item; the tests read these
     * back, for example version 3 and "test_home" for Home.
     */
    static final String DOCUMENT = "{'ad_show': true, 'ad_version': 3, 'ads': {'Home': 'test_home', 'Other': 'x'},"
            + " 'item': {'name': 'Timer', 'icon': '', 'message': 'Try it', 'pkgName': 'com.example.timer', 'bigImage': ''}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * System properties live for the whole JVM, so clearing this one keeps a test's document from
     * reaching the next test.
     */
    @After
    public void forgetDocument() {
        System.clearProperty("firebase.database.json");
    }

    /** The document that the database replacement reads from now on (single quotes stand for double). */
    void useDocument(String json) throws Exception {
        File file = folder.newFile();
        // Every single quote is turned into a double quote, so a document written this way cannot
        // hold an apostrophe inside a string.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // The property holds the file's path; the TemporaryFolder rule deletes the file after the
        // test, which is why the property is also cleared then.
        System.setProperty("firebase.database.json", file.getPath());
    }

    static void idle() {
        // Runs only the tasks queued on the main looper at this moment; anything posted later
        // needs another call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher activity from the manifest, after the remote settings have arrived. */
    HomeActivity startHome(String json) throws Exception {
        useDocument(json);
        // Runs the queued settings read, so the document's values are stored (as
        // startStoresRemoteAdSettings checks) before HomeActivity reads them.
        idle();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Delivers what the activity posted during setup, such as the ad answer that is handed
        // back on the main looper.
        idle();
        return home;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent taken from a tap must name the class the test is about to build; otherwise a
        // wrong screen would be started silently.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** A freshly bound row of the list, as the list would show it at that position. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Every call makes a new holder, so the view returned is not a child of the list; clicks
        // on it still reach the listeners that binding set.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static Intent nextStarted() {
        // Removes and returns the oldest intent not yet taken, or null when none is left, so each
        // call takes one started activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static void goOffline() {
        // A null active network is what the app's connectivity check sees as offline.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The offline notice: the message and one button that closes it. */
    static void assertOfflineNotice() {
        // Takes the most recently shown dialog, so the notice must be the last dialog opened
        // before this call.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.app_internet_msg), message(dialog));
        // The positive button is the notice's only button; after the click and an idle, the dialog
        // must be gone.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!dialog.isShowing());
    }

    /** The store menu: the publisher's store search online, the offline notice offline. */
    static void assertStoreMenu(Activity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // This first selection runs with Robolectric's default connectivity, which reports an
        // active network, so the app takes the online path.
        assertEquals("market://search?q=pub:Example+Developer", nextStarted().getDataString());
        // Kept so that connectivity can be restored at the end; this lets a caller run the check
        // again on another activity, as storeMenuOnCategoryAndDetailScreens does.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        goOffline();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        assertOfflineNotice();
        shadowOf(connectivity()).setActiveNetworkInfo(online);
    }
}
