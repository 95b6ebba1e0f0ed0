/*
 * Launches the app as the system would, under Robolectric with native graphics, and reports where
 * it ends up. The launcher activity comes from the manifest. After it is set up, each finishing
 * screen is followed to the activity it started, for ten seconds. The final screen's texts, and
 * those of any dialog showing, are printed. target/start.png gets the screen, with the dialog
 * drawn over it on a dimmed background.
 */
package com.obvario.xiangzhi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: brings the backend replacement up and launches the manifest's launcher activity under Robolectric,
 * which then follows its own flow (splash, the agreement on a first run, the token check, then the login choice or
 * the main tabs). Prints the screen it reaches and writes target/start.png. Run it as the README says.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTest {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user grants the permissions that the system dialog asks for
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), PackageManager.GET_META_DATA);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.name);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // Ten one-second steps. A screen is left only when it is finishing and has started
        // another, so a screen that starts something but stays open is kept.
        for (int step = 0; step < 10; step++) {
            wait(Duration.ofSeconds(1));
            if (screen.isFinishing() && shadowOf(screen).peekNextStartedActivity() != null) {
                screen = follow(screen);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is treated as the top view. Otherwise the screen's decor view is both
        // the screen and the top, and the checks below compare against it.
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        System.out.println("[start] screen: " + screen.getClass().getName()
                + (shown != screen.getWindow().getDecorView() ? " with a dialog" : ""));
        System.out.println("[start] texts: " + texts(screen.getWindow().getDecorView()));
        if (shown != screen.getWindow().getDecorView()) {
            System.out.println("[start] dialog texts: " + texts(shown));
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw(screen.getWindow().getDecorView(), shown).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture: " + png.getAbsolutePath());
    }

    private static Bitmap draw(View screen, View top) {
        // max(1, …) keeps both dimensions positive, which createBitmap requires, even for a view
        // that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != screen) {
            // Black at alpha 0x80 dims the screen by half, then the dialog is drawn centred over
            // it.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        return bitmap;
    }
}
