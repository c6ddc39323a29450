/*
 * Opens the launcher activity, then each activity that the previous one starts by itself, and
 * stops once none starts within the polling window. For each screen it runs queued main-thread
 * work, prints every visible non-empty text in hierarchy order, and draws the decor view to a PNG
 * named after the screen's number and class. The local GameServer is started before the first
 * screen, so network calls made at start get answers.
 */
package com.evnevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a device would, with the server stand-in on this machine: the manifest's launcher screen,
 * then each screen the app opens by itself. Prints each screen's texts and writes its picture to
 * target/app-start/. Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Starts the local server and points RestClient at it before any screen is created.
        TestServer.get();
        // Registers Picasso's provider under this authority so that screens loading images through
        // Picasso can run.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.evnevel.com.squareup.picasso");
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, and then the loop never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File folder = new File("target/app-start");
        folder.mkdirs();
        for (int n = 1; intent != null; n++) {
            // The intent must name a component, since the screen class is read from it.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and becoming visible.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen " + n + ": " + screen.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            View decor = activity.getWindow().getDecorView();
            // The decor view must already be laid out with a nonzero size, or createBitmap throws;
            // NATIVE graphics mode makes draw produce real pixels.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            File file = new File(folder, n + "-" + screen.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file);
            intent = null;
            // Polls up to 50 times, each advancing the looper 100 ms, which is about 5 seconds of
            // looper time; it ends as soon as a started activity shows up, and a null result ends
            // the outer loop.
            for (int i = 0; i < 50 && intent == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // A real pause lets the server threads answer between looper runs.
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void printTexts(View view) {
        // isShown also excludes views whose ancestor is hidden.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first and pre-order, so texts print in the order the hierarchy holds them.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
