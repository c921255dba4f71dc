/*
 * Collects dialog settings in fields and builds an AppAlertDialog from them. Setters return the
 * builder so calls chain, the int overloads look up their text through the context, and create
 * applies only the parts that were set. show is create followed by showing the result.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The support AlertDialog.Builder: collects a title, a view, buttons and cancelability, and builds
 * an {@link AppAlertDialog} from them.
 */
public class DialogBuilder {
    private final Context context;
    /**
     * Passed unchanged to every AppAlertDialog this builder creates.
     */
    private final int theme;
    private CharSequence title;
    private View view;
    /**
     * Null means no positive button. A later call replaces both the text and the listener.
     */
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Dialogs can be cancelled unless setCancelable(false) is called.
     */
    private boolean cancelable = true;

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The text is looked up at call time, so an unknown resource id throws here, not in
        // create.
        return setPositiveButton(context.getText(textId), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(textId), listener);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** A button set with a null listener still shows and simply closes the dialog. */
    public AppAlertDialog create() {
        // Each call builds a new dialog, so calling create twice gives two separate dialogs with
        // the same settings.
        AppAlertDialog dialog = new AppAlertDialog(context, theme);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (view != null) {
            dialog.setView(view);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        // Always applied, so the default of true holds when setCancelable was never called.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public AppAlertDialog show() {
        AppAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
