/*
 * Starts the activity named by the package's launch intent, as a launcher would, with native
 * graphics. It checks that the application is App and AppPreferences exists, then that the
 * settings fragment's view lies below the toolbar. Finally it draws the whole window into a bitmap
 * and writes it as a PNG.
 */
package com.melrovio.safechagring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppPreferences;
import unnamed.SettingsFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Starts the app as a launcher does and saves a picture of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
  @Test
  public void launcherShowsTheSettingsUnderTheToolbar() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    assertNotNull(AppPreferences.getInstance());
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The activity class is taken from the launch intent's component, so the test follows the
    // manifest's launcher entry rather than a fixed class.
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();

    View toolbar = activity.findViewById(R.id.toolbar);
    View settings = ((SettingsFragment) activity.getFragmentManager().findFragmentById(R.id.content))
        .getView();
    int[] toolbarAt = new int[2];
    int[] settingsAt = new int[2];
    toolbar.getLocationInWindow(toolbarAt);
    settings.getLocationInWindow(settingsAt);
    assertTrue(toolbar.getHeight() > 0 && settings.getHeight() > 0);
    // In window coordinates, the settings view's top must be at or below the toolbar's bottom; for
    // example, a toolbar at y 24 with height 56 needs settings at y 80 or more.
    assertTrue(settingsAt[1] >= toolbarAt[1] + toolbar.getHeight());

    View screen = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's measured size, and native graphics mode makes draw produce
    // real pixels.
    Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(picture));
    // The path is relative to the working directory, and FileOutputStream throws
    // FileNotFoundException if the target directory does not exist.
    try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
      assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
  }
}
