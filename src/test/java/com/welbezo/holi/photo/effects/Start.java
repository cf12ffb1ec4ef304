/*
 * Asks the package manager for every activity in this package that answers ACTION_MAIN with
 * CATEGORY_LAUNCHER. It loads each by its class name, runs it through setup, draws its decor view
 * into a bitmap of the laid-out size, and writes that as a PNG at quality 100, printing one line
 * per activity.
 */
package com.welbezo.holi.photo.effects;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The start: each launcher activity of the manifest, brought to resumed, with a picture of its
 * window written to target/NAME.png. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void startLaunchers() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            View window = Robolectric.buildActivity(type).setup().get().getWindow().getDecorView();
            // A decor view of zero width or height would make createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // The path is relative, so target/ resolves against the working directory and must
            // already exist, or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + type.getName() + ": target/" + type.getSimpleName() + ".png");
        }
    }
}
