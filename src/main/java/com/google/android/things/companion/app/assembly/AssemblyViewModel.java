/*
 * Keeps the assembly flow's kit choice in a view model, so the choice survives configuration
 * changes. onKitSelected records the picked type and at once looks up its kit info in a repository
 * built from the application.
 */
package com.google.android.things.companion.app.assembly;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import unnamed.KitRepository;
import unnamed.KitSelectionListener;

/** Holds the kit type and kit info picked during assembly */
public class AssemblyViewModel extends AndroidViewModel implements KitSelectionListener {
  /**
   * Stays null until a kit type is picked.
   */
  public KitTypeInfo kitType;
  /**
   * Loaded by id each time a kit type is set, so it always matches kitType. It can still be null
   * if the repository has no kit for that id.
   */
  public KitInfo kitInfo;

  private final KitRepository kitRepository;

  public AssemblyViewModel(Application application) {
    super(application);
    kitRepository = new KitRepository(application);
  }

  @Override
  public final void onKitSelected(KitTypeInfo kitType) {
    // A null kitType is stored first and then fails at getId below, which leaves kitInfo
    // unchanged.
    this.kitType = kitType;
    // The load is synchronous; the caller waits for the repository.
    kitInfo = kitRepository.getKitInfo(kitType.getId());
  }
}
