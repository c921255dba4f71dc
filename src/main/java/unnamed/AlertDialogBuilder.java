/*
 * Collects dialog settings in P and turns them into a framework AlertDialog in create. The button
 * setters record a text id and a listener, then return the builder so calls can be chained. create
 * copies over only what was set, and a view object takes priority over a layout id.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** The support AlertDialog.Builder. */
public class AlertDialogBuilder {
    /** The AlertParams. */
    public final AlertParams P = new AlertParams();

    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        P.positiveText = textId;
        P.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        P.negativeText = textId;
        P.negativeListener = listener;
        return this;
    }

    public Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A set mView wins. mViewLayoutResId is used only when no view is set and the id is
        // non-zero; with neither, the dialog has no custom view.
        if (P.mView != null) {
            builder.setView(P.mView);
        } else if (P.mViewLayoutResId != 0) {
            builder.setView(P.mViewLayoutResId);
        }
        // A text id of zero means the button was never set, so no button is added.
        if (P.positiveText != 0) {
            builder.setPositiveButton(P.positiveText, P.positiveListener);
        }
        if (P.negativeText != 0) {
            builder.setNegativeButton(P.negativeText, P.negativeListener);
        }
        return builder.create();
    }

    /** The parts of the dialog, under the names the callers set. */
    public static final class AlertParams {
        public int mViewLayoutResId;
        public View mView;
        public boolean mViewSpacingSpecified;
        int positiveText;
        DialogInterface.OnClickListener positiveListener;
        int negativeText;
        DialogInterface.OnClickListener negativeListener;
    }
}
