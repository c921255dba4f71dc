/*
 * A fragment that owns one Dialog. onStart creates the dialog on the first start and shows it,
 * onStop hides it, onDestroy dismisses it, and a dismiss by the user removes the fragment. The
 * destroying flag keeps the dismiss caused by onDestroy from starting a second removal.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The support DialogFragment: a screen without a view that shows the dialog built by
 * {@link #onCreateDialog()} while it is started, and removes itself once the dialog is dismissed.
 */
public class DialogFragment extends BaseScreen implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    /** Set while the fragment goes away by itself, so the dismiss then removes nothing. */
    private boolean destroying;

    /** onCreateDialog: builds the dialog this fragment shows. */
    public Dialog onCreateDialog() {
        return new Dialog(getActivity());
    }

    /** show: adds this fragment under the tag; the dialog appears once it starts. */
    public final void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is created once, so a restart after onStop shows the same dialog again.
        if (dialog == null) {
            dialog = onCreateDialog();
            // With this fragment as the listener, onDismiss runs for every dismissal of the
            // dialog.
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        destroying = true;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // isAdded stops a removal when the fragment is no longer attached to a manager.
        if (!destroying && isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
