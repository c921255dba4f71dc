/*
 * One app-wide loader: start records a request as its view's latest, decodes on AsyncTask's pool,
 * then posts to the main thread, where the result is shown only if no newer request for that view
 * came in. Bitmaps from Uris and assets are cached by source string; resources and circle-cropped
 * results are not cached. Failures are logged and leave the view unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads images into ImageViews off the main thread: a drawable resource, a Uri (http, https,
 * content, file, android.resource) or an asset path. Decoded pictures are kept in memory, so a
 * list showing the same picture again does not read it again; a view that gets a new request
 * drops the result of the old one.
 */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static ImageLoader instance;

    private final Context context;
    /** The latest request of each view; older results for the view are dropped. */
    private final Map<ImageView, ImageRequest> latestRequests = new WeakHashMap<>();
    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };

    private ImageLoader(Context context) {
        this.context = context;
    }

    /** The one loader of the app. */
    public static synchronized ImageLoader getRetriever(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /** A request for an image shown in the given activity. */
    public ImageRequest get(Activity activity) {
        return new ImageRequest(this);
    }

    /** A request for an image shown in the given screen. */
    public static ImageRequest with(BaseScreen screen) {
        // Needs the screen attached: a detached screen's getContext returns null, which
        // getRetriever cannot use.
        return getRetriever(screen.getContext()).get(screen.getActivity());
    }

    /**
     * Loads an image of the kit catalogue: a string with a scheme is a Uri, any other string a
     * path in the app's assets. Null clears the view.
     */
    public static void load(ImageView view, String image) {
        new ImageRequest(getRetriever(view.getContext())).load(image).into(view);
    }

    /** Drops the pictures kept in memory. */
    public void clearMemory() {
        memoryCache.evictAll();
    }

    /** Decodes the request's image in the background and then shows it in the view. */
    void start(final ImageRequest request, final ImageView view) {
        // Recorded first, so that this request, even one with a null source, outranks any older
        // load still running.
        latestRequests.put(view, request);
        // A null source clears the view at once; being recorded above, it also makes an older load
        // that finishes later be dropped.
        if (request.source == null) {
            view.setImageDrawable(null);
            return;
        }
        final Context viewContext = view.getContext();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Drawable drawable = decode(viewContext, request);
                TaskExecutors.MAIN_THREAD.execute(new Runnable() {
                    @Override
                    public void run() {
                        // A newer request for the view, or a failed load, leaves it as it is.
                        if (drawable != null && latestRequests.get(view) == request) {
                            // Removed once shown, so the map keeps no entry for a view whose image
                            // is done.
                            latestRequests.remove(view);
                            show(request, view, drawable);
                        }
                    }
                });
            }
        });
    }

    private Drawable decode(Context viewContext, ImageRequest request) {
        try {
            Drawable drawable;
            // An Integer source is a drawable resource, loaded through the view's context so the
            // view's theme applies; anything else becomes a bitmap.
            if (request.source instanceof Integer) {
                drawable = viewContext.getDrawable((Integer) request.source);
            } else {
                drawable = new BitmapDrawable(viewContext.getResources(), bitmapOf(request.source));
            }
            // The crop runs on every load, on top of the cached bitmap, so the cache holds only
            // uncropped pictures.
            if (request.options != null && request.options.circleCrop != null) {
                drawable = new BitmapDrawable(viewContext.getResources(),
                        request.options.circleCrop.transform(drawable));
            }
            return drawable;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Could not load " + request.source, e);
            return null;
        }
    }

    private Bitmap bitmapOf(Object source) throws IOException {
        // The key is the source's toString, a Uri's text or an asset path, so the same picture
        // requested again is served from memory after its first decode.
        String key = source.toString();
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        InputStream in = open(source);
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        // decodeStream returns null for data it cannot read; the IOException sends that to
        // decode's catch, which logs and returns null.
        if (bitmap == null) {
            throw new IOException("Not a picture: " + key);
        }
        memoryCache.put(key, bitmap);
        return bitmap;
    }

    private InputStream open(Object source) throws IOException {
        if (source instanceof Uri) {
            Uri uri = (Uri) source;
            String scheme = uri.getScheme();
            // Only http and https go over the network; content, file and android.resource Uris go
            // to the ContentResolver.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection connection =
                        (HttpURLConnection) new URL(uri.toString()).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                return connection.getInputStream();
            }
            return context.getContentResolver().openInputStream(uri);
        }
        // Any other source is taken as a path inside the app's assets.
        return context.getAssets().open((String) source);
    }

    private static void show(ImageRequest request, ImageView view, Drawable drawable) {
        if (request.transition != null) {
            request.transition.apply(view, drawable);
        } else {
            view.setImageDrawable(drawable);
        }
        // Animated drawables are started only once they are in the view; otherwise they would stay
        // on their first frame.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
