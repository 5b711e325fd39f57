/*
 * Boots the app the way a launcher tap would, under Robolectric, and dumps what the home screen
 * shows. The launch intent comes from the package manager, and the activity class is read from
 * that intent's component, so the test follows whichever activity the manifest marks as launcher.
 * The main looper is drained, every list row is freshly bound and its texts are printed through
 * texts(). Then the decor view is drawn into a bitmap that is written out as a PNG.
 */
package com.norrevik.a6packabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the Application that the manifest names (made by Robolectric),
 * then the manifest's LAUNCHER activity, resumed and settled. Prints the home rows and saves the
 * screen as target/home.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, so the
        // test stops before building anything; a package with no launcher gives a null intent and
        // fails here too.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty idle rounds with 50 ms pauses (about one second in all) give work posted from
        // other threads time to reach the main looper and be run; one idle only runs what is
        // already queued.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int row = 0; row < adapter.getItemCount(); row++) {
            // Binding straight through the adapter reaches every position, including rows the
            // RecyclerView has not laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
            System.out.println("row " + row + ": " + texts(holder.itemView));
        }
        View screen = activity.getWindow().getDecorView();
        // The size is the decor view's size after setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        // The path is relative to the working directory, and its target folder must already exist,
        // as it does in a Maven build; otherwise FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that joins each TextView's text in bracket form, in child order; a TextView
     * ends the walk on its branch. For example, a group holding a TextView "A" and a group with a
     * TextView "B" gives "[A][B]", and a view with no TextView under it gives "".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
