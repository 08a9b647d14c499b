/*
 * Text field of the omnibox that adds focus, keyboard, hint and paste handling to
 * AppCompatEditText. It draws the placeholder chosen by HintDrawer itself. It posts the
 * KeyboardController show runnable when it gains focus, when it regains window focus while
 * focused, or when it is asked for focus it already holds. A focus request made while the view is
 * hidden or the window is unfocused is remembered in mFocusWasRequested and retried from the
 * visibility and window-focus callbacks. Pasted text is stripped of styling spans, the back key
 * goes to the omnibox presenter, and selection changes go to an optional listener.
 */
package com.yandex.suggest.omnibox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import com.yandex.suggest.mvp.RichViewPresenter;

public class OmniboxEditText extends AppCompatEditText {

    public final KeyboardController mKeyboardController;


    /**
     * Set by a paste from the context menu and consumed by the next afterTextChanged, which then
     * strips styling from the text.
     */
    public boolean mPasteTextProcessing;

    // SUPPRESS CHECKSTYLE FinalClass FOR 1
    public class TextWatcherImpl implements TextWatcher {
        /**
         * Line count taken before each edit and compared after it.
         */
        public int mBeforeLineCount = 0;

        public TextWatcherImpl() {
        }

        @Override
        public final void beforeTextChanged(final CharSequence s, final int start, final int count,
                final int after) {
            mBeforeLineCount = getLineCount();
        }

        @Override
        public final void onTextChanged(final CharSequence s, final int start, final int before,
                final int count) {
            // A change in the number of wrapped lines, e.g. from 1 to 2, needs a new layout pass
            // so the field's height follows the text.
            if (getLineCount() != mBeforeLineCount) {
                requestLayout();
            }
        }

        @Override
        public final void afterTextChanged(final Editable s) {
            // The flag is reset first so that one paste leads to one cleanup. Spans are removed
            // from the whole text, not only the pasted range: MetricAffectingSpan covers size and
            // typeface changes and UpdateAppearance covers appearance changes such as color, which
            // leaves the text in the field's own style.
            if (mPasteTextProcessing) {
                mPasteTextProcessing = false;
                final MetricAffectingSpan[] metricAffectingSpans = s
                        .getSpans(0, s.length(), MetricAffectingSpan.class);
                for (final MetricAffectingSpan span : metricAffectingSpans) {
                    s.removeSpan(span);
                }
                final UpdateAppearance[] updateAppearanceSpans = s
                        .getSpans(0, s.length(), UpdateAppearance.class);
                for (final UpdateAppearance span : updateAppearanceSpans) {
                    s.removeSpan(span);
                }
            }
        }
    }

    public HintDrawer mHintDrawer;

    public OmniboxEditText(final Context context, final AttributeSet attrs) {
        // editTextStyle as the default style attribute gives the usual EditText look.
        super(context, attrs, android.R.attr.editTextStyle);

        // Passing an empty array selects HintDrawer's default hint list.
        mHintDrawer = new HintDrawer(this, new int[0]);
        invalidate();

        mKeyboardController = new KeyboardController(context, this);

        addTextChangedListener(new TextWatcherImpl());

        final EmojiEditTextHelper emojiEditTextHelper = new EmojiEditTextHelper(this);
    }

    /**
     * When set, back key presses are routed to the omnibox presenter in onKeyPreIme instead of the
     * default handling.
     */
    @Nullable
    public Omnibox$$ExternalSyntheticLambda2 mBackKeyPressListener;

    public boolean mAllowKeyboardLearning = true;

    // Set when focus was requested, so that focus can be restored later
    public boolean mFocusWasRequested;

    /**
     * True while clearFocus runs; requestFocus refuses focus during that time.
     */
    public boolean isClearingFocus = false;

    @Override
    public final void clearFocus() {
        // super.clearFocus can lead to focus being requested again, including on this view, and
        // the flag makes such requests fail. Saving the old value keeps a nested call from
        // resetting the flag before the outer call ends. The remembered focus request is dropped
        // too, so it is not restored later.
        final boolean wasClearingFocus = isClearingFocus;
        isClearingFocus = true;
        mFocusWasRequested = false;
        super.clearFocus();
        if (!wasClearingFocus) {
            isClearingFocus = false;
        }
    }


