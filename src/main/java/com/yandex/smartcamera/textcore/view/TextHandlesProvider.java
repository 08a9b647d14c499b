/*
 * Supplies the begin and end text-selection handles. Each handle pairs a drawable with a
 * horizontal anchor ratio and is built on first access from one shared, lazily created drawable
 * list. A handle can draw itself at a point with a rotation and a scale. It can also report a
 * scaled hit rectangle turned toward one of four sides. All three lazies use
 * LazyThreadSafetyMode.NONE, so their setup is not synchronized and they should be used from a
 * single thread.
 */
package com.yandex.smartcamera.textcore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.smartcam.ThemeProvider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

import yads.UnreachableBranch$$ExternalSyntheticLambda0;

public final class TextHandlesProvider {
    public final Object beginSelectionHandle$delegate;
    public final Object endSelectionHandle$delegate;
    public final Object selectionHandle$delegate;
    public final ThemeProvider themeProvider;

    public TextHandlesProvider(Context context, ThemeProvider themeProvider) {
        this.themeProvider = themeProvider;
        // Index 0 of this list becomes the begin handle and index 1 the end handle, so the list
        // must hold at least two drawables.
        this.selectionHandle$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TextHandlesProvider$HandleDrawables(context));
        // The begin handle is anchored at 75% of its width, the end handle at 25%.
        this.beginSelectionHandle$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public TextHandlesProvider.SelectionHandle invoke() {
                Lazy lazy;
                TextHandlesProvider textHandlesProvider = TextHandlesProvider.this;
                lazy = (Lazy) textHandlesProvider.selectionHandle$delegate;
                return new TextHandlesProvider.SelectionHandle((Drawable) ((List) lazy.getValue()).get(0), 0.75f);
            }
        });
        this.endSelectionHandle$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public TextHandlesProvider.SelectionHandle invoke() {
                Lazy lazy;
                TextHandlesProvider textHandlesProvider = TextHandlesProvider.this;
                lazy = (Lazy) textHandlesProvider.selectionHandle$delegate;
                return new TextHandlesProvider.SelectionHandle((Drawable) ((List) lazy.getValue()).get(1), 0.25f);
            }
        });
    }

    /**
     * The first call builds the handle, which also forces the shared drawable list; later calls
     * return the same instance.
     */
    public final SelectionHandle getBeginSelectionHandle() {
        return (SelectionHandle) ((Lazy) this.beginSelectionHandle$delegate).getValue();
    }

    public final SelectionHandle getEndSelectionHandle() {
        return (SelectionHandle) ((Lazy) this.endSelectionHandle$delegate).getValue();
    }

    public static final class SelectionHandle {
        /**
         * A multiplier used by both draw and the hit rectangle; it starts at 1.0.
         */
        public float currentScale;
        public final int drawableHeight;
        /**
         * Reused by every draw call, so drawing allocates no new Rect.
         */
        public final Rect drawableRect;
        public final int drawableWidth;
        public final float offsetRatioX;
        public final Drawable drawable;

        public SelectionHandle(Drawable drawable, float offsetRatioX) {
            this.drawable = drawable;
            this.offsetRatioX = offsetRatioX;
            // Intrinsic sizes are read once here, so later changes to the drawable's intrinsic
            // size are not picked up.
            this.drawableWidth = drawable.getIntrinsicWidth();
            this.drawableHeight = drawable.getIntrinsicHeight();
            this.drawableRect = new Rect();
            this.currentScale = 1.0f;
        }

        public final void draw(Canvas c, float x, float y, float rotation) {
            Drawable drawable = this.drawable;
            // Shifts the drawable so the anchor point sits at offsetRatioX of its width: width 40,
            // ratio 0.75 and x 100 give left 70 and right 110. Top is y, so the unrotated drawable
            // hangs below the point.
            int left = MathKt.roundToInt(x - (this.drawableWidth * this.offsetRatioX));
            Rect rect = this.drawableRect;
            rect.left = left;
            int top = MathKt.roundToInt(y);
            rect.top = top;
            rect.right = rect.left + this.drawableWidth;
            rect.bottom = top + this.drawableHeight;
            drawable.setBounds(rect);
            // Rotation and scale both pivot on (x, y). Each save is undone in a finally block, so
            // the canvas state is restored even if drawing throws.
            int save = c.save();
            c.rotate(rotation, x, y);
            try {
                float scale = this.currentScale;
                int scaleSave = c.save();
                c.scale(scale, scale, x, y);
                try {
                    drawable.draw(c);
                } finally {
                    c.restoreToCount(scaleSave);
                }
            } finally {
                c.restoreToCount(save);
            }
        }

        public final RectF selectionHandleRectAt(int side, float x, float y) {
            RectF rectF = new RectF();
            // Scaled sizes: a 40x20 drawable at scale 1 gives width 40 and height 30.
            float width = this.drawableWidth * this.currentScale;
            // The touch area is taller than the drawable itself.
            float height = this.drawableHeight * this.currentScale * 1.5f;
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(side);
            float offsetRatioX = this.offsetRatioX;
            // Same placement as draw: with x 100, y 50 and ratio 0.75, the rect spans 70 to 110
            // across and 50 to 80 down.
            if (ordinal == 0) {
                rectF.left = x - (offsetRatioX * width);
                rectF.right = (x - (offsetRatioX * width)) + width;
                rectF.top = y;
                rectF.bottom = y + height;
            } else if (ordinal == 1) {
                rectF.right = x;
                rectF.left = x - height;
                rectF.bottom = (y - (offsetRatioX * width)) + width;
                rectF.top = y - (offsetRatioX * width);
            } else if (ordinal == 2) {
                rectF.right = x + (offsetRatioX * width);
                rectF.left = rectF.right - width;
                rectF.bottom = y;
                rectF.top = y - height;
            } else if (ordinal == 3) {
                rectF.left = x;
                rectF.right = x + height;
                rectF.bottom = y + (offsetRatioX * width);
                rectF.top = rectF.bottom - width;
            } else {
                UnreachableBranch$$ExternalSyntheticLambda0.m();
                return null;
            }
            return rectF;
        }
    }
}
