/*
 * Supplies the Alice reader button view. It takes a pre-inflated copy from a shared pool when one
 * is ready and otherwise inflates the layout on the spot. doCreate also switches to a software
 * layer on newer Android versions when the TAB_FABS fix is on, and marks the view as a button for
 * accessibility. The button and text views are found inside the created view on demand.
 */
package com.yandex.browser.tabs.fab.alicereader;

import android.app.Activity;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.tabs.fab.BaseFabViewProvider;
import com.yandex.browser.utils.AntiAliasingHelper;
import com.yandex.yazeka.R;

import java.util.HashSet;

public final class FabAliceReaderViewProvider extends BaseFabViewProvider {
    public final WebView mAsyncViewInflaterPool;

    public FabAliceReaderViewProvider(YandexBrowserMainActivity activity, WebView pool) {
        super(activity, 0);
        mAsyncViewInflaterPool = pool;
    }

    @Override
    public final View doCreate() {
        int layoutId = R.layout.bro_fab_alice_reader;
        // This FrameLayout only supplies layout parameters during inflation. With attachToRoot set
        // to false, the inflated view is never added to it.
        FrameLayout _parent = new FrameLayout(mActivity);

        // Reuse a pre-inflated view from the pool, otherwise inflate it now
        WebView inflaterPool = mAsyncViewInflaterPool;
        HashSet inflationInProgress = (HashSet) inflaterPool.controller;
        SparseArray viewPool = (SparseArray) inflaterPool.delegate;
        View viewFromPool = (View) viewPool.get(layoutId);
        // A pooled view is removed from the pool so it is handed out only once. The statistics
        // call records a pool hit as true and a synchronous inflation as false.
        if (viewFromPool != null) {
            viewPool.remove(layoutId);
            WebView.maybeReportStatistics(true);
        } else {
            FrameLayout parent = _parent;
            viewFromPool = ((Activity) inflaterPool.factory)
                    .getLayoutInflater()
                    .inflate(layoutId, parent, false);
            ((HashSet) inflaterPool.container).remove(layoutId);
            inflationInProgress.remove(layoutId);
            if (inflationInProgress.isEmpty()) {
                FabAliceReaderDelegate$InflateIdleTask callbacks = (FabAliceReaderDelegate$InflateIdleTask) inflaterPool.callbacks;
                if (callbacks != null) {
                    ((ActivityIdleTaskScheduler) inflaterPool.reporter).removeTask(callbacks);
                    inflaterPool.callbacks = null;
                }
            }

            WebView.maybeReportStatistics(false);
        }
        View view = viewFromPool;

        AntiAliasingHelper.ViewToApplyFix fix = AntiAliasingHelper.ViewToApplyFix.TAB_FABS;
        // Software rendering is used only on Android 11 (API 30) and later, and only while the
        // TAB_FABS fix flag is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && fix.featureEnabled) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        AccessibilityUtils.setAccessibilityDelegateButtonClassName(view, false);
        return view;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.bro_fab_alice_reader;
    }

    /**
     * Looks the button up by id inside getView() on every call rather than caching it; getTextView
     * works the same way.
     */
    public final ImageButton getButtonView() {
        return (ImageButton) ViewUtils.findViewById(R.id.bro_alice_reader_tab_fab_button, getView());
    }

    @Override
    public final TextView getTextView() {
        return (TextView) ViewUtils.findViewById(R.id.bro_alice_reader_tab_fab_text, getView());
    }
}
