/*
 * Callback that is given a NearbyClient to act on, through its single run method.
 */
package unnamed;

interface ClientAction {
  void run(NearbyClient nearbyClient);
}
