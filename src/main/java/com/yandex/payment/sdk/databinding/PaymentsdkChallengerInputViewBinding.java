/*
 * Holds the views of a code-entry widget, all passed in by the constructor: eight code digit text
 * views, seven cursor views, a blur overlay and the EditText that receives input. One binding
 * class serves two root widget types, and variant decides which type getRoot casts the root to.
 */
package com.yandex.payment.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.payment.divkit.challenger.DKChallengerInputView;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;

public final class PaymentsdkChallengerInputViewBinding implements ViewBinding {
    // 0 binds a ChallengerInputView root, any other value a DKChallengerInputView root
    public final int variant;
    public final RelativeLayout rootView;
    public final View blur;
    public final TextView code1;
    public final TextView code2;
    public final TextView code3;
    public final TextView code4;
    public final TextView code5;
    public final TextView code6;
    public final TextView code7;
    public final TextView code8;
    public final View cursor0;
    public final View cursor1;
    public final View cursor2;
    public final View cursor3;
    public final View cursor4;
    /**
     * The cursor fields jump from cursor4 to cursor7; the sixth and seventh View constructor
     * arguments go to cursor7 and cursor8.
     */
    public final View cursor7;
    public final View cursor8;
    public final EditText editCodeReal;

    /**
     * Arguments map by position: textView through textView8 become code1 through code8, and view
     * through view7 become the seven cursor fields in declaration order.
     */
    public PaymentsdkChallengerInputViewBinding(RelativeLayout relativeLayout, View blurView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view, View view2, View view3, View view4, View view5, View view6, View view7, EditText editText, int variant) {
        this.variant = variant;
        this.rootView = relativeLayout;
        this.blur = blurView;
        this.code1 = textView;
        this.code2 = textView2;
        this.code3 = textView3;
        this.code4 = textView4;
        this.code5 = textView5;
        this.code6 = textView6;
        this.code7 = textView7;
        this.code8 = textView8;
        this.cursor0 = view;
        this.cursor1 = view2;
        this.cursor2 = view3;
        this.cursor3 = view4;
        this.cursor4 = view5;
        this.cursor7 = view6;
        this.cursor8 = view7;
        this.editCodeReal = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // The cast checks the root's runtime type. A binding built with variant 0 around a
                // root that is not a ChallengerInputView throws ClassCastException here, and any
                // other variant does the same unless the root is a DKChallengerInputView.
                return (ChallengerInputView) this.rootView;
            default:
                return (DKChallengerInputView) this.rootView;
        }
    }
}
