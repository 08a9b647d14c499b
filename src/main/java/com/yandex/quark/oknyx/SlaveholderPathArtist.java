/*
 * Path artist that keeps two more MorphablePathArtist instances, its slaves, in step with itself.
 * Each setter override applies the value to this artist and then forwards it to every slave, so
 * they share center, size, color, stroke width, paint style and viewport. Alpha is divided again
 * for each slave, so later slaves are fainter. Slaves start visible with empty path data, and each
 * gets its own deque, sized larger for later slaves.
 */
package com.yandex.quark.oknyx;

import android.graphics.Paint;

import java.util.ArrayDeque;

public final class SlaveholderPathArtist extends MorphablePathArtist {
    /**
     * Shared zero-length node array used as the slaves' starting path data.
     */
    public static final PathParser$PathDataNode[] EMPTY_DATA = new PathParser$PathDataNode[0];
    public final int mSlaveCount;
    public final float mAlphaAttenuationRate;
    public final int mIntervalsPerSlave;
    public final MorphablePathArtist mSlaves[];
    public final ArrayDeque[] mSlaveData;

    public SlaveholderPathArtist() {
        super(0);
        mSlaveCount = 2;
        mAlphaAttenuationRate = 2.0f;
        mIntervalsPerSlave = 8;

        mSlaves = new MorphablePathArtist[mSlaveCount];
        mSlaveData = new ArrayDeque[mSlaveCount];

        for (int i = 0; i < mSlaveCount; ++i) {
            MorphablePathArtist artist = new MorphablePathArtist(0);
            artist.mIsVisible = true;
            mSlaves[i] = artist;
        }
        for (int i = 0; i < mSlaveCount; ++i) {
            mSlaves[i].setPathData(EMPTY_DATA);
            // The capacity hint grows with the index: 8 for the first slave and 16 for the second.
            mSlaveData[i] = new ArrayDeque(mIntervalsPerSlave * (i + 1));
        }
    }

    @Override
    public void overrideViewPort() {
        super.overrideViewPort();
        for (MorphablePathArtist slave : mSlaves) {
            slave.overrideViewPort();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        for (PathArtist slave : mSlaves) {
            // The division compounds from slave to slave; e.g. alpha 1 with rate 2 gives 0.5 to
            // the first slave and 0.25 to the second.
            slave.setAlpha(alpha /= mAlphaAttenuationRate);
        }
    }

    @Override
    public void setCenter(int x, int y) {
        super.setCenter(x, y);
        for (MorphablePathArtist slave : mSlaves) {
            slave.setCenter(x, y);
        }
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (MorphablePathArtist slave : mSlaves) {
            slave.setColor(color);
        }
    }

    @Override
    public void setPaint(Paint paint) {
        // This artist keeps the given Paint object, while each slave gets its own copy, so changes
        // to one slave's paint leave the others' untouched.
        mPaint = paint;
        for (MorphablePathArtist slave : mSlaves) {
            slave.setPaint(new Paint(paint));
        }
    }

    @Override
    public void setPaintStyle(Paint.Style style) {
        super.setPaintStyle(style);
        for (MorphablePathArtist slave : mSlaves) {
            slave.setPaintStyle(style);
        }
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
        for (MorphablePathArtist slave : mSlaves) {
            slave.setSize(width, height);
        }
    }

    @Override
    public void setStrokeWidth(float width) {
        super.setStrokeWidth(width);
        for (MorphablePathArtist slave : mSlaves) {
            slave.setStrokeWidth(width);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Only this artist's flag changes; the slaves keep the visibility they had, true from the
        // constructor.
        mIsVisible = visible;
    }
}
