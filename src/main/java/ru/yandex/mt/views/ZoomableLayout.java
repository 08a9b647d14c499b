package ru.yandex.mt.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.mt.R$styleable;

/**
 * FrameLayout, который реализует стандартный механизм Pinch с масштабом.
 */
public class ZoomableLayout extends FrameLayout {

    /** Пределы масштаба. */
    static final float MIN_SCALE = 1.0f;
    /** Максимально возможное масштабирование. */
    public final float maxScale;

    /** Текущий масштаб. */
    public float scale  = MIN_SCALE;

    /** Флаг для отслеживания старта/окончания скейлинга. */
    public boolean scaleInProgress;

    /** Предыдущий фокус поинтера. */
    public float prevFocusX;
    public float prevFocusY;

    /** Предыдущая дистанция (средняя дистанция пальцев от фокуса). */
    public float prevDistance;

    /** Трансформационная матрица. */
    public final Matrix transformMatrix = new Matrix();

    /**
     * Стандартный конструктор.
     *
     * @param context Контекст.
     * @param attrs Сет аттрибутов.
     * @param defStyleAttr Дефолтный стиль.
     */
    public ZoomableLayout(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Falls back to a maximum of 2 when the attribute is absent. The TypedArray is recycled
        // even if reading throws.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R$styleable.ZoomableLayout);
        try {
            // Атрибут maxScale.
            maxScale = attributes.getFloat(0, 2f);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Стандартный конструктор.
     *
     * @param context Контекст.
     */
    public ZoomableLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    /**
     * Стандартный конструктор.
     *
     * @param context Контекст.
     * @param attrs Сет аттрибутов.
     */
    public ZoomableLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /*
     * Фокус - среднее положение всех поинтеров, кроме ignore.
     * Дистанция - длина суммы отклонений поинтеров от фокуса по X и Y,
     * делённая на количество учтённых поинтеров.
     */
    @NonNull
    public static ZoomableLayout$ScaleData getScaleData(MotionEvent event, int ignore) {
        final int pointerCount = event.getPointerCount();

        float focusSumX = 0.0f;
        float focusSumY = 0.0f;

        float distSumX = 0.0f;
        float distSumY = 0.0f;

        // With ignore set, that pointer is left out of both the sums and the count.
        final int actualPointerCount = ignore == -1 ? pointerCount : pointerCount - 1;

        // Place focus.
        for (int i = 0; i < pointerCount; i++) {
            if (i != ignore) {
                focusSumX += event.getX(i);
                focusSumY += event.getY(i);
            }
        }

        // Example: pointers at (100, 200) and (300, 200) give focus (200, 200).
        final float scaleFocusX = focusSumX / actualPointerCount;
        final float scaleFocusY = focusSumY / actualPointerCount;

        // Place distance.
        for (int i = 0; i < pointerCount; i++) {
            if (i != ignore) {
                distSumX += Math.abs(event.getX(i) - scaleFocusX);
                distSumY += Math.abs(event.getY(i) - scaleFocusY);
            }
        }

        // Same example: deviations 100 + 100 in X and 0 in Y give hypot(200, 0) / 2 = 100.
        final float scaleDistance = (float) Math.hypot(distSumX, distSumY) / actualPointerCount;
        return new ZoomableLayout$ScaleData(scaleFocusX, scaleFocusY, scaleDistance);
    }

    /**
     * При старте скейлинга.
     */
    public void handleScaleStart() { }

    /**
     * На каджом фрейме пока сделали Pinch.
     */
    public void handleScaleProgress() { }

    /**
     * При окночании скейлинга.
     */
    public void handleScaleFinish() { }

    /**
     * Констрейн, чтобы у нас не было случаев, когда мы куда-то сместились и зад - это бэкграунд.
     *
     * @param matrixData Матрица.
     */
    public final void constrainMatrix(@NonNull Matrix matrixData) {
        final float[] values = new float[9];
        matrixData.getValues(values);

        final float scaleX = values[Matrix.MSCALE_X];
        final float scaleY = values[Matrix.MSCALE_Y];

        float transX = values[Matrix.MTRANS_X];
        float transY = values[Matrix.MTRANS_Y];

        final float scaledWidth = scaleX * getWidth();
        final float scaledHeight = scaleY * getHeight();

        // Translation is clamped to [width - scaledWidth, 0], so no background shows at the edges.
        // At scale 2 and width 500 the content may shift left by at most 500 and never right. At
        // scale 1 the translation is forced to 0.
        transX = Math.min(0.0f, Math.max(transX, getWidth() - scaledWidth));
        transY = Math.min(0.0f, Math.max(transY, getHeight() - scaledHeight));

        values[Matrix.MTRANS_X] = transX;
        values[Matrix.MTRANS_Y] = transY;

        matrixData.setValues(values);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // While a pinch is in progress, the gesture is taken away from the children.
        return scaleInProgress;
    }
    /**
     * Отправка события

     * @param ev Событие.
     *
     * @return Флаг, далбше бы отправить или прервать.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        // Children always receive the event first. Their result is ignored and the pinch handling
        // below decides the return value.
        super.dispatchTouchEvent(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // A single moving pointer neither zooms nor pans.
                if (ev.getPointerCount() < 2) {
                    // Skip everything
                    return false;
                }
                if (!scaleInProgress) {
                    scaleInProgress = true;
                    handleScaleStart();
                }

                final ZoomableLayout$ScaleData scaleData = getScaleData(ev, -1);
                handleScaleResult(scaleData.focusX, scaleData.focusY, scaleData.distance);

                return true;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (scaleInProgress) {
                    scaleInProgress = false;
                    handleScaleFinish();
                    return true;
                }
                return false;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                // A lifting pointer is still present in its own event, so it is excluded. When a
                // pointer goes down, all pointers are counted.
                final int ignore = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
                final ZoomableLayout$ScaleData scaleData = getScaleData(ev, ignore);

                // The stored focus and distance are set to the new pointer set first. The
                // following call then has zero shift and factor 1, so adding or lifting a finger
                // causes no jump.
                this.prevFocusX = scaleData.focusX;
                this.prevFocusY = scaleData.focusY;
                this.prevDistance = scaleData.distance;
                handleScaleResult(scaleData.focusX, scaleData.focusY, scaleData.distance);

                return true;
            }
            default:
                break;
        }

        // Down and any other actions are reported as handled so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    /*
     * Собственно результат скейлинга. Переносит фокус и считает масштаб в пределах от MIN_SCALE до maxScale.
     * На каждом ивенте едет фокус (то есть центр относительно двух пальцев), считаем разницу новую с
     * предыдущей. Ну и масштаб домножаем и клипуем в пределах.
     */
    public final void handleScaleResult(float scaleFocusX, float scaleFocusY, float scaleDistance) {
        final float focusShiftX = scaleFocusX - prevFocusX;
        final float focusShiftY = scaleFocusY - prevFocusY;

        float scaleFactor = 1.0f;
        // A zero previous distance (first event, or all pointers on one spot) keeps the scale
        // unchanged instead of dividing by zero.
        if (prevDistance > 0.0f) {
            scaleFactor = scaleDistance / prevDistance;
        }

        this.prevFocusX = scaleFocusX;
        this.prevFocusY = scaleFocusY;
        this.prevDistance = scaleDistance;

        final float prevScale = this.scale;
        this.scale *= scaleFactor;
        this.scale = Math.max(MIN_SCALE, Math.min(maxScale, this.scale));

        // The factor is recomputed after clamping so the matrix grows only by the scale actually
        // allowed. At 1.8 with a maximum of 2, a raw factor of 1.5 becomes 2 / 1.8 ≈ 1.11.
        scaleFactor = this.scale / prevScale;
        // Scaling around the focus keeps the point under the fingers in place. The translate then
        // pans by how far the focus moved.
        transformMatrix.postScale(scaleFactor, scaleFactor, scaleFocusX, scaleFocusY);

        transformMatrix.postTranslate(
                focusShiftX,
                focusShiftY
        );

        // Clamping runs after both steps, so the combined transform is what gets constrained.
        constrainMatrix(transformMatrix);
        handleScaleProgress();
        postInvalidateOnAnimation();
    }

    /**
     * Диспатч отрисовки матрицы. Все её применим и типа скейлим.
     *
     * @param canvas Холст.
     */
    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        canvas.save();
        // Only drawing goes through the matrix. Touch events are passed on unchanged.
        canvas.concat(transformMatrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * Ресет масштабирования.
     */
    public final void resetTransform() {
        // Returns early at the minimum scale, so the callbacks fire only when the scale differs
        // from MIN_SCALE.
        if (Float.compare(scale, MIN_SCALE) == 0) {
            return;
        }

        // Callbacks run in the same start, progress, finish order as during a gesture.
        handleScaleStart();
        scale = MIN_SCALE;
        transformMatrix.reset();
        handleScaleProgress();
        handleScaleFinish();
        postInvalidateOnAnimation();
    }

}
