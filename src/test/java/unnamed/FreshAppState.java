/*
 * Nulls the static instance fields behind the app's getInstance calls and swaps in a new
 * background executor, so the next test's first call to each singleton builds a new one against
 * the new Application.
 */
package unnamed;

import com.google.android.things.companion.app.db.AppDatabase;
import com.google.android.things.companion.app.db.PiiAppDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps one class loader, and so the app's singletons, for all test classes of a run,
 * while each test gets a new Application. Before each Application is made, this drops the
 * singletons an earlier test left behind (databases, connection, fake board state, receivers,
 * worker threads), so every test starts as a freshly started process would. Robolectric finds
 * this as a service (META-INF/services).
 */
public final class FreshAppState implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    // Public fields are nulled directly; private ones go through clear.
    AppDatabase.INSTANCE = null;
    PiiAppDatabase.INSTANCE = null;
    ConnectionManager.instance = null;
    TestDeviceService.foregroundApp = null;
    // Shared worker threads: a task an earlier test left queued or stuck must not hold up this one.
    BackgroundExecutor.executor = ListeningExecutors.decorate(Executors.newSingleThreadExecutor());
    clear(TaskExecutor.class, "instance");
    // Private, and each holds the earlier test's Application or registrations.
    clear(LocalBroadcaster.class, "instance");
    clear(ServiceController.class, "instance");
  }

  /**
   * Sets a static field to null through reflection; setAccessible lets it reach private fields,
   * and set(null, null) is valid only for static ones.
   */
  private static void clear(Class<?> type, String name) {
    try {
      Field field = type.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      // A renamed or missing field fails the run at setup instead of letting state leak silently
      // into later tests.
      throw new AssertionError(e);
    }
  }
}
