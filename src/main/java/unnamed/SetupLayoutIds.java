package unnamed;

public final class SetupLayoutIds {
    /**
     * A compile-time constant: callers inline the value, so changing it requires recompiling them.
     */
    public static final int layoutId = 2131755243;
}
