/*
 * Microphone control that inflates a language label, an arrow and a mic button, forwards their
 * taps to a listener, and paints three concentric ripple rings behind its children.
 * startRippleAnimation resets every ring to minRadius. drawChild then moves each ring one step per
 * frame toward a target scaled by power and requests another frame. Once animationRunning is
 * false, drawChild shrinks leftover rings back toward minRadius.
 */
package ru.yandex.mt.translate.dialog.mode.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.yazeka.R;

import ru.yandex.mt.translate.dialog.mode.DialogViewAbs;
import ru.yandex.mt.translate.dialog.mode.R$styleable;
import ru.yandex.mt.translate.lang.chooser.LangChooserItem;

public class MtDialogMicrophoneView extends ConstraintLayout {

    public final TextView langView;
    public final ImageView buttonView;
    public final ImageView arrowView;

    /**
     * Ring bounds in pixels from styled attributes; with power 0 every target is minRadius, and
     * with power 1 the inner target reaches maxRadius.
     */
    public final int minRadius;
    public final int maxRadius;
    public final int alpha;
    /**
     * Per-frame change of the inner radius; the middle and outer rings move by 0.75 and 0.4 of it,
     * truncated to int.
     */
    public final int radiusStep;

    public final Paint outerPaint;
    public final Paint middlePaint;
    public final Paint innerPaint;

    /**
     * Zero-saturation colour matrix, so disable() shows the button icon in grayscale.
     */
    public final ColorMatrixColorFilter filter;

    public boolean animationRunning;
    /**
     * Scale read on every frame in drawChild; it is not clamped here, so values outside 0 to 1 put
     * targets outside minRadius to maxRadius.
     */
    public float power;
    /**
     * Current ring radii, kept between frames so each ring approaches its target gradually rather
     * than jumping.
     */
    public int innerRadius;
    public int middleRadius;
    public int outerRadius;

    @Nullable
    public LangChooserItem lang;

    @Nullable
    public MtDialogMicrophoneView$LangClickListener listener;