    @Override
    public final InputConnection onCreateInputConnection(final EditorInfo editorInfo) {
        final InputConnection connection = super.onCreateInputConnection(editorInfo);

        // Clears IME_FLAG_NO_ENTER_ACTION so the keyboard's enter key runs the editor action.
        editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;

        return connection;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final HintDrawer hintDrawer = mHintDrawer;

        final TextView view = hintDrawer.mView;
        // The hint is drawn only when it is enabled, a fitting hint was found and the field is
        // empty, since the view's own hint was cleared.
        if (!hintDrawer.mShowHint || hintDrawer.mCurrentHint == null
                || view.getText().length() > 0) {
            return;
        }
        canvas.save();
        // Starts past the left padding plus the cursor-width shift, and below the top padding,
        // matching the width HintDrawer measured against.
        final float dx = view.getPaddingLeft() + hintDrawer.mHintShift;
        final float dy = view.getPaddingTop();
        canvas.translate(dx, dy);

        // The layout wraps at the canvas width with normal line spacing and no extra font padding;
        // it is rebuilt on every draw.
        final StaticLayout layout = new StaticLayout(
                hintDrawer.mCurrentHint,
                view.getPaint(),
                canvas.getWidth(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false);
        layout.draw(canvas);

        // restore undoes the translation so later drawing is not shifted.
        canvas.restore();

    }

    @Override
    public final void onFocusChanged(final boolean focused, final int direction,
            final Rect previouslyFocusedRect) {
        // Pending show or hide runnables are removed before show is posted, so only this request
        // runs on a later pass of the main looper.
        if (focused) {
            final KeyboardController keyboardController = mKeyboardController;
            final Handler handler = keyboardController.mHandler;
            handler.removeCallbacks(keyboardController.mShowKeyboardRunnable);
            handler.removeCallbacks(keyboardController.mHideKeyboardRunnable);
            handler.post(keyboardController.mShowKeyboardRunnable);
        }

        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Only the ACTION_DOWN of back is handled here. The presenter's result is returned, and
        // true consumes the key before the input method sees it. Without a presenter the method
        // returns false without calling super.
        if (mBackKeyPressListener != null && keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            final Omnibox$$ExternalSyntheticLambda2 backKeyPressListener = mBackKeyPressListener;

            // f$0 of the listener gives the Omnibox whose view holds the presenter.
            Omnibox omnibox = backKeyPressListener.f$0;
            final Omnibox.InnerOmniboxView omniboxView = omnibox.mOmniboxMvpView;
            boolean performedBackKeyPress;
            if (omniboxView.mPresenter != null) {
                performedBackKeyPress = ((RichViewPresenter) omniboxView
                        .mPresenter).performBackKeyPress();
            } else {
                performedBackKeyPress = false;
            }

            return performedBackKeyPress;
        }

        boolean onKeyPreIme = super.onKeyPreIme(keyCode, event);

        return onKeyPreIme;
    }

    /** Hears selection changes of the edit. */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    @Nullable
    public OnSelectionChangedListener mSelectionListener;

    /**
     * Notifies the listener after the base class has updated the selection.
     */
    @Override
    public final void onSelectionChanged(final int selStart, final int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        final OnSelectionChangedListener selectionListener = mSelectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Hint fitting depends on width and height, so a resize picks the hint again.
        super.onSizeChanged(w, h, oldw, oldh);
        mHintDrawer.remeasureHints();
    }

    @Override
    public final boolean onTextContextMenuItem(final int id) {
        // The flag is set before super pastes, because the paste fires the text watcher inside
        // that call.
        if (id == android.R.id.paste) {
            mPasteTextProcessing = true;
        }

        return super.onTextContextMenuItem(id);
    }

    @Override
    public final void onVisibilityChanged(final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Once the view is visible and shown, a focus request remembered earlier but not yet
        // granted is retried, provided the window has focus and the view can take focus in touch
        // mode.
        if (visibility == View.VISIBLE
                && isShown()) {
            if (!isFocused() && mFocusWasRequested
                    && hasWindowFocus() && isFocusable() && isFocusableInTouchMode()) {
                super.requestFocus();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasWindowFocus) {
        // Regaining window focus while focused shows the keyboard again, using the same
        // remove-then-post order as onFocusChanged.
        if (hasWindowFocus) {
            if (isFocused()) {
                final KeyboardController keyboardController = mKeyboardController;
                final Handler handler = keyboardController.mHandler;
                handler.removeCallbacks(keyboardController.mShowKeyboardRunnable);
                handler.removeCallbacks(keyboardController.mHideKeyboardRunnable);
                handler.post(keyboardController.mShowKeyboardRunnable);
            }
        }
        super.onWindowFocusChanged(hasWindowFocus);

        // Restores focus if it was requested before the window lost focus
        if (mFocusWasRequested && hasWindowFocus() && isFocusable() && isFocusableInTouchMode()) {
            super.requestFocus();
        }
    }

    @Override
    public final boolean requestFocus(final int direction, final Rect previouslyFocusedRect) {
        // Refused while clearFocus runs. Otherwise the request is recorded before the visibility
        // check, so a hidden view returns false but retries later from onVisibilityChanged or
        // onWindowFocusChanged.
        if (isClearingFocus) {
            return false;
        }
        mFocusWasRequested = true;
        if (!isShown()) {
            return false;
        }

        // When the view is already focused in a focused window, only the keyboard is shown again
        // and true is returned without going to super.
        if (isFocused() && hasWindowFocus()) {

            final KeyboardController keyboardController = mKeyboardController;
            final Handler handler = keyboardController.mHandler;
            handler.removeCallbacks(keyboardController.mShowKeyboardRunnable);
            handler.removeCallbacks(keyboardController.mHideKeyboardRunnable);
            handler.post(keyboardController.mShowKeyboardRunnable);

            return true;
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public final void setFocusable(final boolean focusable) {
        // A view that cannot take focus drops any remembered request, so it is not retried later.
        if (!focusable) {
            mFocusWasRequested = false;
        }
        super.setFocusable(focusable);
    }

    // Re-measures the hints when the text size changes
    @Override
    public final void setTextSize(final int unit, final float size) {
        // HintDrawer measures with this view's paint, so it must run after super has changed the
        // text size.
        super.setTextSize(unit, size);
        mHintDrawer.remeasureHints();
    }

}
