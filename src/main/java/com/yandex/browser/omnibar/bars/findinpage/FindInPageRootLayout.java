/*
 * Root view of the find-in-page bar that routes every key event through a BackKeyEventConsumer
 * built around this layout. The consumer receives the layout and the event and either consumes the
 * event or falls back to LinearLayout's normal dispatch. It reaches that dispatch through the
 * static access$001, which forwards to the private superDispatchKeyEvent. The back-press listener
 * is only stored in the public mListener field; nothing in this class calls it.
 */
package com.yandex.browser.omnibar.bars.findinpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.yandex.browser.base.utils.OnBackKeyPressListener;
import com.yandex.browser.singletab.BackKeyEventConsumer;

@SuppressLint("Instantiatable")
public class FindInPageRootLayout extends LinearLayout {
    public final BackKeyEventConsumer mBackKeyEventConsumer = new BackKeyEventConsumer(this, 1);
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
        // Calling super.dispatchKeyEvent here directly would bypass the consumer, and back presses
        // could no longer be intercepted.
        return mBackKeyEventConsumer.consumeOrCallSuper(this, event);
    }

    // Runs the default key dispatch of the given layout.
    public static boolean access$001(FindInPageRootLayout layout, KeyEvent event) {
        return layout.superDispatchKeyEvent(event);
    }

    /**
     * super can only be called from inside the class, so the static bridge reaches the parent
     * implementation through this method.
     */
    private boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void setOnBackKeyPressedListener(OnBackKeyPressListener listener) {
        mListener = listener;
    }
}
