package unnamed;
import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void appName() {
    assertEquals("Things Companion", RuntimeEnvironment.getApplication().getString(com.google.android.things.companion.R.string.app_name));
  }
}
