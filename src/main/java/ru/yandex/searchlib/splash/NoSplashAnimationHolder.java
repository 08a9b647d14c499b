/*
 * SplashAnimationHolder that performs no animation. The activity constructor hides the hand and
 * tap-feedback views and leaves the bar preview container untranslated. resetState only zeroes the
 * translation, and start and cancel do nothing. hide and show dismiss or request the soft keyboard
 * relative to the container.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.util.Uris;

public class NoSplashAnimationHolder implements SplashAnimationHolder {

    public final View mBarPreviewContainer;

    /**
     * The container may be null here: hide and show check for that, but resetState does not.
     */
    public NoSplashAnimationHolder(View barPreviewContainer) {
        mBarPreviewContainer = barPreviewContainer;
    }

    public NoSplashAnimationHolder(NewSplashActivity activity) {
        final View previewContainer = activity.findViewById(R.id.preview_container);
        Uris.nonNullView(previewContainer);
        mBarPreviewContainer = previewContainer;
        final View handContainer = activity.findViewById(R.id.hand_container);
        Uris.nonNullView(handContainer);
        handContainer.setVisibility(View.GONE);
        final View handTapFeedback = activity.findViewById(R.id.hand_tap_feedback);
        Uris.nonNullView(handTapFeedback);
        ((ImageView) handTapFeedback).setVisibility(View.GONE);
        final View handTap = activity.findViewById(R.id.hand_tap);
        Uris.nonNullView(handTap);
        ((ImageView) handTap).setVisibility(View.GONE);
        // Zero translation keeps the preview at its laid-out position, since nothing will animate
        // it.
        mBarPreviewContainer.setTranslationY(0.0f);
    }

    public void hide() {
        final View container = mBarPreviewContainer;
        if (container != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager)container.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard for the container's window, passing no flags.
            inputMethodManager.hideSoftInputFromWindow(container.getWindowToken(), 0);
        }
    }

    @Override
    public void resetState() {
        mBarPreviewContainer.setTranslationY(0.0f);
    }

    @Override
    public void start() {
    }

    @Override
    public void cancel() {
    }

    public void show() {
        final View container = mBarPreviewContainer;
        if (container != null) {
            View view;
            // The container itself becomes the target only in the layout editor or when it reports
            // being a text editor. Otherwise the focused view of the whole hierarchy is used.
            if (container.isInEditMode() || container.onCheckIsTextEditor()) {
                container.requestFocus();
                view = container;
            } else {
                view = container.getRootView().findFocus();
            }
            // Falls back to the platform content view when nothing in the hierarchy has focus.
            if (view == null) {
                view = container.getRootView().findViewById(android.R.id.content);
            }
            // Nothing is shown unless the chosen view's window has focus. Posting delays the
            // request until the view's queued UI work has run.
            if (view != null && view.hasWindowFocus()) {
                final View target = view;
                // The counterpart of hide(): the keyboard is shown for the chosen view.
                target.post(() -> ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(target, 0));
            }
        }
    }
}
