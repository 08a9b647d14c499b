/*
 * A FrameLayout that inflates its content on construction and offers key events to registered
 * image search listeners before its own handling. dispatchKeyEvent walks the observer list in
 * order and gives the event to each listener's image search fragment delegate. The first delegate
 * that consumes it ends dispatch with true, and only when none does does the normal FrameLayout
 * dispatch run.
 */
package ru.yandex.searchplugin.morda.standalone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.morda.standalone.states.ShowImageSearchStateListener;
import ru.yandex.searchplugin.smartcamera.fragment.ImageSearchContainerFragmentDelegate;

import yads.ErrorReporter;

public class NtpView extends FrameLayout {
    /**
     * Entries must be ShowImageSearchStateListener instances, since dispatchKeyEvent casts each
     * one.
     */
    public final ObserverList mObserverList = new ObserverList();

    public NtpView(Context context) {
        this(context, null);
    }

    public NtpView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NtpView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // attachToRoot is true, so the inflated views become direct children of this view.
        LayoutInflater.from(context).inflate(R.layout.standalone_morda_bropp, this, true);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Iterator it = this.mObserverList.iterator();
        while (it.hasNext()) {
            ShowImageSearchStateListener showImageSearchStateListener = (ShowImageSearchStateListener) it.next();
            ImageSearchContainerFragmentDelegate imageSearchContainerFragmentDelegate = showImageSearchStateListener.state.getFragment().delegateUnsafe;
            // A missing delegate stops dispatch with false, skipping later listeners and the
            // default dispatch.
            if (imageSearchContainerFragmentDelegate == null) {
                ErrorReporter.reportError("ImageSearchContainerFragmentDelegate is not initialized");
                return false;
            } else if (imageSearchContainerFragmentDelegate.dispatchKeyEvent(keyEvent)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }
}
