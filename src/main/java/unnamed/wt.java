package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The support AlertDialog.Builder: {@link #a} holds the dialog's parts, a(int, l) and b(int, l)
 * set the positive and negative buttons, a() builds the dialog.
 */
public class wt {
    /** The AlertParams: the content view's layout (p) or the view itself (q), view spacing (r). */
    public final Params a = new Params();

    private final Context context;

    public wt(Context context) {
        this.context = context;
    }

    public wt a(int textId, DialogInterface.OnClickListener listener) {
        a.positiveText = textId;
        a.positiveListener = listener;
        return this;
    }

    public wt b(int textId, DialogInterface.OnClickListener listener) {
        a.negativeText = textId;
        a.negativeListener = listener;
        return this;
    }

    public Dialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (a.q != null) {
            builder.setView(a.q);
        } else if (a.p != 0) {
            builder.setView(a.p);
        }
        if (a.positiveText != 0) {
            builder.setPositiveButton(a.positiveText, a.positiveListener);
        }
        if (a.negativeText != 0) {
            builder.setNegativeButton(a.negativeText, a.negativeListener);
        }
        return builder.create();
    }

    /** The parts of the dialog, under the names the callers set. */
    public static final class Params {
        public int p;
        public View q;
        public boolean r;
        int positiveText;
        DialogInterface.OnClickListener positiveListener;
        int negativeText;
        DialogInterface.OnClickListener negativeListener;
    }
}
