package com.yandex.images;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Puts a loaded bitmap into an image view. A bitmap from the memory cache is shown at once; one
 * read from disk or the network fades in from what the view showed before, over the platform's
 * short animation time.
 */
public final class FadingDrawable {
    private FadingDrawable() {
    }

    public static void setBitmap(int from, Bitmap bitmap, ImageView imageView) {
        BitmapDrawable loaded = new BitmapDrawable(imageView.getResources(), bitmap);
        if (from == DefaultImageCache.FROM_MEMORY) {
            imageView.setImageDrawable(loaded);
            return;
        }
        Drawable previous = imageView.getDrawable();
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
                previous != null ? previous : new ColorDrawable(Color.TRANSPARENT), loaded});
        fade.setCrossFadeEnabled(true);
        imageView.setImageDrawable(fade);
        fade.startTransition(imageView.getResources().getInteger(android.R.integer.config_shortAnimTime));
    }
}
