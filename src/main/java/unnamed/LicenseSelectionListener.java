package unnamed;

/** Callback for when a license is selected. */
public interface LicenseSelectionListener {
  /** Called when license selection has occurred. */
  void onLicenseSelected(LicenseEntry license);
}
