package com.yandex.alicekit.core.artist;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.quark.oknyx.PathDataNodesKt;

/**
 * Drawable that draws one {@link MorphablePathArtist} scaled from its viewport into the bounds.
 * The path is built from SVG path data; animatePath morphs it from one node array to another.
 */
public class MorphablePathArtistDrawable extends Drawable {
    public final MorphablePathArtist mArtist = new MorphablePathArtist(0);
    private ValueAnimator mMorphAnimator;

    public MorphablePathArtistDrawable(String pathData) {
        PathParser$PathDataNode[] nodes = PathDataNodesKt.createNodesFromPathData(pathData);
        if (nodes != null) {
            mArtist.setPathData(nodes);
        }
        mArtist.setVisible(true);
    }

    public void overrideViewPort(float width, float height) {
        mArtist.overrideViewPort(width, height);
        invalidateSelf();
    }

    /**
     * Morphs the path from nodesFrom to nodesTo. Arrays that can't morph into each other (other
     * commands or counts) switch to nodesTo at once.
     */
    public void animatePath(PathParser$PathDataNode[] nodesFrom, final PathParser$PathDataNode[] nodesTo) {
        if (mMorphAnimator != null) {
            mMorphAnimator.cancel();
        }
        if (!PathDataNodesKt.canMorph(nodesFrom, nodesTo)) {
            mArtist.setPathData(nodesTo);
            invalidateSelf();
            return;
        }
        final PathParser$PathDataNode[] current = PathDataNodesKt.deepCopyNodes(nodesFrom);
        mMorphAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mMorphAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < current.length; i++) {
                current[i].interpolatePathDataNode(nodesFrom[i], nodesTo[i], fraction);
            }
            mArtist.setPathData(current);
            invalidateSelf();
        });
        mMorphAnimator.start();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mArtist.setSize(bounds.width(), bounds.height());
        mArtist.setCenter(bounds.centerX(), bounds.centerY());
    }

    @Override
    public void draw(Canvas canvas) {
        mArtist.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        mArtist.getPaint().setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mArtist.getPaint().setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
