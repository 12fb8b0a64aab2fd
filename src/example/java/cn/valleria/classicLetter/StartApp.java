/*
 * Launches the splash activity under Robolectric, follows the intent it starts into MainActivity,
 * then inspects the resulting window. The main looper is drained after each step so that posted
 * work runs before anything is read. The decor view is walked depth first to print the texts on
 * screen, and the same view is drawn into an ARGB bitmap that is written out as a PNG.
 */
package cn.valleria.classicLetter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valleria.kkcore.ad.KKSplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as its launcher does (mvn -B -Pstart test): the splash goes on
 * to the main screen, whose visible texts are printed and whose picture is saved to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        KKSplashActivity splash = Robolectric.buildActivity(KKSplashActivity.class).setup().get();
        // Runs the splash's posted main-thread work; if no activity has been started by then,
        // getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getClassName());
        // Building MainActivity from the captured intent gives it whatever extras the splash put
        // there.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The banner is moved into its container 100 ms after start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        View root = activity.getWindow().getDecorView().getRootView();
        printTexts(root);
        // At 360 by 640 dp with xhdpi's 2x density the window is 720 by 1280 pixels; a zero width
        // or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // Pages of the pager that lie off screen are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Shown: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
