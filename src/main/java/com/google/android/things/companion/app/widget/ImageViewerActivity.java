package com.google.android.things.companion.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.google.android.things.companion.R;

import uk.co.senab.photoview.PhotoView;

import unnamed.ImageViewerClickListener;

/**
 * Activity that shows an image in a PhotoView
 */
public class ImageViewerActivity extends Activity {

    private static final String KEY_IMAGE = "KEY_IMAGE";

    /**
     * Creates an instance of an Intent to start this Activity
     *
     * @param context Context
     * @param imageId Image resource id, must be an image
     * @return an Intent to start this Activity
     */
    public static Intent createIntent(Context context, int imageId) {
        // The image id travels in the extras under KEY_IMAGE and is read back by onCreate.
        Intent intent = new Intent(context, ImageViewerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_IMAGE, imageId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        // This expects an intent built by createIntent. Without extras the bundle is null and the
        // lookup below fails, and a missing key reads as 0.
        Bundle bundle = getIntent().getExtras();

        PhotoView imageView = findViewById(R.id.image_viewer_image);
        imageView.setImageResource(bundle.getInt(KEY_IMAGE));

        ImageButton cancelButton = findViewById(R.id.image_viewer_close);
        cancelButton.setOnClickListener(new ImageViewerClickListener(this));
    }
}
