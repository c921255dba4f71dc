package unnamed;

/** How an image is fitted before it is cropped. */
public enum ScaleStrategy {
    /** Scaled to cover the whole target, the overflow cut off (center crop). */
    CENTER_OUTSIDE
}
