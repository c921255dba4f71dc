package unnamed;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitInstructionInfo;
import com.google.android.things.companion.kitapi.data.KitTypeInfo;

import java.util.HashSet;
import java.util.List;

/**
 * Fragment presenting the different assemblable parts that exist in a particular {@link KitInfo}.
 * Each assemblable part is presented with an image, a title, a subtitle and a button to initiate
 * the part assembly process.
 *
 * Once the user has visited parts, the fragment shows the next button so the setup wizard can be
 * advanced.
 */
public class PartsSelectionFragment extends WizardPage {
  private KitTypeInfo kitTypeInfo;

  public KitInfo kitInfo;

  private List<KitInstructionInfo> instructions;

  /**
   * Holds the titles of parts the user has opened. It survives recreation through
   * onSaveInstanceState, and its size drives the next button in configurePage.
   */
  public HashSet<String> visitedInfos;

  /**
   * Holds the time of the first part selection in milliseconds. 0 means no part has been opened
   * yet, so no timing event is logged.
   */
  public long startTime;

  private PartsAdapter adapter;

  public static WizardPage newInstance(KitTypeInfo kitTypeInfo, KitInfo kitInfo) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("kit_info", kitInfo);
    bundle.putParcelable("kit_type_info", kitTypeInfo);
    PartsSelectionFragment fragment = new PartsSelectionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);

    Bundle argsBundle = arguments;
    if (argsBundle == null) {
      throw new IllegalStateException(
          "Fragment has no arguments! Use newInstance() to provide appropriate values.");
    }

    if (savedInstance != null) {
      // The set is restored before the null check below, so a saved set is kept. The cast relies
      // on onSaveInstanceState having stored a HashSet.
      this.visitedInfos = (HashSet) savedInstance.getSerializable("visited_kit_instruction_infos");
    }
    this.kitInfo = argsBundle.getParcelable("kit_info");
    this.kitTypeInfo = argsBundle.getParcelable("kit_type_info");
    // kitInfo must be present in the arguments, otherwise this line throws.
    this.instructions = kitInfo.getInstructions();
    if (this.visitedInfos == null) {
      // Initialize visited instructions if no saved instance
      visitedInfos = new HashSet<>();
    }
    // The adapter shares this list and counts parts with steps from it.
    this.adapter = new PartsAdapter(this, this.instructions);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_parts_selection, container, false);
  }

  @Override
  public String getScreenName() {
    return "parts_selection";
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    RecyclerView recyclerView = view.findViewById(R.id.instructions);
    recyclerView.setAdapter(this.adapter);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("visited_kit_instruction_infos", this.visitedInfos);
  }

  @Override
  public void configurePage(WizardPageBuilder builder) {
    IToolbar toolbar = builder.getToolbar();
    toolbar.setHomeVisible(false);
    toolbar.setHomeAsUpEnabled(false);
    builder.setTitle(R.string.parts_selection_title);
    builder.setBackButtonVisible(true);
    // With no visited parts, only the next text is cleared.
    if (this.visitedInfos.size() > 0) {
      navigator.setNextButtonText(R.string.next_step_completed);
      navigator.setNextButtonVisible(true);

      boolean completed;
      // Completion compares counts only. Visiting 3 of 3 parts with steps counts as completed.
      // Visits are keyed by title, so parts that share a title count once.
      long visitedCount = visitedInfos.size();

      // Compare against the number of parts that have instruction steps.
      Fluent fluent = Fluent.from(this.adapter.instructions);
      Iterable iterable = fluent.get();
      iterable = Checks.filter(iterable, HasStepsPredicate.INSTANCE);
      Iterable partsWithSteps = Fluent.from(iterable).get();
      completed = visitedCount == Checks.count(partsWithSteps);

      if (completed) {
        navigator.setNextStyle(R.color.accent);
      } else {
        navigator.setNextStyle(R.color.action_button_enabled);
      }
    } else {
      navigator.setNextButtonText(0);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    navigator.setNextStyle(R.color.action_button_enabled);
  }

  @Override
  public boolean onBackPressed() {
    DeviceSetupEvent event = new DeviceSetupEvent("DEVICE_ASSEMBLY_SKIPPED");
    NearbySetupUtils.logEvent(event);
    // Returning false leaves back navigation to the wizard after the skip is logged.
    return false;
  }

  @Override
  public boolean onNextPressed() {
    DeviceSetupEvent completedEvent = new DeviceSetupEvent("DEVICE_ASSEMBLY_COMPLETED");
    NearbySetupUtils.logEvent(completedEvent);

    // Elapsed time is measured from the first part selection. It is skipped when no part was ever
    // opened.
    if (this.startTime > 0L) {
      String kitName = this.kitTypeInfo.getName();
      long elapsedTime = System.currentTimeMillis() - this.startTime;
      DeviceAssemblyCompleteEvent timingEvent = new DeviceAssemblyCompleteEvent(
          NearbySetupUtils.buildEventNameUpper(kitName), elapsedTime);
      NearbySetupUtils.logEvent(timingEvent);
    }

    // Returning false lets the wizard advance.
    return false;
  }
}
