/*
 * Runs the launch path under Robolectric with native graphics, so drawing produces real pixels. It
 * lets LauncherActivity run for a second of looper time, then builds MainActivity from the intent
 * the launcher started. Last, it prints the texts a user would see and draws the window into a
 * PNG.
 */
package com.taldevio.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldevio.android.activity.LauncherActivity;
import com.taldevio.android.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as its launcher would: LauncherActivity, then the MainActivity
 * intent that it sends. Prints what the main screen shows and saves it to target/main-screen.png.
 * Run it with the README's start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test public void start() throws Exception {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    // Advances the main looper clock by one second so work the launcher posted with a delay runs;
    // the test expects an activity to have been started by then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    Intent intent = shadowOf(launcher).getNextStartedActivity();
    System.out.println("LauncherActivity started " + intent.getComponent().getClassName());

    // visible() attaches the window so the decor view is measured and laid out, which gives the
    // screenshot its size.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
    shadowOf(Looper.getMainLooper()).idle();
    View decor = main.getWindow().getDecorView();
    System.out.println("Main screen shows:");
    print(decor);

    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    // The path is relative to the working directory; the target folder must already exist or the
    // stream cannot open.
    File file = new File("target/main-screen.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  /**
   * Walks the tree depth first in child order and prints the non-empty text of every shown
   * TextView, which includes buttons and edit fields. A view that is not shown skips its whole
   * subtree.
   */
  private static void print(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
