package com.google.android.things.companion.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the manifest's launcher activity, then each activity the app
 * starts by itself, saving each screen under target/screens/. Run it with
 * {@code mvn -q test -Dtest=StartApp}; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    File dir = new File("target/screens");
    dir.mkdirs();
    for (int step = 1; intent != null && step <= 4; step++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // Lets delayed work run, such as the splash moving on.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      File png = new File(dir, step + "-" + type.getSimpleName() + ".png");
      save(activity.getWindow().getDecorView(), png);
      System.out.println(type.getName() + " -> " + png);
      intent = shadowOf(app).getNextStartedActivity();
    }
  }

  private static void save(View view, File file) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(
        Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
