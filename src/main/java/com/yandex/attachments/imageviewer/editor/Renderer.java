/*
 * Draws each added Entity onto a canvas in the order it was added, then covers the area outside a
 * centred frame of the frameWidth:frameHeight ratio with four black bars. setFrameSize works out
 * the bar sizes from the width and height fields, so those must be set before it is called. If
 * either is zero, it only stores the frame size and leaves the bars as they were.
 */
package com.yandex.attachments.imageviewer.editor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;

/**
 * Paints the image with all the added entities.
 */
public final class Renderer {

    public final Paint paint;
    public final LinkedList<Entity> entities;
    public final RectF frameRect;
    public Integer frameWidth;
    public Integer frameHeight;
    public int width;
    public int height;
    public float horizontalLineHeight;
    public float verticalLineWidth;

    public Renderer() {
        super();

        paint = new Paint();
        entities = new LinkedList<>();

        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        frameRect = new RectF();
    }

    public void setFrameSize(final int width, final int height) {
        this.frameWidth = width;
        this.frameHeight = height;

        // If either dimension is zero, the division below would produce an infinite or NaN ratio,
        // so the bar sizes are left unchanged.
        if (this.width == 0 || this.height == 0) {
            return;
        }

        // Get the image ratio so we can crop it in the center.
        final float imageRatio = (float) width / (float) height;
        final float ourRatio = (float) this.width / (float) this.height;

        int cropWidth = this.width;
        int cropHeight = this.height;

        // Example: with a view of 1000x500 (ratio 2) and a frame of 1000x1000 (ratio 1), 0.5 is
        // not greater than 1. cropWidth becomes 500 * 1 = 500, which gives verticalLineWidth 250
        // and horizontalLineHeight 0.
        if (imageRatio / ourRatio > 1.0f) {
            cropHeight = (int) (this.width / imageRatio);
        } else {
            cropWidth = (int) (this.height * imageRatio);
        }

        horizontalLineHeight = (this.height - cropHeight) / 2.0f;
        verticalLineWidth = (this.width - cropWidth) / 2.0f;
    }

    public void addEntity(final Entity entity) {
        entities.add(entity);
    }

    public void render(final Canvas canvas) {
        for (final Entity entity : entities) {
            entity.draw(canvas);
        }

        // Finally, clip the image according to the ratio.
        canvas.drawRect(verticalLineWidth, 0, width - verticalLineWidth, horizontalLineHeight, paint);
        // The bars are drawn after the entities so that they paint over any drawing outside the
        // frame; the top and bottom bars span only between the side bars.
        canvas.drawRect(verticalLineWidth, height - horizontalLineHeight, width - verticalLineWidth, height, paint);
        canvas.drawRect(0, 0, verticalLineWidth, height, paint);
        canvas.drawRect(width - verticalLineWidth, 0, width, height, paint);
    }
}
