/*
 * Draws a rounded horizontal vote bar split into a positive part and a negative part.
 * prepareDiagramDimensions stores the width and vote counts and computes mPositiveRight, the x at
 * which the positive part ends. drawDiagram then reads those same fields, so it should be called
 * after a prepare call made with the current counts.
 */
package com.yandex.browser.website.reviews;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class DiagramArtist {
    /**
     * Right edge of the positive segment; it keeps its old value when prepare is called with zero
     * total votes.
     */
    public float mPositiveRight;
    public long negativeVotes;
    public long positiveVotes;
    public final float diagramLeft;
    public final float diagramTop;
    public final float diagramHeight;
    public float diagramWidth;
    public final float diagramRadius;
    public final float diagramMinWidth;
    public final float diagramBorderWidth;

    public DiagramArtist(float diagramLeft, float diagramTop, float diagramHeight, float diagramWidth,
            float diagramRadius, float diagramMinWidth, float diagramBorderWidth) {
        this.diagramLeft = diagramLeft;
        this.diagramTop = diagramTop;
        this.diagramHeight = diagramHeight;
        this.diagramWidth = diagramWidth;
        this.diagramRadius = diagramRadius;
        this.diagramMinWidth = diagramMinWidth;
        this.diagramBorderWidth = diagramBorderWidth;
    }

    public final void drawDiagram(final Canvas canvas, final Paint paint, final Paint paint2,
            final Paint paint3) {
        // A total of 10 or fewer votes, zero included, gets one full bar in the neutral paint; the
        // split bar appears only from 11 votes.
        if (this.positiveVotes + this.negativeVotes <= 10L) {
            // Too few votes: draw a neutral bar.
            canvas.drawRoundRect(
                    this.diagramLeft,
                    this.diagramTop,
                    this.diagramLeft + this.diagramWidth,
                    this.diagramTop + this.diagramHeight,
                    this.diagramRadius,
                    this.diagramRadius,
                    paint);
        } else if (this.positiveVotes == 0L) {
            // No positive votes, so the whole bar uses paint2, which MenuReviewsArtist supplies as
            // its negative paint.
            canvas.drawRoundRect(
                    this.diagramLeft,
                    this.diagramTop,
                    this.diagramLeft + this.diagramWidth,
                    this.diagramTop + this.diagramHeight,
                    this.diagramRadius,
                    this.diagramRadius,
                    paint2);
        } else if (this.negativeVotes == 0L) {
            canvas.drawRoundRect(
                    this.diagramLeft,
                    this.diagramTop,
                    this.diagramLeft + this.diagramWidth,
                    this.diagramTop + this.diagramHeight,
                    this.diagramRadius,
                    this.diagramRadius,
                    paint3);
        } else {

            // Split bar: the positive path is a left semicircle, an arc starting at 90° and
            // sweeping 180° inside a square as wide as the bar is high, joined to a rect that
            // starts one radius in. The two line up when the radius equals half the height.
            Path positivePath = new Path();
            Path negativePath = new Path();
            positivePath.addArc(
                    this.diagramLeft,
                    this.diagramTop,
                    this.diagramLeft + this.diagramHeight,
                    this.diagramTop + this.diagramHeight,
                    90.0F,
                    180.0F);
            positivePath.addRect(
                    this.diagramLeft + this.diagramRadius,
                    this.diagramTop,
                    this.mPositiveRight,
                    this.diagramTop + this.diagramHeight,
                    Path.Direction.CW);
            canvas.drawPath(positivePath, paint3);

            // The negative part starts one border width after mPositiveRight, which leaves a
            // visible gap, and ends one radius before the right edge. There the arc starting at
            // 270° and sweeping 180° adds the right semicircle.
            float negativeRight = this.diagramLeft + this.diagramWidth - this.diagramRadius;
            negativePath
                    .addRect(
                            this.mPositiveRight + this.diagramBorderWidth,
                            this.diagramTop,
                            negativeRight,
                            this.diagramTop + this.diagramHeight,
                            Path.Direction.CW);
            negativePath.addArc(
                    negativeRight - this.diagramRadius,
                    this.diagramTop,
                    negativeRight + this.diagramRadius,
                    this.diagramTop + this.diagramHeight,
                    270.0F,
                    180.0F);
            canvas.drawPath(negativePath, paint2);
        }
    }

    public final void prepareDiagramDimensions(final float f, final long j,
            final long j2) {
        this.diagramWidth = f;
        this.positiveVotes = j;
        this.negativeVotes = j2;
        long currentVotes = j + j2;
        float minimumWidth = (this.diagramMinWidth + (this.diagramBorderWidth / 2.0f));
        if (currentVotes == 0L) {
            return;
        }
        // The smaller share is sized first and clamped to diagramMinWidth plus half the border, so
        // a tiny minority stays visible. Example with width 100, left 0, border 2 and min 10:
        // votes 70 vs 30 give rightWidth max(30, 11) = 30 and mPositiveRight 69, while 99 vs 1
        // give rightWidth 11 and mPositiveRight 88.
        if (j > j2) {
            float rightWidth = Math.max((this.diagramWidth
                            - (((this.diagramWidth * j) / currentVotes))),
                    minimumWidth);
            this.mPositiveRight = (this.diagramLeft + (this.diagramWidth - rightWidth))
                    - (this.diagramBorderWidth / 2.0f);
            return;
        }
        // Ties and negative majorities size the positive side instead. With the same numbers,
        // votes 30 vs 70 give leftWidth max(30, 11) = 30 and mPositiveRight 29.
        float leftWidth = Math.max((this.diagramWidth
                        - (((this.diagramWidth * j2) / currentVotes))),
                minimumWidth);
        this.mPositiveRight =
                (this.diagramLeft + leftWidth) - (this.diagramBorderWidth / 2.0f);
    }
}
