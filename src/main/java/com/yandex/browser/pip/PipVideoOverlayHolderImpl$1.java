package com.yandex.browser.pip;


import android.app.Activity;
import android.graphics.Bitmap;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.compose.ui.node.NodeChain;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.browser.config.FeaturesCommon;

import com.yandex.browser.passman.passwordcreator.ConfirmationController;
import com.yandex.browser.passman.passwordcreator.CreationListener;
import com.yandex.browser.passman.passwordcreator.ConfirmationFragment;
import com.yandex.browser.passman.passwordcreator.CreationController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.tablist.model.TabThumbnailProvider$ThumbnailCallback;
import com.yandex.browser.tablist.view.ThumbnailImageView;
import com.yandex.overlayview.OverlayViewController$OnActionListener;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.xplat.payment.sdk.InitializationParams;
import com.yandex.yazeka.R;

import java.util.Iterator;


import org.chromium.base.ObserverList$ObserverListIterator;

import com.yandex.browser.passman.passwordcreator.CreationStateKeeper;

/**
 * One callback object whose this$0 is cast to a different type in each method. Each callback works
 * only when built with that method's type; any other type throws ClassCastException.
 */
public final class PipVideoOverlayHolderImpl$1 implements PopupWindow.OnDismissListener, OverlayViewController$OnActionListener, TabThumbnailProvider$ThumbnailCallback {
    /**
     * Every callback except onAction dereferences this field. An instance from the no-arg
     * constructor therefore throws NullPointerException from those callbacks.
     */
    public Object this$0;

    @Override
    public final void onDismiss() {
        NodeChain._$$Nest$mcloseDialog((NodeChain) this.this$0);
    }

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

    /**
     * Does nothing while the creation view controller is null. Otherwise every listener gets the
     * same password text read once.
     */
    public final void onClick() {
        CreationController creationController = (CreationController) this.this$0;
        CreationViewController dateFormatter = creationController.mCreationViewController;
        if (dateFormatter != null) {
            String password = ((EditText) dateFormatter.mShortDateFormat).getText().toString();
            Iterator it = creationController.mCreationListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator listenerIterator = (ObserverList$ObserverListIterator) it;
                if (!listenerIterator.hasNext()) {
                    return;
                }
                ConfirmationController confirmationController = ((CreationListener) listenerIterator.next()).confirmationController;
                confirmationController.mPassword = password;
                FragmentManager fragmentManager = confirmationController.mFragmentManager;
                // Each listener commits its own transaction, so two listeners would push two
                // confirmation fragments.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.master_password_creator_fragment, new ConfirmationFragment(), "master_password_confirmation_fragment");
                // Adding to the back stack lets Back return to the creation page.
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                CreationStateKeeper statusLine = confirmationController.mStateKeeper;
                if (!"cancel in create page".equals(statusLine.mString)) {
                    "cancel in confirm page".equals(statusLine.mString);
                }
                // The state ends as "cancel in confirm page" whatever it held before.
                statusLine.mString = "cancel in confirm page";
            }
        }
    }

    // create (the summarization promo popup factory) moved, body unchanged, to com.yandex.browser.summarization.internal.ui.promo.article.SummarizationArticlePromoPopupController$PromoPopupFactory.

    // onCreateOptionsMenu/onHomeButtonClicked moved, bodies unchanged, to com.yandex.browser.personaldata.ui.view.ToolbarAdapterImpl$EditingState.

    // onInfoBarDismissed moved, body unchanged, to com.yandex.browser.subresource.AdHideWithAntishockPromoController$InfoBarDismissListener.

    @Override
    public final void onMoved(WindowManager.LayoutParams layoutParams, int x, int y) {
        ((InitializationParams) (Object) ((FeaturesCommon) this.this$0).mParamOverrideMap).processOverlayWindowMove(layoutParams, x, y);
    }

    @Override
    public final void onThumbnailFetched(Bitmap bitmap) {
        ((ThumbnailImageView) this.this$0).setThumbnailBitmapOrDefaultImage(bitmap);
    }

    // schedule (RTMUploadScheduler over an ExecutorService) cut: no file creates it, and its task class JniAliceCapability$$ExternalSyntheticLambda2 is in no file.
}
