/*
 * Keeps a page-info popup window together with the listeners that connect it to page progress,
 * active web contents, activation and activity destruction. The constructor registers the progress
 * and contents listeners, an activation adapter and this object as an activity-destroy callback.
 * dismissIfNonnull closes a visible popup and then notifies mOnDismissListener. onActivityDestroy
 * unregisters the progress and contents listeners and dismisses the popup with true.
 */
package com.yandex.browser.protect;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class PageInfoPopupClosers implements ActivityDestroy {
    /**
     * Assigned from outside this class and null until then, so both methods check it before use.
     */
    public PageInfoPopupWindow mPopupWindow;
    /**
     * Notified only by dismissIfNonnull, never by the destroy path.
     */
    public BalloonLifecycleListener mOnDismissListener;
    public final GenericProgressController mProgressController;
    public final ActiveWebContents mActiveWebContents;
    /**
     * These listeners each hold this object, and the same instances must be kept so that
     * onActivityDestroy can remove exactly what the constructor added.
     */
    public final PageInfoActiveContentsObserver mObserver = new PageInfoActiveContentsObserver(this);
    public final PageInfoPopupClosers$StartProgressListener mProgressListener = new PageInfoPopupClosers$StartProgressListener(this);
    public final PageInfoPopupClosers$OnKeyEventListener mOnKeyEventListener = new PageInfoPopupClosers$OnKeyEventListener(this);

    public PageInfoPopupClosers(Activator activator, GenericProgressController progressController, ActiveWebContents activeWebContents, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mProgressController = progressController;
        this.mActiveWebContents = activeWebContents;
        progressController.mListeners.addObserver(this.mProgressListener);
        activeWebContents.addObserver(this.mObserver);
        activator.addActivationListener(new ActivationListenerAdapter(this, 2));
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Does nothing when no popup is set or it is not showing, so a repeated call does not notify
     * the listener a second time.
     */
    public final void dismissIfNonnull() {
        PageInfoPopupWindow pageInfoPopupWindow = this.mPopupWindow;
        if (pageInfoPopupWindow != null && pageInfoPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss(false);
            BalloonLifecycleListener balloonLifecycleListener = this.mOnDismissListener;
            if (balloonLifecycleListener != null) {
                // Runs after dismiss, so the listener sees the popup already closed.
                balloonLifecycleListener.onDismiss();
            }
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Unregistering first means later progress and contents events no longer reach this object
        // while the popup is torn down.
        this.mProgressController.removeListener(this.mProgressListener);
        this.mActiveWebContents.removeObserver(this.mObserver);
        PageInfoPopupWindow pageInfoPopupWindow = this.mPopupWindow;
        if (pageInfoPopupWindow != null) {
            // Unlike dismissIfNonnull, this skips the isShowing check, passes true and does not
            // call mOnDismissListener.
            pageInfoPopupWindow.dismiss(true);
            this.mPopupWindow.mOnDismissListener = null;
        }
    }
}
