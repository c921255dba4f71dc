/*
 * Adds or replaces a frame listener on the manager's executor, so the map changes when the task
 * runs, not when addFrameListener returns.
 */
package unnamed;

/**
 * Task to register a callback in a background thread.
 */
final class RegisterListenerTask implements Runnable {
    private final NearbyConnectionsManager manager;
    private final SetupFrameType frameType;
    private final FrameListener listener;

    @Override
    public final void run() {
        if (manager.frameListeners.containsKey(frameType)) {
            manager.frameListeners.get(frameType);
        }
        // put keeps one listener per frame type; a second registration for the same type replaces
        // the first.
        manager.frameListeners.put(frameType, listener);
    }

    RegisterListenerTask(NearbyConnectionsManager manager, SetupFrameType frameType,
                   FrameListener listener) {
        this.manager = manager;
        this.frameType = frameType;
        this.listener = listener;
    }
}
