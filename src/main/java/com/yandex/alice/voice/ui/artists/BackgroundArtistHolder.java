/*
 * Wraps a filled circle of one colour that is drawn the same way on every frame, ignoring fraction
 * and the animation flag. The circle keeps the fixed backgroundSize when that value is zero or
 * more. When backgroundSize is negative, the circle follows the view size passed to setSize.
 */
package com.yandex.alice.voice.ui.artists;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.CircleArtist;

public final class BackgroundArtistHolder extends ArtistHolder {

    public final float backgroundSize;

    @NonNull
    public final CircleArtist artist;

    public BackgroundArtistHolder(int color, float backgroundSize) {
        super();
        this.backgroundSize = backgroundSize;
        CircleArtist circleArtist = new CircleArtist(1);
        circleArtist.setPaintStyle(Paint.Style.FILL);
        circleArtist.setColor(color);
        circleArtist.mIsVisible = true;
        // Example: new BackgroundArtistHolder(color, 48f) keeps a 48 by 48 circle through any
        // later setSize call, because that call returns early for non-negative sizes.
        circleArtist.setSize(backgroundSize, backgroundSize);
        this.artist = circleArtist;
    }

    @Override
    public final void drawNextFrame(Canvas canvas) {
        this.artist.draw(canvas);
    }

    @Override
    public final void setCenter(int x, int y) {
        this.artist.setCenter(x, y);
    }

    @Override
    public final void setSize(float viewSize) {
        this.viewSize = viewSize;
        // A non-negative background size is fixed and does not follow the view size
        if (this.backgroundSize >= 0.0f) {
            return;
        }
        this.artist.setSize(viewSize, viewSize);
    }

}
