package unnamed;

/** Contract between the app's main and the implementation of sign in. */
public interface SignInListener {
  // Callback when sign in is successful.
  void onSignedIn();

  // Callback when sign in is not successful.
  void onSignInCancelled();

  // Callback when sign in has an SDK failure.
  void onSignInFailed();

  // Callback when sign in begins.
  void onSignInStarted();
}
