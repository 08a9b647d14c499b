/*
 * Draws a main morphable path plus a fixed number of delayed copies that replay earlier path data
 * at lower alpha. When slaves are enabled, setPathData records a snapshot into every slave's
 * history queue at most once per sync interval. Once a queue is full, its two oldest snapshots are
 * morphed, or jumped, onto that slave. A gap longer than mResetBarrier between syncs clears all
 * histories. Paint, size, color, center, viewport and stroke setters are forwarded to each slave,
 * and draw renders slaves only while both mAreSlavesEnabled and mIsVisible are true.
 */
package com.yandex.alice.oknyx.animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.yandex.quark.oknyx.PathDataNodesKt;

import com.yandex.alicekit.core.artist.MorphablePathArtist;
import com.yandex.quark.oknyx.PathParser$PathDataNode;
import com.yandex.smartcam.util.RectFEvaluator;

import java.util.ArrayDeque;

/**
 * PathArtist that draws input paths, but with slaves included.
 * Slaves are similar paths on a delay, with a gradient of transparency between them.
 */
public final class SlaveholderPathArtist extends MorphablePathArtist {
    /** Number of slaves. */
    public final int mSlaveCount;
    /** Time between synchronizations. */
    public final long mSynchronizationInterval;
    /** If this time is passed between two updates of animation, a smooth transition will be lost, slaves will be reset. */
    public final long mResetBarrier;
    /**
     * One history queue per slave. Slave i keeps up to (i+1)*mIntervalsPerSlave snapshots, so
     * later slaves lag further behind; with the defaults that is 8 and 16.
     */
    public final ArrayDeque<PathParser$PathDataNode[]>[] mSlaveData;
    public static final PathParser$PathDataNode[] EMPTY_DATA = new PathParser$PathDataNode[0];

    public final MorphablePathArtist[] mSlaves;
    /**
     * Each successive slave gets the previous alpha divided by this, so alpha 1 gives the slaves
     * 0.5 and 0.25.
     */
    public final float mAlphaAttenuationRate = 2;
    /**
     * Earliest wall-clock time in ms at which setPathData may take the next snapshot.
     */
    public long mNextSyncTime = 0;
    public final int mIntervalsPerSlave;
    public boolean mAreSlavesEnabled;
    /** Visibility of the view. Slaves are also not drawn if they are not visible.*/
    public boolean mIsVisible;
    public SlaveholderPathArtist() {
        super(1);
        // Defaults: 2 slaves, a 25 ms sync interval, a 125 ms reset barrier and 8 intervals per
        // slave.
        mSlaveCount = 2;
        mSynchronizationInterval = 25;
        mResetBarrier = 5 * mSynchronizationInterval;
        mIntervalsPerSlave = 8;

        mSlaves = new MorphablePathArtist[mSlaveCount];
        mSlaveData = new ArrayDeque[mSlaveCount];
        MorphablePathArtist slave;
        for (int i = 0; i < mSlaveCount; i++) {
            slave = new MorphablePathArtist(1);
            // A slave's own visibility stays true, because draw gates slaves on this holder's
            // flags instead.
            slave.mIsVisible = true;
            mSlaves[i] = slave;
        }
        reset();
        // With mNextSyncTime at 0, the first enabled setPathData sees a gap far beyond
        // mResetBarrier, so it resets instead of recording.
        mNextSyncTime = 0;
    }

    @Override
    public void setVisible(boolean visible) {
        // Both the inherited field and this class's field of the same name are set, since draw
        // reads this class's copy.
        super.mIsVisible = visible;
        mIsVisible = visible;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (mAreSlavesEnabled && mIsVisible) {
            for (MorphablePathArtist slave : mSlaves) {
                slave.draw(canvas);
            }
        }
    }

    @Override
    public void overrideViewPort(float width, float height) {
        super.overrideViewPort(width, height);
        for (MorphablePathArtist slave : mSlaves) {
            slave.overrideViewPort(width, height);
        }
    }

    /**
     * Clears every slave's path and replaces each queue with an empty one sized to that queue's
     * full length.
     */
    public void reset() {
        for (int i = 0; i < mSlaveCount; i++) {
            mSlaves[i].setPathData(EMPTY_DATA);

            int initialCapacity = (i + 1) * mIntervalsPerSlave;
            ArrayDeque<PathParser$PathDataNode[]> deque = new ArrayDeque<>(initialCapacity);
            mSlaveData[i] = deque;
        }
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        for (MorphablePathArtist slave : mSlaves) {
            // The division compounds across the loop, so slave i receives alpha / 2^(i+1).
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
        // slaves get their own copies of the paint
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
    public void setPathData(PathParser$PathDataNode[] pathData) {
        super.setPathData(pathData);
        // keep updating slaves regardless of their visibility
        if (mAreSlavesEnabled) {
            long currentTime = System.currentTimeMillis();
            // Calls inside the interval still update the main path but leave the slaves untouched.
            if (currentTime < mNextSyncTime) {
                return;
            }
            // The gap is measured from the scheduled sync time. For example, with a sync due at
            // 1000, a call at 1130 (130 > 125) resets, while a call at 1100 records.
            boolean isTimeToReset = (currentTime - mNextSyncTime) > mResetBarrier;
            mNextSyncTime = currentTime + mSynchronizationInterval;
            if (isTimeToReset) {
                reset();
            } else {
                int i;
                // One snapshot is shared by all slave queues for this sync.
                PathParser$PathDataNode[] transformedPath = PathDataNodesKt.deepCopyNodes(pathData);
                for (i = 0; i < mSlaveCount; i++) {
                    ArrayDeque<PathParser$PathDataNode[]> slaveHistory = mSlaveData[i];
                    int remindersHistoryCount = (i + 1) * mIntervalsPerSlave;
                    // A full queue loses two entries and gains one, so its size alternates between
                    // full and one short. A morph therefore starts on every second sync, yet each
                    // morph lasts only one interval.
                    if (slaveHistory.size() == remindersHistoryCount) {
                        PathParser$PathDataNode[] slaveStartPath = slaveHistory.remove();
                        PathParser$PathDataNode[] targetPath = slaveHistory.remove();
                        if (PathDataNodesKt.canMorph(slaveStartPath, targetPath)) {
                            ValueAnimator morphAnimator = ValueAnimator.ofObject(new RectFEvaluator(2), slaveStartPath, targetPath);
                            morphAnimator.setDuration(mSynchronizationInterval);
                            // Final copy of the loop index so the listener targets the right
                            // slave.
                            final int slaveNumber = i;
                            morphAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    mSlaves[slaveNumber].setPathData((PathParser$PathDataNode[])animation.getAnimatedValue());
                                }
                            });
                            morphAnimator.start();
                        } else {
                            // When the two paths cannot be morphed, the slave jumps straight to
                            // the later snapshot.
                            mSlaves[i].setPathData(targetPath);
                        }
                    }
                    slaveHistory.offer(transformedPath);
                }
            }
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
    public void setStrokeWidth(float strokeWidth) {
        super.setStrokeWidth(strokeWidth);
        for (MorphablePathArtist slave : mSlaves) {
            slave.setStrokeWidth(strokeWidth);
        }
    }
}
