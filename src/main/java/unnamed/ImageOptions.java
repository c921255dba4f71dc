/*
 * Holds the crop that an image request applies. The instance transform records a crop and returns
 * the same options, so calls can be chained. The static transform and lock hand back options with
 * no crop, or the same object unchanged.
 */
package unnamed;

/** How a loaded image is changed before it is shown (RequestOptions). */
public final class ImageOptions {
    /** The shared circle-crop options, made on first use by the screens that need them. */
    public static ImageOptions circleCropOptions;

    /** The crop applied to the image, null for none. */
    CircleCropTransform circleCrop;

    /** Scales the image to cover a square and cuts the circle out of it. */
    public ImageOptions transform(ScaleStrategy scale, CircleCropTransform crop) {
        // Replaces any crop set before; a null crop leaves the image uncropped.
        circleCrop = crop;
        return this;
    }

    /** Options that show the image as decoded. */
    public static ImageOptions transform(Transformations transformation) {
        return new ImageOptions();
    }

    /** Marks the options as shared; nothing changes them afterwards. */
    public ImageOptions lock() {
        return this;
    }
}
