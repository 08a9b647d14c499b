/*
 * A vertical linear layout that inflates the chooser attach view into itself and reports its shown
 * or hidden state to observers through a HideableHelper. It also hands the back key to a
 * BackKeyPressedHelper before the input method sees it. After a saved state is restored, it asks
 * the attached AttachViewPresenter to refresh. That refresh only happens if setPresenter was
 * called before the restore.
 */
package com.yandex.attachments.chooser;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alicekit.core.views.BackKeyPressedHelper;
import com.yandex.alicekit.core.views.BackKeyPressedHelper$OnBackClickListener;
import com.yandex.bricks.HideableContainer;
import com.yandex.bricks.HideableContainer$Observer;
import com.yandex.bricks.HideableHelper;
import com.yandex.yazeka.R;

import java.util.Objects;

import yads.bl0$$ExternalSyntheticLambda0;

public class AttachLayout extends BoundedLinearLayout implements HideableContainer {

    @Nullable
    public AttachViewPresenter mAttachViewPresenter;

    /**
     * Holds the observer list and the visibility that isVisibleToUser reports; setVisibility and
     * setVisibleToUser both write to it.
     */
    public final HideableHelper mHideableHelper = new HideableHelper(this, true);
    public final BackKeyPressedHelper mBackKeyPressedHelper;

    public AttachLayout(Context context) {
        this(context, null);
    }

    public AttachLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.chooser_attach_layout, this);
        mBackKeyPressedHelper = new BackKeyPressedHelper(this);
    }

    @Override
    public final void addObserver(@NonNull HideableContainer$Observer observer) {
        mHideableHelper.mObserverList.addObserver(observer);
    }

    @Override
    public final boolean isVisibleToUser() {
        return mHideableHelper.isVisible();
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The helper gets the key event first, and the default pre-IME handling runs only when the
        // helper does not consume it. This lets back presses be caught before a soft keyboard
        // takes them.
        return mBackKeyPressedHelper.onKeyAction(keyCode, event) || super.onKeyPreIme(keyCode, event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured without bounds.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        AttachViewPresenter presenter = mAttachViewPresenter;
        if (presenter != null) {
            // Refreshes the presenter after the views have restored their state, so the presenter
            // sees the restored checked state. With no presenter set yet, this step is skipped.
            presenter.onImageCheckedStateChanged();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A null state from the superclass throws NullPointerException here instead of being
        // passed upward.
        Objects.requireNonNull(superState);
        return superState;
    }

    @Override
    public final void removeObserver(@NonNull HideableContainer$Observer observer) {
        mHideableHelper.mObserverList.removeObserver(observer);
    }

    public void setOnBackClickListener(BackKeyPressedHelper$OnBackClickListener listener) {
        BackKeyPressedHelper helper = mBackKeyPressedHelper;
        // The listener is stored in the helper's logger field, and focus is then set up again so
        // the view can receive back key events.
        helper.logger = listener;
        helper.setupFocus();
    }

    @Override
    public void setOrientation(int orientation) {
        // Only 1 (vertical) is accepted. setOrientation(0) goes to the m$1 call, and the
        // orientation is left unchanged.
        if (orientation != 1) {
            bl0$$ExternalSyntheticLambda0.m$1("AttachLayout must use only vertical orientation");
        } else {
            super.setOrientation(1);
        }
    }

    public void setPresenter(@NonNull AttachViewPresenter presenter) {
        mAttachViewPresenter = presenter;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only VISIBLE counts as visible to observers; INVISIBLE and GONE both report hidden.
        setVisibleToUser(visibility == View.VISIBLE);
    }

    @Override
    public void setVisibleToUser(boolean visible) {
        mHideableHelper.setVisibility(visible);
    }
}
