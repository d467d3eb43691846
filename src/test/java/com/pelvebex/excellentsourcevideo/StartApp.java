/*
 * Drives the launch chain one activity per step. Each intent is built into a Robolectric activity
 * and the main looper is idled. The activity's decor view is then walked for visible texts and
 * drawn into a PNG, and the next intent it started becomes the next step. stopped() reduces a
 * failure to its deepest cause and prints only the frames outside the test harness.
 * TestApp.startStop is set when the Application's onCreate threw; it is reported before the loop
 * but does not end it.
 */
package com.pelvebex.excellentsourcevideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app from its manifest's launcher under Robolectric. The app's
 * Application is created from the manifest, then each activity that comes to the front is printed with its
 * visible texts and saved as a PNG under target/start/, until no other activity is started or the app stops;
 * a stop prints where and why.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This is a relative path, resolved against the working directory. mkdirs returns false
        // when the folder already exists, and that result is ignored.
        File out = new File("target/start");
        out.mkdirs();
        // If the package declares no launcher this is null: the loop does not run, and only the
        // closing line is printed.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("App created: " + RuntimeEnvironment.getApplication().getClass().getName());
        if (com.pelvebex.excellentsourcevideo.app.TestApp.startStop != null) {
            stopped("App.onCreate (the launcher is started after it all the same)",
                    com.pelvebex.excellentsourcevideo.app.TestApp.startStop);
        }
        // At most ten steps are run, so a chain of activities that keep starting one another still
        // ends.
        for (int step = 1; intent != null && step <= 10; step++) {
            String name = intent.getComponent().getClassName();
            Activity activity;
            try {
                // The intent is passed so the activity sees its own extras. asSubclass throws if
                // the component is not an Activity, and the catch below reports that.
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                        .setup().get();
                // This runs main-thread tasks posted up to five seconds ahead, so activities
                // started from delayed callbacks are recorded too.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            } catch (Throwable e) {
                stopped(name, e);
                return;
            }
            System.out.println("== " + step + ". " + name + (activity.isFinishing() ? " (finishing)" : ""));
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("   texts: " + texts);
            File png = new File(out, step + "-" + activity.getClass().getSimpleName() + ".png");
            screenshot(root, png);
            System.out.println("   screenshot: " + png.getPath());
            // A null result means this activity started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("No further activity was started.");
    }

    private static void stopped(String where, Throwable e) {
        Throwable cause = e;
        // The loop follows getCause down to the innermost exception, which is the one printed.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        System.out.println("STOPPED in " + where + ": " + cause);
        // Frames are printed from the top down, stopping at the first frame of this class or
        // JUnit. Robolectric and com.google frames are skipped along the way.
        for (StackTraceElement element : cause.getStackTrace()) {
            String name = element.getClassName();
            if (name.equals(StartApp.class.getName()) || name.startsWith("org.junit")) {
                break;
            }
            if (!name.startsWith("org.robolectric") && !name.startsWith("com.google")) {
                System.out.println("   at " + element);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is pruned at its root.
        if (!view.isShown()) {
            return;
        }
        // Only TextViews (buttons and edit fields included) with non-empty text are recorded.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(View root, File png) throws Exception {
        // createBitmap throws on a zero size, so a view that has not been laid out still gets a 1
        // by 1 image.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE the draw produces real pixels instead of an empty bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
