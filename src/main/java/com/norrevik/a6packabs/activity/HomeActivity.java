/*
 * Builds the home screen list from the categories in AbsDatabaseHelper, an optional native ad held
 * in nativeAd, and two marker strings, and keeps that list current as callbacks arrive.
 * buildListItems assembles the list, and HomeAdListener and applyItemSnapshot either remove one
 * entry from the adapter or call buildListItems again to rebuild it. applyItemSnapshot first
 * copies promo fields into Preferences, which buildListItems reads to decide on the promo marker.
 * A tapped category stores its id in selectedItemId before openItemsActivity sends it on. Back at
 * task root asks before finishing, and the share action opens the store or shows an offline
 * notice.
 */
package com.norrevik.a6packabs.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.norrevik.a6packabs.AbsApplication;
import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.adapter.HomeAdapter;
import com.norrevik.a6packabs.database.AbsDatabaseHelper;
import com.norrevik.a6packabs.model.AppConfig;
import com.norrevik.a6packabs.storage.Preferences;
import com.norrevik.a6packabs.utils.SystemUtils;
import com.facebook.ads.ah;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    com.google.firebase.database.f database;
    AbsDatabaseHelper itemRepository;

    public static String facebookPageUrl = "https://www.facebook.com/ExampleApps-YOUR_FACEBOOK_PAGE_ID";
    public static String facebookPageId = "YOUR_FACEBOOK_PAGE_ID";
    private String marketUrl = "market://search?q=pub:Example+Developer";
    private String playStoreUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    public String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    /**
     * Categories read in onCreate; buildListItems walks them, and HomeAdapterClickListener ignores
     * taps while this is null or empty.
     */
    List<AppConfig> items;
    private RecyclerView recyclerView;
    HomeAdapter adapter;
    /**
     * Replaced on every onResume; buildListItems puts it first in the list only when it is
     * non-null and nativeAd.c() returns true.
     */
    private ah nativeAd;
    /**
     * Kept in a field so onDestroy can use the same instance that loadItemsFromFirebase
     * registered.
     */
    private HomeDatabaseListener itemListener;
    private int columnCount = 1;
    private String appUrl = "https://play.google.com/store/apps/details?id=com.example.sixpackbodybuilder";
    /**
     * Set by HomeAdapterClickListener just before openItemsActivity reads it.
     */
    int selectedItemId = 0;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        database = com.google.firebase.database.f.a();

        itemRepository = new AbsDatabaseHelper(this);
        recyclerView = (RecyclerView) findViewById(R.id.list);

        // Must run before setupRecyclerView, because buildListItems iterates items and would fail
        // on null.
        items = itemRepository.getCategories();
        setupRecyclerView();
        // The remote "item" node fills Preferences later; applyItemSnapshot then adjusts the list
        // that was built without it.
        loadItemsFromFirebase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Uses the itemListener stored by loadItemsFromFirebase, which onCreate has already set,
        // so it is non-null here.
        database.a("item").c(itemListener);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;

        int id = menuItem.getItemId();

        // Only the share item is handled here; any other id goes to the framework.
        if (id == R.id.action_share) {
            onShareSelected();
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    private void setupRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter starts from a freshly built list; later updates either remove single entries
        // or swap in another buildListItems result.
        adapter = new HomeAdapter(buildListItems());
        adapter.setListener(new HomeAdapterClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    final ArrayList<Object> buildListItems() {

        ArrayList<Object> listItems = new ArrayList<>();
        // The ad leads the list only once nativeAd.c() is true; before that the first category
        // comes first.
        if (nativeAd != null && nativeAd.c()) {

            listItems.add(nativeAd);
        }
        for(int index = 0; index < items.size(); ++index) {

            listItems.add(items.get(index));
        }
        // promo entry only when a package is configured and not yet installed
        if(!TextUtils.isEmpty(Preferences.getPackageName()) && !SystemUtils.isPackageInstalled(Preferences.getPackageName())) {

            listItems.add("Home_Ads");
        }
        // The "last" marker always closes the list. Example: three categories, no ad and an
        // uninstalled promo package give [c1, c2, c3, "Home_Ads", "last"], five entries.
        listItems.add("last");
        return listItems;
    }

    final void openItemsActivity() {

        Intent intent = new Intent(this, ItemsActivity.class);
        // ItemsActivity reads this extra with getInt("id") to load the chosen category.
        intent.putExtra("id", selectedItemId);
        startActivity(intent);
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out);
    }

    final void openAppStore() {

        // Opens appUrl with ACTION_VIEW; the quit dialog's neutral button calls this.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
    }

    private void onShareSelected() {

        // With a network the action goes to the store; offline it only shows app_internet_msg.
        if(SystemUtils.isNetworkAvailable(context)){

            openPlayStore();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Not cancelable, so only the button closes it; that button's listener does nothing and
        // the dialog dismisses itself after the click.
        builder.setMessage(getResources().getString(R.string.app_internet_msg))
                .setCancelable(false)
                .setPositiveButton("ठीक है", new HomeNoOpDialogListener(this));
        // Initialize the AlertDialog using builder object
        AlertDialog dialog = builder.create();
        // Finally, display the alert dialog

        dialog.show();
    }

    private void openPlayStore() {

        try {

            // The market: scheme is tried first; ActivityNotFoundException means no app handles
            // it, so the web address is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        }
        catch (android.content.ActivityNotFoundException ex) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        }
    }

    @Override
    public void onBackPressed() {
        // The confirmation appears only when this is the last activity in its task; otherwise back
        // behaves as usual.
        if (isTaskRoot()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Neutral opens the app page, positive finishes the activity, negative just closes the
            // dialog.
            builder.setMessage(getResources().getString(R.string.app_quit_msg))
                    .setCancelable(false)
                    .setNeutralButton("रेटिंग करें", new OpenStoreDialogListener(this))
                    .setPositiveButton("हाँ", new ExitAppDialogListener(this))
                    .setNegativeButton("नहीं", new DismissDialogListener(this))
                    .create().show();
        } else {
            super.onBackPressed();
        }
    }

    private void loadItemsFromFirebase() {

        itemListener = new HomeDatabaseListener(this);
        database.a("item").a(itemListener);
    }

    /**
     * Copies the promo fields into Preferences before any list change, so a rebuild through
     * buildListItems sees the new package name.
     */
    void applyItemSnapshot(com.google.firebase.database.a_2 dataSnapshot) {

        Preferences.setAppName(dataSnapshot.a("name").a().toString());
        Preferences.setIconUrl(dataSnapshot.a("icon").a().toString());
        Preferences.setMessage(dataSnapshot.a("message").a().toString());
        Preferences.setPackageName(dataSnapshot.a("pkgName").a().toString());
        Preferences.setBigImageUrl(dataSnapshot.a("bigImage").a().toString());

        // The list is left as is when the promo package is installed or the adapter is empty;
        // Preferences were still updated above.
        if (SystemUtils.isPackageInstalled(Preferences.getPackageName()) || adapter.getItemCount() <= 0) {

            return;
        }

        // If a "Home_Ads" entry exists it is removed; otherwise the list is rebuilt, which adds
        // the marker only when the new package name is non-empty and not installed. Example: [c1,
        // c2, "Home_Ads", "last"] becomes [c1, c2, "last"].
        boolean adFound = false;
        for (int itemIndex = 0; itemIndex < adapter.getItemCount(); ++itemIndex) {
            if (adapter.getItems().get(itemIndex) instanceof String) {
                if (adapter.getItems().get(itemIndex).toString().equals("Home_Ads")) {
                    adapter.removeItem(itemIndex);
                    adFound = true;
                }
            }
        }
        if (!adFound) {
            adapter.setItems(buildListItems());
            adapter.refresh();
        }
    }

    /**
     * A "Home" placement id from Preferences takes precedence. The bundled resource id is used
     * when it is empty.
     */
    private void loadNativeAd() {

        String defaultPlacementId = AbsApplication.getInstance().getResources().getString(R.string.native_placement_id_Home);
        String placementId = TextUtils.isEmpty(Preferences.getValue("Home")) ? defaultPlacementId : Preferences.getValue("Home");
        // Each call makes a new instance, so the field no longer refers to the one from the
        // previous resume.
        nativeAd = new ah(this, placementId);

        // HomeAdListener rebuilds through buildListItems, which reads this same nativeAd field.
        nativeAd.a(new HomeAdListener(this));

        nativeAd.b();
    }
}
