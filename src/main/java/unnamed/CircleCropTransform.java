/*
 * Renders a drawable into a bitmap at its intrinsic size, then paints that bitmap through a
 * clamped shader into a square whose side is the shorter dimension. Only an anti-aliased circle
 * inscribed in that square is filled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** Cuts the largest centred circle out of an image; the parts outside it become transparent. */
public final class CircleCropTransform {

    /** The circle from a drawable drawn at its own size (at least one pixel). */
    Bitmap transform(Drawable drawable) {
        // Drawables without an intrinsic size report -1, so the floor of 1 keeps createBitmap from
        // getting a size below one pixel.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        int size = Math.min(width, height);
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        // A new ARGB_8888 bitmap starts fully transparent, which is what leaves the corners
        // outside the circle clear.
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader =
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centres the image on the square; the overflow of the longer side is cut off.
        Matrix matrix = new Matrix();
        // For a 200x100 image, size is 100 and the shift is (-50, 0), so source columns 50 to 149
        // land on the square.
        matrix.setTranslate((size - width) / 2f, (size - height) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return result;
    }
}
