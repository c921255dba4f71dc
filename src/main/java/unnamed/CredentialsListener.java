/*
 * Callback that receives the chosen network config and the password typed for it.
 */
package unnamed;

public interface CredentialsListener {

  void onCredentialsEntered(WifiNetworkConfig network, String password);
}
