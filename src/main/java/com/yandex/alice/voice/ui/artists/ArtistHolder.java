/*
 * Base for layers that subclasses draw frame by frame from the shared fraction and viewSize
 * fields. Animation starts enabled, and setDarkThemeEnabled does nothing unless a subclass
 * overrides it.
 */
package com.yandex.alice.voice.ui.artists;

import android.graphics.Canvas;

public abstract class ArtistHolder {

    public float fraction;
    public float viewSize;

    public boolean isAnimating = true;

    public abstract void drawNextFrame(Canvas canvas);

    public void setAnimationEnabled(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    public abstract void setCenter(int x, int y);

    public void setDarkThemeEnabled(boolean enabled) {}

    public void setSize(float viewSize) {
        this.viewSize = viewSize;
    }

}
