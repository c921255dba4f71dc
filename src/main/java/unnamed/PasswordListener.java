/*
 * Receives the password once WifiPasswordFragment has accepted it as valid.
 */
package unnamed;

public interface PasswordListener {
  void onPasswordEntered(String password);
}
