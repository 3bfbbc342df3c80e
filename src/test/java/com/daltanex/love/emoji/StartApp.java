/*
 * Launches StickersActivity the way the system would (Robolectric's setup runs create, start and
 * resume and makes it visible), waits until every laid-out grid cell holds a drawable, then draws
 * the window into a bitmap saved as target/app.png. StickersActivityTest reuses the two static
 * helpers after each of its tests.
 */
package com.daltanex.love.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the app as Android would, waits for the grid's images and saves the
 * screen as a PNG. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class).setup().get();
        waitForImages(activity.findViewById(R.id.id_grid_view));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode; the bitmap
        // takes the decor view's size, so the PNG covers the whole window.
        screen.draw(new Canvas(bitmap));
        File png = new File("target/app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app's first screen: " + png.getAbsolutePath());
    }

    /** Glide binds on the main looper once a load ends: runs it until every cell shows its image, for 5 s at most. */
    static void waitForImages(GridView grid) throws InterruptedException {
        // 200 rounds of a 25 ms sleep make the 5 s cap; the real sleep lets loads on other threads
        // finish, and idle then runs what they posted to the main looper.
        for (int i = 0; i < 200 && !imagesBound(grid); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static boolean imagesBound(GridView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.id_grid_picture)).getDrawable() == null) {
                return false;
            }
        }
        // Only laid-out children are checked, and an empty grid counts as not ready, so the wait
        // cannot end before the first cells exist.
        return grid.getChildCount() > 0;
    }
}
