package unnamed;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.libraries.social.licenses.LicenseActivity;

/** Runnable that scrolls the license text to the line holding a given offset. */
public final class ScrollToOffsetTask implements Runnable {
  private final LicenseActivity activity;
  private final int offset;
  private final ScrollView scrollView;

  public ScrollToOffsetTask(LicenseActivity activity, int offset, ScrollView scrollView) {
    this.activity = activity;
    this.offset = offset;
    this.scrollView = scrollView;
  }

  @Override
  public final void run() {
    TextView textView = activity.findViewById(R.id.license_text_view);
    // Calculate the position of the exact line to which we want to scroll.
    int line = textView.getLayout().getLineForOffset(offset);
    // Pixel top of the line holding the offset; scrolling there with x kept at 0 puts that line at
    // the top edge.
    int lineTop = textView.getLayout().getLineTop(line);
    scrollView.scrollTo(0, lineTop);
  }
}
