/*
 * Runs the app from its launcher as a user who waits, saving a picture of each screen. The server
 * starts first, and the launcher activity is found through the package manager rather than named.
 * The main looper is advanced by hand through the splash's timing, then the next activity is built
 * from the intent the splash started.
 */
package com.dalvetix.wifispeedtest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import speedserver.SpeedTestServer;

/**
 * The README's start command: starts the speed-test server stand-in, launches the manifest's launcher
 * activity under Robolectric and follows the app as a user who waits, printing each screen's name and
 * writing a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        SpeedTestServer.start(SpeedTestServer.DEFAULT_PORT);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent follows whatever activity the manifest marks, so a change
        // there needs no change here.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                .setup().get();
        // the logo and the name have faded in
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        show(splash);
        // the 5-second ad wait ends with no ad, and the main screen opens
        ShadowLooper.idleMainLooper(2200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // One second lets the main screen's posted work and first layout run before the picture.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        show(main);
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Under the configured w360dp-h640dp at xhdpi (density 2) the decor view is 720 by 1280
        // px; NATIVE graphics mode makes draw put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = activity.getClass().getSimpleName();
        // Relative to the working directory; mkdirs creates target/screens when it is missing.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality 100 has no effect; a false return fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screen: " + name + " -> " + out.getPath());
    }
}
