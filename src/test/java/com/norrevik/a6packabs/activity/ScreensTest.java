/*
 * Walks the screens below home. A category tap opens ItemsActivity, and an exercise tap opens
 * ItemDetailActivity. Each screen is built from the intent its tap started, so the extras arrive
 * as the app sets them. openFirstCategory and openExercise chain these steps. The tests then check
 * the titles, texts and images read through AbsDatabaseHelper, the sharing of an exercise picture,
 * the store menu, back animations and up navigation.
 */
package com.norrevik.a6packabs.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.database.AbsDatabaseHelper;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestBase {

    /** The category screen of the first category, opened by a tap on its home row. */
    private ItemsActivity openFirstCategory() throws Exception {
        HomeActivity home = startHome(DOCUMENT);
        // Row 1 is the first category, because row 0 of the home list holds the ad.
        row((RecyclerView) home.findViewById(R.id.list), 1).findViewById(R.id.card_view).performClick();
        Intent intent = nextStarted();
        // The category id travels in the "id" extra; 0 is the fallback when it is absent, so
        // reading 1 shows that the extra was set.
        assertEquals(1, intent.getIntExtra("id", 0));
        return start(ItemsActivity.class, intent);
    }

    /** The detail screen of the category screen's exercise at that position, opened by a tap. */
    private static ItemDetailActivity openExercise(ItemsActivity items, int position) {
        row((RecyclerView) items.findViewById(R.id.list), position).findViewById(R.id.card_view).performClick();
        return start(ItemDetailActivity.class, nextStarted());
    }

    private static int imageResource(ItemDetailActivity detail) {
        // Compares the resource the image was loaded from, not its pixels.
        return shadowOf(((ImageView) detail.findViewById(R.id.imgItem)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryTapOpensItsExercises() throws Exception {
        ItemsActivity items = openFirstCategory();
        assertEquals("Beginner Abs", items.getSupportActionBar().getTitle());
        assertEquals("Start slow", items.titleView.getText().toString());
        assertTrue(items.detailView.getText().toString().startsWith("Easy moves for core strength."));
        RecyclerView list = (RecyclerView) items.findViewById(R.id.list);
        // Category 1 has two exercises, and row 1 is the second of them.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Plank", text(row(list, 1), R.id.caption));
    }

    @Test
    public void exerciseTapOpensItsDetail() throws Exception {
        ItemDetailActivity detail = openExercise(openFirstCategory(), 0);
        assertEquals("Crunches", detail.getSupportActionBar().getTitle());
        assertTrue(detail.descriptionView.getText().toString().contains("Lift your shoulders, 15 reps."));
        assertEquals(R.drawable.exercise_crunch, imageResource(detail));
    }

    @Test
    public void exerciseWithoutImageNameKeepsTheDefaultImage() throws Exception {
        // Opened directly with id 5, whose record has no image name, so the view must keep the
        // default drawable.
        Intent intent = new Intent(app(), ItemDetailActivity.class).putExtra("id", 5);
        assertEquals(R.drawable.exercise_default, imageResource(start(ItemDetailActivity.class, intent)));
    }

    @Test
    public void unknownCategoryOrExerciseIsNotFound() {
        // An id with no record gives null for a single category or item and an empty list for a
        // category's items, rather than throwing.
        AbsDatabaseHelper database = new AbsDatabaseHelper(app());
        assertNull(database.getCategory(99));
        assertNull(database.getItem(99));
        assertTrue(database.getItemsByCategory(99).isEmpty());
    }

    @Test
    public void shareSendsThePictureThroughTheFileProvider() throws Exception {
        ItemDetailActivity detail = openExercise(openFirstCategory(), 0);
        // The share tap writes the picture into the cache as images/1.jpg for this exercise and
        // then starts a chooser.
        detail.findViewById(R.id.fab).performClick();
        File picture = new File(detail.getCacheDir(), "images/1.jpg");
        assertTrue(picture.length() > 0);

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT; its stream is a content uri under
        // the app's file provider authority, whose path matches the file's path under the cache
        // folder.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.norrevik.a6packabs.fileprovider/images/1.jpg", uri.toString());
        assertEquals(View.INVISIBLE, detail.titleView.getVisibility());
        assertEquals(View.VISIBLE, detail.shareFab.getVisibility());
    }

    @Test
    public void storeMenuOnCategoryAndDetailScreens() throws Exception {
        ItemsActivity items = openFirstCategory();
        ItemDetailActivity detail = openExercise(items, 0);
        // Both screens can be checked one after another because assertStoreMenu restores
        // connectivity at its end.
        assertStoreMenu(items);
        assertStoreMenu(detail);
    }

    @Test
    public void backSlidesOutOfCategoryAndDetailScreens() throws Exception {
        ItemsActivity items = openFirstCategory();
        ItemDetailActivity detail = openExercise(items, 0);
        // Each back press finishes its screen and sets slide_out_right as the exit animation,
        // which the shadow reports.
        detail.onBackPressed();
        items.onBackPressed();
        assertTrue(detail.isFinishing() && items.isFinishing());
        assertEquals(android.R.anim.slide_out_right, shadowOf(detail).getPendingTransitionExitAnimationResourceId());
        assertEquals(android.R.anim.slide_out_right, shadowOf(items).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void upArrowReturnsToTheParentScreen() throws Exception {
        ItemsActivity items = openFirstCategory();
        ItemDetailActivity detail = openExercise(items, 0);
        // As the action bar's home button: through onOptionsItemSelected to the support library's up navigation.
        assertTrue(detail.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertTrue(items.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        // getSupportParentActivityIntent builds each screen's parent from the parent it declares:
        // the detail screen goes up to ItemsActivity, and the category screen to HomeActivity.
        assertEquals(ItemsActivity.class.getName(), detail.getSupportParentActivityIntent().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), items.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
