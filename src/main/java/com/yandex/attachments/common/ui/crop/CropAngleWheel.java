/*
 * Draws an angle dial: a black strip with a dotted horizontal line and, at its centre, a label
 * showing the angle to one decimal place. setAngle stores the angle as a pixel shift of the line,
 * 20 pixels per degree. It then rebuilds the label text and asks for a redraw, and onDraw reads
 * back both the shift and the label layout. The label is a DynamicLayout over mAngleText, so
 * clearing and appending that builder updates the layout in place. Touch events are passed to a
 * GestureDetector that wraps a TouchGestureListener.
 */
package com.yandex.attachments.common.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.browser.ui.TouchGestureListener;

import java.util.Locale;

public class CropAngleWheel extends View {
    /**
     * 45 degrees scaled by the same 20-per-degree factor that setAngle uses, giving 900 and -900.
     */
    public static final float LEFT_ANGLE_BOUND = 45f * 20f;
    public static final float RIGHT_ANGLE_BOUND = -45f * 20f;
    /**
     * Serves as the DynamicLayout width and as the box width used to centre the label in onDraw.
     */
    public static final int ANGLE_LABEL_WIDTH = SizeKt.dp(50);
    public static final int STROKE_WIDTH = SizeKt.dp(1);

    public final GestureDetector mGestureDetector;
    public final Path mLinePath = new Path();
    public final Paint mPaint = new Paint();
    /**
     * One dp drawn and four dp skipped, so the stroke shows as a row of dots.
     */
    public final DashPathEffect mDotEffect = new DashPathEffect(new float[]{SizeKt.dp(1), SizeKt.dp(4)}, 0);
    /**
     * Offset in pixels, equal to -angle * 20; updateLabel turns it back into the displayed angle.
     */
    public float mShift;
    public CropAngleWheel$OnAngleChangedListener mListener;
    public final Rect mRect = new Rect();
    public final SpannableStringBuilder mAngleText = new SpannableStringBuilder();
    public final DynamicLayout mAngleLayout;

    public CropAngleWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropAngleWheel(Context context) {
        this(context, null);
    }

    public CropAngleWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeKt.dp(14));
        // Runs before the layout is built, so mAngleText already holds the text for a zero shift
        // when DynamicLayout first measures it.
        updateLabel();
        // The layout watches mAngleText, so later edits made in updateLabel reflow it without
        // building a new layout; centre alignment keeps the text in the middle of the
        // ANGLE_LABEL_WIDTH box.
        mAngleLayout = new DynamicLayout(mAngleText, textPaint, ANGLE_LABEL_WIDTH,
                Layout.Alignment.ALIGN_CENTER, 1f, 0, true);
        mGestureDetector = new GestureDetector(getContext(), new TouchGestureListener(this, 3));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Keeps parent views from intercepting the rest of the gesture; returning true claims
        // every event for this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as given, whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Paint paint = mPaint;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(mDotEffect);

        Path path = mLinePath;
        path.reset();
        // Moving the start point by mShift moves where the dash pattern begins, so the dots slide
        // as the angle changes. A span from mShift - width to 2 * width still covers the whole
        // view while mShift is at most the view width.
        path.moveTo(mShift - getWidth(), getHeight() / 2f);
        path.lineTo(getWidth() * 2, getHeight() / 2f);
        canvas.drawPath(path, paint);
        // A black filled box is drawn behind the label so that the dots do not show through the
        // text.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.save();
        // Centres the label box; for example, a 400 px wide view with a 150 px label moves right
        // by 200 - 75 = 125.
        canvas.translate((getWidth() / 2f) - (ANGLE_LABEL_WIDTH / 2f),
                (getHeight() / 2f) - (mAngleLayout.getHeight() / 2f));
        mAngleLayout.getLineBounds(0, mRect);
        canvas.drawRect(mRect, paint);
        mAngleLayout.draw(canvas);
        // Undoes the translate so that later drawing starts from the view's origin.
        canvas.restore();
    }

    // The wheel is shifted by 20 pixels per degree.
    public void setAngle(float angle) {
        // For example, an angle of 2.5 gives a shift of -50.
        mShift = -angle * 20f;
        updateLabel();
        invalidate();
    }

    public final void updateLabel() {
        mAngleText.clear();
        // Inverts setAngle: a shift of -50 reads back as 2.5. The default locale may print a comma
        // as the decimal mark.
        float angle = -mShift / 20f;
        mAngleText.append(String.format(Locale.getDefault(), "%1.1f°", angle));
    }

    public void setOnAngleChangedListener(CropAngleWheel$OnAngleChangedListener listener) {
        this.mListener = listener;
    }
}
