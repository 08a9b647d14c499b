/*
 * Manages a single message view for a bottom sheet. The view is inflated from a layout resource on
 * first access through LazyThreadSafetyMode.NONE delegates, so access should stay on one thread.
 * The inflater comes from the parent's context. hideMessage undoes showing: it makes the view
 * gone, detaches it from whatever parent holds it, and drops the button's click listener.
 */
package com.yandex.smartcamera.search2.freeze.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;

import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MessageViewController {
    public final ViewGroup parentView;
    public final Object layoutInflater$delegate;
    public final Object messageView$delegate;

    public MessageViewController(ViewGroup viewGroup) {
        this.parentView = viewGroup;
        this.layoutInflater$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> LayoutInflater.from(parentView.getContext()));
        // Passing attachToRoot false means the parent only supplies layout params; the new view is
        // not added to parentView here.
        this.messageView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ((LayoutInflater) ((Lazy) layoutInflater$delegate).getValue()).inflate(R.layout.smartcamera_search_v2_bottomsheet_message_view, parentView, false));
    }

    /**
     * The first call triggers inflation; every later call returns the same View instance.
     */
    public final View getMessageView() {
        return (View) ((Lazy) this.messageView$delegate).getValue();
    }

    /**
     * Calling this before the view was ever shown still inflates it, because every step goes
     * through getMessageView.
     */
    public final void hideMessage() {
        // 8 is View.GONE.
        getMessageView().setVisibility(8);
        ViewParent parent = getMessageView().getParent();
        // A view that was never attached has no ViewGroup parent, so removal is skipped.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(getMessageView());
        }
        ((Button) getMessageView().findViewById(R.id.message_button)).setOnClickListener(null);
    }
}
