// Stands in for the Android device that starts the app: it runs the launcher activity under Robolectric.
package roid.spikesroid.wifi_mouse_remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test of the app: the device's part of a start, run on demand with -Dtest=StartApp. It
 * points the app at 127.0.0.1 as a user would in its settings, starts the manifest's launcher
 * activity from its MAIN intent, taps the first-run dialog's OK, keeps it running for start.seconds
 * (default 25), taps a key and drags the wheel, then prints the title, dialogs and toasts and
 * draws the screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<String> toasts = new ArrayList<>();
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so it reads the address at start; on a device the
        // user types it in the settings screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("auto_text", "127.0.0.1").commit();

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        main.setClassName(launcher.packageName, launcher.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), main).setup().get();
        // On a first run the features dialog waits for its OK, which connects; a user taps it.
        run(1000);
        Dialog first = ShadowDialog.getLatestDialog();
        if (first != null && first.isShowing() && first.findViewById(R.id.canbtn) != null) {
            first.findViewById(R.id.canbtn).performClick();
        }
        run(Integer.getInteger("start.seconds", 25) * 1000);

        // A key tap and a wheel drag, delivered as the screen would deliver them.
        activity.findViewById(R.id.leftclick).performClick();
        View wheel = activity.findViewById(R.id.wheel);
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Sent straight to the wheel view, skipping the activity and parent views a device's
            // screen would route through; y runs 20, 40, 60, 80 at x 10, 50 ms apart.
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, actions[i], 10, 20 + i * 20, 0));
        }
        run(3000);

        System.out.println("launcher: " + launcher.name);
        System.out.println("title: " + ((TextView) activity.findViewById(R.id.textView_titllename)).getText().toString().replace('\n', ' '));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            List<String> texts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog" + (dialog.isShowing() ? " (showing): " : ": ") + String.join(" | ", texts));
        }
        for (String toast : toasts) {
            System.out.println("toast: " + toast);
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File picture = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + picture.getAbsolutePath());
    }

    // Lets real time pass for the background tasks and the same time on the main looper's clock.
    private void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            // Robolectric's main looper runs posted work only when idled, unlike a device's, so
            // tasks due inside a step wait up to 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                toasts.add(ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
