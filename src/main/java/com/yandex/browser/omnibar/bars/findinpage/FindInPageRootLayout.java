/*
 * A LinearLayout root for the find bar that passes every key event to a back-key consumer built
 * around this view and returns its result as the dispatch result.
 */
package com.yandex.browser.omnibar.bars.findinpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.yandex.browser.base.utils.OnBackKeyPressListener;
import com.yandex.browser.singletab.SingleTabLayoutView$1;

@SuppressLint("Instantiatable")
public class FindInPageRootLayout extends LinearLayout {
    /**
     * Created once per view and given this view with each event.
     */
    public final SingleTabLayoutView$1 mBackKeyEventConsumer = new SingleTabLayoutView$1(this, 1);
    /**
     * Null until setOnBackKeyPressedListener is called.
     */
    public OnBackKeyPressListener mListener;

    public FindInPageRootLayout(Context context) {
        super(context);
    }

    public FindInPageRootLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FindInPageRootLayout(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The consumer decides whether the event is handled here or dispatched as usual.
        return mBackKeyEventConsumer.consumeOrCallSuper(this, event);
    }

    public void setOnBackKeyPressedListener(OnBackKeyPressListener listener) {
        mListener = listener;
    }
}
