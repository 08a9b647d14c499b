/*
 * Welcome screen that shows or hides its image through two Runnables created at setup. Reaching a
 * non-zero size posts the show runnable, and a layout observer on the image is handed this view
 * with the selector 23. Detaching removes any pending runnables and nulls them, so later size
 * changes post nothing.
 */
package ru.yandex.mt.translate.dialog.mode.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import ru.yandex.mt.views.ViewLayoutObserver;
import ru.yandex.mt.views.ViewUtils;

public class WelcomeLayout extends ConstraintLayout {

    public View imageView;

    @Nullable
    public Runnable showImageRunnable;
    @Nullable
    public Runnable hideImageRunnable;

    public WelcomeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setupView(context);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hideImageRunnable != null) {
            removeCallbacks(hideImageRunnable);
            hideImageRunnable = null;
        }
        if (showImageRunnable != null) {
            removeCallbacks(showImageRunnable);
            showImageRunnable = null;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sides must be positive; a width or height of 0 posts nothing.
        if (w > 0 && h > 0 && showImageRunnable != null) {
            post(showImageRunnable);
        }
    }

    private void setupView(@NonNull Context context) {
        View.inflate(context, R.layout.mt_dialog_welcome_screen, this);
        imageView = findViewById(R.id.image);
        // The runnables read the imageView field when they run, not when they are created.
        hideImageRunnable = new Runnable() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void run() {
                ViewUtils.setGone(imageView);
            }
        };
        showImageRunnable = new Runnable() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void run() {
                ViewUtils.setVisible(imageView);
            }
        };
        ViewLayoutObserver.observe(imageView, new VoiceReaderServiceHost$$ExternalSyntheticLambda0(this, 23));
    }

}