    public MtDialogMicrophoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.mt_dialog_microphone, this, true);
        this.langView = view.findViewById(R.id.lang);
        this.buttonView = view.findViewById(R.id.mic_btn);
        this.arrowView = view.findViewById(R.id.arrow);

        // Label and arrow both request a language choice. A tap does nothing without a listener or
        // while the mic button is disabled, and the listener is cast to DialogViewAbs, so it must
        // be that type.
        this.langView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MtDialogMicrophoneView.this.listener != null &&
                        MtDialogMicrophoneView.this.buttonView.isEnabled()) {
                    ((DialogViewAbs) MtDialogMicrophoneView.this.listener).onLangClick(MtDialogMicrophoneView.this);
                }
            }
        });

        this.arrowView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MtDialogMicrophoneView.this.listener != null &&
                        MtDialogMicrophoneView.this.buttonView.isEnabled()) {
                    ((DialogViewAbs) MtDialogMicrophoneView.this.listener).onLangClick(MtDialogMicrophoneView.this);
                }
            }
        });

        // onMicClick receives this whole view rather than the tapped ImageView.
        this.buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MtDialogMicrophoneView.this.listener != null &&
                        MtDialogMicrophoneView.this.buttonView.isEnabled()) {
                    ((DialogViewAbs) MtDialogMicrophoneView.this.listener).onMicClick(MtDialogMicrophoneView.this);
                }
            }
        });

        // Indices 0 to 3 are positions in the styleable array: alpha, ripple colour, max radius
        // and min radius, each defaulting to 0 when unset.
        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R$styleable.MtDialogMicrophoneView);

        int rippleColor;

        try {
            this.minRadius = attrArray.getDimensionPixelSize(3, 0);
            this.maxRadius = attrArray.getDimensionPixelSize(2, 0);
            this.alpha = attrArray.getInteger(0, 0);
            rippleColor = attrArray.getColor(1, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a getter throws.
            attrArray.recycle();
        }

        Resources resources = getResources();

        this.radiusStep = resources.getDimensionPixelSize(R.dimen.mt_dialog_animation_step);

        // All three paints use the ripple colour; only inner and middle later get their alpha
        // overridden, so the outer ring keeps the colour's own alpha.
        this.innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.innerPaint.setColor(rippleColor);
        this.innerPaint.setStyle(Paint.Style.FILL);

        this.middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.middlePaint.setColor(rippleColor);
        this.middlePaint.setStyle(Paint.Style.FILL);

        this.outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outerPaint.setColor(rippleColor);
        this.outerPaint.setStyle(Paint.Style.FILL);

        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        this.filter = new ColorMatrixColorFilter(matrix);
    }

    public void setListener(@Nullable MtDialogMicrophoneView$LangClickListener listener) {
        this.listener = listener;
    }

    /**
     * Because every tap handler checks buttonView.isEnabled(), disabling the button also silences
     * the label and arrow.
     */
    public final void disable() {
        this.buttonView.setEnabled(false);
        this.buttonView.setColorFilter(this.filter);
        this.buttonView.setAlpha(0.5f);
    }

    public final void enable() {
        this.buttonView.setEnabled(true);
        this.buttonView.setColorFilter(null);
        this.buttonView.setAlpha(1f);
    }

    public final void startRippleAnimation() {
        // A second call while running is ignored, so the radii are not reset mid-animation.
        if (!this.animationRunning) {

            this.buttonView.setActivated(true);
            this.animationRunning = true;
            // For example alpha 60 gives the inner ring 60 and the middle ring 90.
            this.innerPaint.setAlpha(this.alpha);

            this.middlePaint.setAlpha((int) (this.alpha * 1.5f));

            this.innerRadius = this.middleRadius = this.outerRadius = this.minRadius;
            // Starts the frame loop; drawChild keeps it going by requesting another frame each
            // time it runs.
            postInvalidateOnAnimation();

        }
    }

    @Nullable
    public LangChooserItem getLang() {
        return lang;
    }

    /**
     * A null lang is stored but leaves the previous label text and icon on screen.
     */
    public void setLang(@Nullable LangChooserItem lang) {
        this.lang = lang;

        if (lang == null) {
            return;
        }

        this.langView.setText(lang.nativeLang);
        this.buttonView.setImageResource(lang.iconId);
    }

    /**
     * ConstraintLayout calls this for each child, so the radii are advanced and the rings painted
     * before each child is drawn over them.
     */
    @Override
    public final boolean drawChild(@NonNull Canvas canvas, @NonNull View child, long drawingTime) {
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        boolean activated = this.animationRunning;
        Paint outerPaint = this.outerPaint;
        Paint innerPaint = this.innerPaint;
        Paint middlePaint = this.middlePaint;
        int minRadius = this.minRadius;
        int radiusStep = this.radiusStep;

        if (activated) {
            // With minRadius 40, maxRadius 100 and power 0.5, radiusDelta is 30, so inner aims at
            // 70, middle at (int) 62.5 = 62 and outer at 52.
            float radiusDelta = (this.maxRadius - minRadius) * this.power;

            int newInnerRadius = (int) (minRadius + radiusDelta);
            int newMiddleRadius = (int) (minRadius + radiusDelta * 0.75);
            int newOuterRadius = (int) (minRadius + radiusDelta * 0.4);

            // Each ring moves one fixed step toward its target, never straight to it; from 40 with
            // radiusStep 4, inner goes to 44, middle to 43 and outer to (int) 41.6 = 41.
            final int innerRadius = this.innerRadius;
            if (newInnerRadius < innerRadius) {
                this.innerRadius = innerRadius - radiusStep;
            } else if (newInnerRadius > innerRadius) {
                this.innerRadius = innerRadius + radiusStep;
            }

            final int middleRadius = this.middleRadius;
            if (newMiddleRadius < middleRadius) {
                this.middleRadius = (int) (middleRadius - (radiusStep * 0.75));
            } else if (newMiddleRadius > middleRadius) {
                this.middleRadius = (int) (middleRadius + (radiusStep * 0.75));
            }

            final int outerRadius = this.outerRadius;
            if (newOuterRadius < outerRadius) {
                this.outerRadius = (int) (outerRadius - (radiusStep * 0.40));
            } else if (newOuterRadius > outerRadius) {
                this.outerRadius = (int) (outerRadius + (radiusStep * 0.40));
            }

            canvas.drawCircle(centerX, centerY, this.innerRadius, innerPaint);
            canvas.drawCircle(centerX, centerY, this.middleRadius, middlePaint);
            canvas.drawCircle(centerX, centerY, this.outerRadius, outerPaint);

            postInvalidateOnAnimation();
        } else {
            int currRadius = this.innerRadius;

            // draw disappearing rings
            if (currRadius > minRadius) {
                // Only the inner radius is tested, so it can end up to one step below minRadius;
                // 42 with step 4 stops at 38. The other rings shrink in proportion meanwhile.
                this.innerRadius = currRadius - radiusStep;
                this.middleRadius = (int) (this.middleRadius - (radiusStep * 0.75));
                this.outerRadius = (int) (this.outerRadius - (radiusStep * 0.40));
                canvas.drawCircle(centerX, centerY, this.innerRadius, innerPaint);
                canvas.drawCircle(centerX, centerY, this.middleRadius, middlePaint);
                canvas.drawCircle(centerX, centerY, this.outerRadius, outerPaint);

                postInvalidateOnAnimation();
            }
        }

        return super.drawChild(canvas, child, drawingTime);
    }
}
