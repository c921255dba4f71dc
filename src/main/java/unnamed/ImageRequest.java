/*
 * Collects the source, options and transition of one image load through chained setters, each of
 * which returns the same request. into then hands the whole request and the target view to the
 * loader. Setters overwrite earlier values, so the last load call decides the source.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * One image to load (a RequestBuilder): where it comes from, how it is cropped and how it
 * appears. Nothing is read until {@link #into(ImageView)}.
 */
public final class ImageRequest {
    private final ImageLoader loader;
    /** A Uri, a drawable resource id or an asset path; null clears the view. */
    Object source;
    ImageOptions options;
    DrawableTransition transition;

    ImageRequest(ImageLoader loader) {
        this.loader = loader;
    }

    /**
     * The kind of drawable wanted. Every source is decoded to a drawable, and one that animates is
     * started once shown, so the kind needs no handling of its own.
     */
    public ImageRequest as(Class<?> drawableClass) {
        return this;
    }

    public ImageRequest load(Uri uri) {
        source = uri;
        return this;
    }

    public ImageRequest load(int drawableRes) {
        source = drawableRes;
        return this;
    }

    /** A string with a scheme is a Uri; any other is an asset path. */
    public ImageRequest load(String image) {
        // A null or empty string clears the source, so the view ends up cleared.
        if (TextUtils.isEmpty(image)) {
            source = null;
        } else if (Uri.parse(image).getScheme() != null) {
            // For example "file:icon.png" has the scheme "file" and becomes a Uri, while
            // "kits/icon.png" has no scheme and stays an asset path.
            source = Uri.parse(image);
        } else {
            source = image;
        }
        return this;
    }

    public ImageRequest apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public ImageRequest transition(DrawableTransition transition) {
        this.transition = transition;
        return this;
    }

    public void into(ImageView view) {
        // Passes this request object itself to the loader along with the view.
        loader.start(this, view);
    }
}
