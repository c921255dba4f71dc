/*
 * Lists the kit types from KitRepository in a RecyclerView through KitTypesAdapter and passes a
 * chosen kit up to the enclosing screen. onKitSelected uses KitSelectionPageFactory.findInstance,
 * which checks the parent fragment first and then the activity for a KitSelectionListener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.kitapi.data.KitTypeInfo;

/** Page that lists the available kit types. */
public final class KitTypesListFragment extends WizardPage implements KitSelectionListener {
  @Override
  public final String getScreenName() {
    return "kit_types_list";
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_sample_app_picker, container, false);
  }

  @Override
  public final void onViewCreated(final View view, Bundle savedInstanceState) {
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

    KitRepository kitRepository = new KitRepository(getContext());
    // A new adapter is built from the repository's list each time the view is created.
    recyclerView.setAdapter(
        new KitTypesAdapter(this, kitRepository.getKitTypes()));
  }

  @Override
  public final void configurePage(WizardPageBuilder builder) {
    builder.getHeader().setVisible(false);
    builder.setNextButtonText(0);
    builder.setImage(0);
  }

  @Override
  public final void onKitSelected(KitTypeInfo kitTypeInfo) {
    // findInstance returns null when neither the parent fragment nor the activity implements
    // KitSelectionListener, so one of them must. This fragment itself is not checked, so the call
    // never forwards back to it.
    KitSelectionPageFactory.findInstance(this, KitSelectionListener.class)
        .onKitSelected(kitTypeInfo);
  }
}
