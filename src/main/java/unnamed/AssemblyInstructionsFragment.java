/*
 * Shows the steps of one kit instruction in a pager, one step per page, and keeps the wizard's
 * back, next and progress controls in step with the current page. newInstance stores the kit and
 * instruction as arguments, and onCreate reads them back, stopping if no instruction is present.
 * onViewCreated puts a StepsPagerAdapter over the steps into the pager and posts the toolbar
 * title. Between onStart and onStop the fragment listens for page changes, so each new page
 * refreshes the buttons and progress and logs a screen view. Back and next presses move the pager
 * by one page, and next on the last step ends the page.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.things.companion.kitapi.data.KitInfo;
import com.google.android.things.companion.kitapi.data.KitInstructionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment displaying assembly instructions for the currently selected part in {@link KitInfo}.
 * These instructions provide a step-by-step walk through of how to assemble the part and can have
 * any number of steps. These steps are displayed one at a time in a {@link ViewPager} and can be
 * traversed by using the back and next navigation controls.
 */
public final class AssemblyInstructionsFragment
        extends WizardPage
        implements KitInstructionSource, PageChangeListener {
  /**
   * Only onNextPressed reads this, and only on the last step, to tell an additional-steps
   * instruction from an ordinary part.
   */
  private KitInfo kitInfo;
  private KitInstructionInfo instructionInfo;
  /**
   * Set in onViewCreated. getScreenName, onStart, onStop and the navigation helpers read mCurItem from
   * it, so none of them can run before the view exists.
   */
  private ViewPager viewPager;

  /** Creates a new instance of AssemblyInstructionsFragment. */
  public static AssemblyInstructionsFragment newInstance(
      KitInfo kitInfo, KitInstructionInfo instructionInfo) {
    // These keys must match the ones onCreate reads, or onCreate finds no instruction and throws.
    Bundle bundle = new Bundle();
    bundle.putParcelable("kit_info", kitInfo);
    bundle.putParcelable("kit_instruction_info", instructionInfo);

    AssemblyInstructionsFragment fragment = new AssemblyInstructionsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = this.arguments;
    if (arguments != null) {
      this.kitInfo = arguments.getParcelable("kit_info");
      this.instructionInfo = arguments.getParcelable("kit_instruction_info");
    }
    // Only the instruction is checked here; a missing kitInfo gets through and is first used in
    // onNextPressed.
    if (this.instructionInfo == null) {
      throw new IllegalStateException(
          "No kit instructions in arguments! Use newInstance() to provide appropriate values.");
    }
  }

  @Override
  public String getScreenName() {
    // mCurItem counts from zero, so the name uses one-based steps: the third page of five gives
    // currentStep 3 and stepCount 5.
    int currentStep = viewPager.mCurItem + 1;
    int stepCount = instructionInfo.getSteps().size();
    String shortTitle = instructionInfo.getShortTitle();
    return NearbySetupUtils.buildEventName(
        "assembly_instructions", shortTitle, currentStep, stepCount);
  }

  @Override
  public KitInstructionInfo getInstruction() {
    return instructionInfo;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_assembly_instruction, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    viewPager = view.findViewById(R.id.instructions_pager);
    ViewPager pager = viewPager;
    // The adapter gets this fragment and the instruction's step list, one page per step.
    StepsPagerAdapter adapter = new StepsPagerAdapter(this, instructionInfo.getSteps());

    // Drop the pages of any previous adapter and reset the pager.
    if (pager.mAdapter != null) {
      // The old adapter is detached from the pager's observer first, so destroying its pages does
      // not report changes back to this pager.
      pager.mAdapter.setViewPagerObserver(null);
      pager.mAdapter.startUpdate(pager);
      for (int i = 0; i < pager.mItems.size(); i++) {
        PagerItemInfo item = pager.mItems.get(i);
        pager.mAdapter.destroyItem(pager, item.position, item.object);
      }
      pager.mAdapter.finishUpdate(pager);
      pager.mItems.clear();
      // Removing a child moves the later children down one index, so i is decremented to check the
      // same index again; decor children are kept.
      for (int i = 0; i < pager.getChildCount(); i++) {
        if (!((PagerLayoutParams) pager.getChildAt(i).getLayoutParams()).isDecor) {
          pager.removeViewAt(i);
          i--;
        }
      }
      pager.mCurItem = 0;
      pager.scrollTo(0, 0);
    }

    // Attach the steps adapter.
    pager.mAdapter = adapter;
    // The expected count is cleared while no adapter is attached, then set at 118 from the new
    // adapter's getCount.
    pager.mExpectedAdapterCount = 0;
    if (pager.mAdapter != null) {
      if (pager.mObserver == null) {
        pager.mObserver = new PagerObserver(pager);
      }
      pager.mAdapter.setViewPagerObserver(pager.mObserver);
      pager.mPopulatePending = false;
      // The earlier mFirstLayout value is saved before it is forced to true, because it decides
      // below whether to populate now or wait for layout.
      boolean wasFirstLayout = pager.mFirstLayout;
      pager.mFirstLayout = true;
      pager.mExpectedAdapterCount = pager.mAdapter.getCount();
      // A position restored from saved state wins: the pager jumps there without animation, and
      // the restore fields are cleared so they are used only once.
      if (pager.mRestoredCurItem >= 0) {
        pager.setCurrentItemInternal(pager.mRestoredCurItem, false, true);
        pager.mRestoredCurItem = -1;
        pager.mRestoredAdapterState = null;
        pager.mRestoredClassLoader = null;
      } else if (!wasFirstLayout) {
        pager.populate();
      } else {
        pager.requestLayout();
      }
    }

    String shortTitle = instructionInfo.getShortTitle();

    // Set toolbar title
    Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
    if (toolbar != null) {
      // The title is posted, so it is set on a later pass of the UI thread rather than inside
      // onViewCreated.
      toolbar.post(new ToolbarTitleRunnable(this, shortTitle));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    ViewPager pager = viewPager;
    // The listener list is created on first use, so the add cannot hit a null list.
    if (pager.mOnPageChangeListeners == null) {
      pager.mOnPageChangeListeners = new ArrayList<>();
    }
    // This pairs with the removal in onStop, so page events reach the fragment only while it is
    // started.
    pager.mOnPageChangeListeners.add(this);
  }

  @Override
  public void onPageSelected() {
    // Buttons and progress are refreshed before the screen view is logged, and getScreenName then
    // reports the newly selected step.
    updateNavigationButtons();
    updateProgress();

    Activity activity = getActivity();
    if (activity instanceof ToolkitScreenActivity) {
      ((ToolkitScreenActivity) activity).logScreenView();
    }
  }

  @Override
  public void onPageScrolled() {
  }

  @Override
  public void onStop() {
    super.onStop();
    ViewPager pager = viewPager;
    if (pager.mOnPageChangeListeners != null) {
      pager.mOnPageChangeListeners.remove(this);
    }
  }

  @Override
  public void onPageScrollStateChanged() {
  }

  @Override
  public void configurePage(WizardPageBuilder builder) {
    builder.getToolbar().setHomeVisible(true);
    updateNavigationButtons();
    updateProgress();
  }

  private void updateNavigationButtons() {
    // On the first step the previous-step title is hidden; on later steps it is shown together
    // with the back button.
    boolean isFirstStep = viewPager.mCurItem == 0;
    boolean isLastStep = isLastStep();

    if (isFirstStep) {
      navigator.setTitle(0);
      navigator.setTitleVisible(false);
    } else {
      navigator.setTitle(R.string.previous_instruction_step);
      navigator.setBackButtonVisible(true);
      navigator.setTitleVisible(true);
    }

    // Next
    if (isLastStep) {
      // The last step shows the completed text in the accent colour, while other steps show the
      // next-step text; next stays enabled in both cases.
      navigator.setNextButtonText(R.string.next_step_completed);
      navigator.setNextEnabled(true);
      navigator.setNextStyle(R.color.accent);
    } else {
      navigator.setNextButtonText(R.string.next_instruction_step);
      navigator.setNextEnabled(true);
      navigator.setNextStyle(R.color.action_button_enabled);
    }

    navigator.setNextButtonVisible(true);
  }

  private void updateProgress() {
    // Progress is one-based: page 0 of a four-step instruction shows 1 of 4.
    navigator.setProgress(viewPager.mCurItem + 1, instructionInfo.getSteps().size());
  }

  private boolean isLastStep() {
    // With an empty step list this compares against -1, so no page counts as the last step.
    return viewPager.mCurItem == instructionInfo.getSteps().size() - 1;
  }

  @Override
  public boolean onBackPressed() {
    // Back moves a step back; on the first step it is left to the wizard, which leaves the page.
    boolean isFirstStep = viewPager.mCurItem == 0;
    // Returning false only on the first step passes that back press to the wizard; every other
    // press stays on this page.
    viewPager.setCurrentItem(viewPager.mCurItem - 1);
    return !isFirstStep;
  }

  @Override
  public boolean onNextPressed() {
    if (isLastStep()) {
      List<KitInstructionInfo> instructionInfos = kitInfo.getAdditionalSteps();
      // Membership uses contains, so it depends on how KitInstructionInfo defines equality; a null
      // list makes every instruction an ordinary part.
      if (instructionInfos != null && instructionInfos.contains(instructionInfo)) {
        // For additional steps, the wizard handles the navigation.
        return false;
      } else {
        // For an ordinary part the last next press calls navigator.complete and reports the press
        // as handled.
        navigator.complete();
      }
    } else {
      viewPager.setCurrentItem(viewPager.mCurItem + 1);
    }
    return true;
  }
}
