/*
 * Shows one item from AbsDatabaseHelper, chosen by the "id" intent extra: its title, its HTML
 * description and a drawable looked up by name. The floating button goes through
 * ShareClickListener and UpdateVisibilityRunnable to updateVisibility. That method briefly shows
 * the title and URL views, draws contentLayout into a bitmap, saves it as a JPEG in the cache and
 * offers it through a share chooser with a FileProvider uri. The toolbar share action instead
 * opens the store when online or shows an offline message.
 */
package com.norrevik.a6packabs.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.database.AbsDatabaseHelper;
import com.norrevik.a6packabs.model.ItemInfo;
import com.norrevik.a6packabs.utils.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ItemDetailActivity extends AppCompatActivity {

    TextView descriptionView;
    TextView appUrlView;
    TextView titleView;

    /**
     * The area drawn into the shared bitmap; its current width and height set the bitmap size.
     */
    RelativeLayout contentLayout;
    AbsDatabaseHelper itemRepository;
    /**
     * Read by updateVisibility; only 0 triggers the share, and ShareClickListener sets 0 before
     * each run.
     */
    int visibilityState = 0;
    FloatingActionButton shareFab;

    /**
     * Loaded in onCreate; shareScreenshot uses its id for the file name and its title as the
     * subject.
     */
    private ItemInfo item;
    private ImageView imageView;

    int itemSize = 18;
    private int displayMode = 1;
    private Context context = this;
    private String marketUrl = "market://search?q=pub:Example+Developer";
    private String playStoreUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes; the slide-left/right animations then replace the
        // default transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    private void shareScreenshot() {

        Bitmap screenshot = Bitmap.createBitmap(contentLayout.getWidth(), contentLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        contentLayout.draw(c);

        int itemIndex = item.id;
        // The file is named after the item id: id 7 gives images/7.jpg in the cache directory, so
        // sharing the same item again overwrites it.
        File file = getImageFile(context.getCacheDir(), itemIndex + ".jpg");
        try {

            // Try-with-resources closes the stream before the file is exposed; JPEG quality is 90.
            try (FileOutputStream os = new FileOutputStream(file)) {
                screenshot.compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.flush();
            }
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws and the failure is only logged.
            Uri uri = FileProvider.getUriForFile(context, "com.norrevik.a6packabs.fileprovider", file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, item.title);
            intent.putExtra(Intent.EXTRA_TEXT, "https://link.example/share");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/jpeg");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Read permission on the content uri lets the receiving app open the image.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_to)));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
    }

    private File getImageFile(File parent, String filename) {

        // Creates cache/images when it is missing; the returned file itself is created only when
        // the caller opens it for writing.
        File imagesFolder = new File(parent, "images");
        if(!imagesFolder.exists()) {

            imagesFolder.mkdirs();
        }
        return new File(imagesFolder, filename);
    }

    private void setupShareButton() {

        shareFab = (FloatingActionButton) findViewById(R.id.fab);
        shareFab.setOnClickListener(new ShareClickListener(this));
    }

    final void updateVisibility() {

        // Only state 0 does work. The title and URL are shown, and the button hidden, just for the
        // span of shareScreenshot, which draws contentLayout in between; afterwards the screen
        // goes back to its previous look.
        switch (visibilityState) {
            case 0:
                appUrlView.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                shareFab.setVisibility(View.GONE);
                shareScreenshot();
                shareFab.setVisibility(View.VISIBLE);
                appUrlView.setVisibility(View.INVISIBLE);
                titleView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_view_activity);

        itemRepository = new AbsDatabaseHelper(this);
        Bundle bundle = new Bundle(getIntent().getExtras());
        // getInt returns 0 when the extra is missing.
        int itemId = bundle.getInt("id");
        item = itemRepository.getItem(itemId);
        descriptionView = (TextView) this.findViewById(R.id.txtDescription);
        appUrlView = (TextView) this.findViewById(R.id.txtAppURL);
        titleView = (TextView) this.findViewById(R.id.txtShareTitle);
        imageView = (ImageView) findViewById(R.id.imgItem);
        titleView.setText(item.title);
        descriptionView.setText(SystemUtils.htmlToSpanned(item.description));
        contentLayout = (RelativeLayout) findViewById(R.id.FacePackLayout);

        // An empty imageName keeps the layout's image; otherwise the name is looked up as a
        // drawable in this package, and getIdentifier returns 0 when nothing matches.
        if(item.imageName.length() > 0) {

            imageView.setImageResource(getResources().getIdentifier(item.imageName, "drawable", getPackageName()));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(item.title);
        setupShareButton();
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

    private void onShareSelected() {

        // Online, the share action opens the store; offline it shows app_internet_msg in a dialog
        // that only its no-op button closes.
        if (SystemUtils.isNetworkAvailable(context)) {

            openPlayStore();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(getResources().getString(R.string.app_internet_msg))
                .setCancelable(false)
                .setPositiveButton("ठीक है", new ItemDetailNoOpDialogListener(this));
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
