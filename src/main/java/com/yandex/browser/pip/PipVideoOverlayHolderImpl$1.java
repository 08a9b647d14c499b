package com.yandex.browser.pip;


import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.config.FeaturesCommon;

import com.yandex.overlayview.OverlayViewController$OnActionListener;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.xplat.payment.sdk.InitializationParams;





/**
 * One callback object whose this$0 is cast to a different type in each method. Each callback works
 * only when built with that method's type; any other type throws ClassCastException.
 */
public final class PipVideoOverlayHolderImpl$1 implements OverlayViewController$OnActionListener {
    /**
     * Every callback except onAction dereferences this field. An instance from the no-arg
     * constructor therefore throws NullPointerException from those callbacks.
     */
    public Object this$0;

    // onDismiss (PopupWindow.OnDismissListener over a NodeChain) cut: no file creates it with a NodeChain, and NodeChain._$$Nest$mcloseDialog is in no file.

    public PipVideoOverlayHolderImpl$1() {
    }

    public PipVideoOverlayHolderImpl$1(Object obj) {
        this.this$0 = obj;
    }

    /**
     * The cast runs at construction, so an activity that is not a FragmentActivity fails here
     * rather than in a callback.
     */
    public PipVideoOverlayHolderImpl$1(Activity activity) {
        this.this$0 = (FragmentActivity) activity;
    }

    // createImpl moved, body unchanged, to org.chromium.chrome.browser.AppHooksImpl$AppReportingBackendFactory.

    // onAddShortcutFailed moved, body unchanged, to com.yandex.browser.shortcuts.activity.AddShortcutInternalActivity$AddShortcutCallback.

    // logClosedBySwipe/logSilentModeChange moved, bodies unchanged, to com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController$HostLogger.

    /**
     * "host" is always put, even when null. "package" is added only for a non-null name.
     */
    public final void logEvent(String event, String host, String packageName) {
        AbstractReporter reporter = (AbstractReporter) this.this$0;
        ReportBundle reportBundle = new ReportBundle(0);
        reportBundle.put("host", host);
        if (packageName != null) {
            reportBundle.put("package", packageName);
        }
        reporter.logEvent(event, reportBundle);
    }

    // onViewInflated moved, body unchanged, to com.yandex.browser.passman.selectlogin.LoginSelectionController$DialogInflateListener.

    @Override
    public final void onAction() {
    }

    // onClick moved, body unchanged, to com.yandex.browser.passman.passwordcreator.CreationController$ButtonClickListener.

    // create (the summarization promo popup factory) moved, body unchanged, to com.yandex.browser.summarization.internal.ui.promo.article.SummarizationArticlePromoPopupController$PromoPopupFactory.

    // onCreateOptionsMenu/onHomeButtonClicked moved, bodies unchanged, to com.yandex.browser.personaldata.ui.view.ToolbarAdapterImpl$EditingState.

    // onInfoBarDismissed moved, body unchanged, to com.yandex.browser.subresource.AdHideWithAntishockPromoController$InfoBarDismissListener.

    @Override
    public final void onMoved(WindowManager.LayoutParams layoutParams, int x, int y) {
        ((InitializationParams) (Object) ((FeaturesCommon) this.this$0).mParamOverrideMap).processOverlayWindowMove(layoutParams, x, y);
    }

    // onThumbnailFetched moved, body unchanged, to com.yandex.browser.tablist.view.ThumbnailImageView$ThumbnailCallback.

    // schedule (RTMUploadScheduler over an ExecutorService) cut: no file creates it, and its task class JniAliceCapability$$ExternalSyntheticLambda2 is in no file.
}
