/*
 * Shows one category, chosen by the "id" extra that HomeActivity.openItemsActivity sends, with a
 * header and a list of the category's items from AbsDatabaseHelper. Tapping an item stores its id
 * in selectedItemId, and OpenDetailRunnable then calls openItemDetail, which passes that id on to
 * ItemDetailActivity. The toolbar share action opens the store when online or shows an offline
 * message.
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
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.adapter.ItemAdapter;
import com.norrevik.a6packabs.database.AbsDatabaseHelper;
import com.norrevik.a6packabs.model.AppConfig;
import com.norrevik.a6packabs.model.ItemInfo;
import com.norrevik.a6packabs.utils.SystemUtils;

import java.util.List;

public class ItemsActivity extends AppCompatActivity {

    TextView detailView;
    TextView titleView;
    /**
     * Its name becomes the action bar title and its id selects the items.
     */
    AppConfig categoryItem;

    AbsDatabaseHelper itemRepository;
    /**
     * ItemsAdapterClickListener ignores taps while this is null or empty.
     */
    List<ItemInfo> contentItems;

    /**
     * Written by ItemsAdapterClickListener right before openItemDetail reads it.
     */
    int selectedItemId;

    private int offset = 0;
    int itemSize = 18;
    private int displayMode = 1;
    private Context context = this;
    private String marketUrl = "market://search?q=pub:Example+Developer";
    private String playStoreUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        itemRepository = new AbsDatabaseHelper(this);

        Bundle bundle = new Bundle(getIntent().getExtras());
        // getInt gives 0 if the extra is absent.
        int itemId = bundle.getInt("id");
        categoryItem = itemRepository.getCategory(itemId);

        titleView = (TextView) findViewById(R.id.txtCategoryItemTitle);
        detailView = (TextView) findViewById(R.id.txtCategoryItemDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(categoryItem.name);
        // Runs after the header views are found, because it writes into them.
        setupContentList();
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

        if (id == R.id.action_share) {
            onShareSelected();
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    private void setupContentList() {

        contentItems = itemRepository.getItemsByCategory(categoryItem.id);
        // The same category is read again by id; its title and description fill the header, while
        // its name already went to the action bar.
        AppConfig appInfoVo = itemRepository.getCategory(categoryItem.id);

        titleView.setText(appInfoVo.title);
        detailView.setText(SystemUtils.htmlToSpanned(appInfoVo.description));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ItemAdapter adapter = new ItemAdapter(contentItems);
        adapter.setListener(new ItemsAdapterClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    final void openItemDetail() {
        Intent intent = new Intent(this, ItemDetailActivity.class);
        // ItemDetailActivity reads this extra with getInt("id") to load the item.
        intent.putExtra("id", selectedItemId);
        startActivity(intent);
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.design_bottom_sheet_slide_out);
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed already finishes; finish and the slide animations follow it.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private void onShareSelected() {
        // Online, this opens the store; offline it shows app_internet_msg in a non-cancelable
        // dialog that only its no-op button closes.
        if (SystemUtils.isNetworkAvailable(context)) {

            openPlayStore();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(getResources().getString(R.string.app_internet_msg))
                .setCancelable(false)
                .setPositiveButton("ठीक है", new ItemsNoOpDialogListener(this));
        // Initialize the AlertDialog using builder object
        AlertDialog dialog = builder.create();
        // Finally, display the alert dialog

        dialog.show();
    }

    private void openPlayStore() {

        try {
            // Falls back to the web address when no app handles the market: scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (android.content.ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        }
    }
}
