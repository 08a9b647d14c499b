package com.yandex.browser.pip;


import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0;
import androidx.compose.ui.node.NodeChain;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.ui.cloud2.AliceCloud2HostLogger;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;

import com.yandex.browser.passman.passwordcreator.ConfirmationController;
import com.yandex.browser.passman.passwordcreator.CreationListener;
import com.yandex.browser.passman.passwordcreator.ConfirmationFragment;
import com.yandex.browser.passman.passwordcreator.CreationController;
import com.yandex.browser.passman.passwordcreator.CreationViewController;
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity;
import com.yandex.browser.passman.unlock.DialogContentPositionController;
import com.yandex.browser.passman.unlock.PasswordDialogBodyController;
import com.yandex.browser.personaldata.ui.view.EditorToolbarView$Listener;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterImpl;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterImpl$State;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.ProgressDialog$$ExternalSyntheticLambda1;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.report.realtime.internal.RTMThreadUtils;
import com.yandex.browser.report.realtime.internal.ThreadingStrategy;
import com.yandex.browser.rtm.RTMUploadScheduler;
import com.yandex.browser.shortcuts.activity.AddShortcutInternalActivity;
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;
import com.yandex.browser.ssl.TrustUtilKt$$ExternalSyntheticLambda0;
import com.yandex.browser.subresource.AdHideWithAntishockPromoController;
import com.yandex.browser.subresource.AdHideWithAntishockPromoController$1;
import com.yandex.browser.subresource.AdHideWithAntishockPromoController$2;
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoPopupFactory;
import com.yandex.browser.tablist.model.TabThumbnailProvider$ThumbnailCallback;
import com.yandex.browser.tablist.view.ThumbnailImageView;
import com.yandex.browser.turboapps.api.app.AppReportingBackendImpl;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda2;
import com.yandex.onboarding.PopupIdentity$Gdpr;
import com.yandex.onboarding.TriggerRestrictions;
import com.yandex.onboarding.view.CommonPopupParams$Builder;
import com.yandex.overlayview.OverlayViewController$OnActionListener;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.xplat.payment.sdk.InitializationParams;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;
import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

import com.yandex.browser.passman.passwordcreator.CreationStateKeeper;

/**
 * One callback object whose this$0 is cast to a different type in each method. Each callback works
 * only when built with that method's type; any other type throws ClassCastException.
 */
public final class PipVideoOverlayHolderImpl$1 implements PopupWindow.OnDismissListener, PopupWindow.OnInflateListener, ToolbarAdapterImpl$State, OverlayViewController$OnActionListener, RTMUploadScheduler, InfoBarListeners$Dismiss, SummarizationPromoPopupFactory, TabThumbnailProvider$ThumbnailCallback, InterfaceFactory, AliceCloud2HostLogger {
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

    @Override
    public final Interface createImpl() {
        return new AppReportingBackendImpl((WebContents) this.this$0);
    }

    /**
     * The error is reported under the "reason" key before the activity finishes, so the event is
     * sent even though the screen closes.
     */
    public final void onAddShortcutFailed(String reason) {
        ReportBundle reportBundle = new ReportBundle();
        reportBundle.put("reason", reason);
        ReportManager.getReporter("main").logEvent("add_shortcut_activity_popup_error", reportBundle);
        ((AddShortcutInternalActivity) this.this$0).finish();
    }

    @Override
    public final void logClosedBySwipe() {
        ((AliceCloudSecondViewController) this.this$0).aliceCloudLogger.logCloudModeEnded(4);
    }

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

    public final void logSilentModeChange(String source, boolean enabled) {
        AliceCloudSecondViewController aliceCloudSecondViewController = (AliceCloudSecondViewController) this.this$0;
        Pair[] pairArr = new Pair[2];
        // The flag is sent as the string "true" or "false", not as a boolean.
        pairArr[0] = new Pair("enabled", String.valueOf(enabled));
        pairArr[1] = new Pair("source", source);
        aliceCloudSecondViewController.aliceCloudLogger.logStage("SILENT_MODE_CHANGED", MapsKt.mapOf(pairArr));
    }

    /**
     * Both controllers get the same container from the inflated view. Viewport listening starts
     * before the body is initialised.
     */
    @Override
    public final void onViewInflated(View view) {
        ViewGroup viewGroup = (ViewGroup) ViewUtils.findViewById(R.id.bro_password_manager_unlock_dialog_container, view);
        DialogInfoProvider dialogInfoProvider = (DialogInfoProvider) this.this$0;
        ((DialogContentPositionController) dialogInfoProvider.backgroundDispatcher).startListeningViewPortChanges(viewGroup);
        ((PasswordDialogBodyController) dialogInfoProvider.dialogsStorage).init(viewGroup, (PushTokenHistograms) dialogInfoProvider.dialogInfoJob, (InsideView2) dialogInfoProvider.dialogsStorageV2);
    }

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

    /**
     * Builds the summarization promo popup. The v2 flag picks static drawables over separate light
     * and dark layouts.
     */
    @Override
    public final CommonPopupFactoryImpl.CommonPopup create(TriggerRestrictions triggerRestrictions, Function0<Unit> onShow, ComposerKt$$ExternalSyntheticLambda0 onDismiss) {
        CommonPopupFactoryImpl commonPopupFactoryImpl = (CommonPopupFactoryImpl) this.this$0;
        CommonPopupParams$Builder createParamsBuilder = commonPopupFactoryImpl.createParamsBuilder(PopupIdentity$Gdpr.SUMMARIZATION_PROMO_POPUP);
        createParamsBuilder.title = new TrustUtilKt$$ExternalSyntheticLambda0(12);
        createParamsBuilder.description = R.string.summarization_promo_popup_description;
        createParamsBuilder.positiveText = new TrustUtilKt$$ExternalSyntheticLambda0(13);
        TabletFeature feature = Features.SUMMARIZATION_2;
        feature.getClass();
        // Defaults to false when the parameter is absent, so the layout-based images are used.
        if (ConfigCore.getParam_gJ3kvFI(feature, "promo_popup_v2_enabled", false)) {
            Config.isBrowser();
            // Light and dark themes share one drawable in this branch.
            createParamsBuilder.image = R.drawable.summarization_article_promo_popup_image_v2;
            createParamsBuilder.darkImage = R.drawable.summarization_article_promo_popup_image_v2;
        } else {
            createParamsBuilder.imageLayout = R.layout.summarization_article_promo_popup_image_layout_light;
            createParamsBuilder.darkImageLayout = R.layout.summarization_article_promo_popup_image_layout_dark;
        }
        createParamsBuilder.restrictions = triggerRestrictions;
        createParamsBuilder.positiveButtonLayout = R.layout.summarization_promo_popup_button_layout;
        createParamsBuilder.darkPositiveButtonLayout = R.layout.summarization_promo_popup_button_layout_dark;
        createParamsBuilder.outboundTapEnabled = true;
        createParamsBuilder.crossIcon = true;
        createParamsBuilder.onShow = onShow;
        createParamsBuilder.onDismiss = onDismiss;
        return new CommonPopupFactoryImpl.CommonPopup(commonPopupFactoryImpl, createParamsBuilder.build());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.bro_personal_data_item_edit_menu, menu);
        menu.findItem(R.id.bro_personal_data_item_menu_apply).getActionView();
        // The item may have no action view. In that case no click listener is attached and the
        // apply action is left unhandled here.
        View actionView = menu.findItem(R.id.bro_personal_data_item_menu_apply).getActionView();
        if (actionView != null) {
            actionView.setOnClickListener(new ProgressDialog$$ExternalSyntheticLambda1((ToolbarAdapterImpl) this.this$0, 11));
        }
    }

    /**
     * Drops the infobar and resumes notifications on every call. The observer removal is guarded
     * by null checks, so a repeated dismissal skips it.
     */
    @Override
    public final void onInfoBarDismissed(InfoBar infoBar) {
        AdHideWithAntishockPromoController adHideWithAntishockPromoController = (AdHideWithAntishockPromoController) this.this$0;
        adHideWithAntishockPromoController.mInfoBar = null;
        Config.isBrowser();
        adHideWithAntishockPromoController.mNotificationsController.resume(YandexEnvironmentOptions.SNACKBAR_SHOWN);
        if (adHideWithAntishockPromoController.mMenuObserver != null) {
            MenuControllerEvents menuControllerEvents = ((DefaultMenuController) adHideWithAntishockPromoController.mMenuController.get()).mMenuControllerEvents;
            AdHideWithAntishockPromoController$2 menuObserver = adHideWithAntishockPromoController.mMenuObserver;
            menuControllerEvents.mObservers.removeObserver(menuObserver);
            adHideWithAntishockPromoController.mMenuObserver = null;
        }
        if (adHideWithAntishockPromoController.mPageInfoObserver != null) {
            PageInfoController pageInfoController = (PageInfoController) adHideWithAntishockPromoController.mPageInfoController.get();
            AdHideWithAntishockPromoController$1 pageInfoObserver = adHideWithAntishockPromoController.mPageInfoObserver;
            pageInfoController.mListeners.removeObserver(pageInfoObserver);
            adHideWithAntishockPromoController.mPageInfoObserver = null;
        }
        // The handler reference is cleared last, after both observers are detached.
        adHideWithAntishockPromoController.mHandler = null;
    }

    @Override
    public final void onMoved(WindowManager.LayoutParams layoutParams, int x, int y) {
        ((InitializationParams) ((FeaturesCommon) this.this$0).mParamOverrideMap).processOverlayWindowMove(layoutParams, x, y);
    }

    /**
     * Returns true only when a listener exists and was told about the cancel. False leaves the
     * click to the caller.
     */
    @Override
    public final boolean onHomeButtonClicked() {
        ToolbarAdapterImpl toolbarAdapterImpl = (ToolbarAdapterImpl) this.this$0;
        EditorToolbarView$Listener listener = toolbarAdapterImpl.listener;
        boolean z = false;
        if (listener != null) {
            listener.onCancelClicked();
            z = true;
        }
        return z;
    }

    @Override
    public final void onThumbnailFetched(Bitmap bitmap) {
        ((ThumbnailImageView) this.this$0).setThumbnailBitmapOrDefaultImage(bitmap);
    }

    /**
     * Must be called on the RTM thread; the assertion enforces this.
     */
    @Override
    public final void schedule(String data) {
        RTMThreadUtils.assertOnRTMThread();
        JniAliceCapability$$ExternalSyntheticLambda2 task = new JniAliceCapability$$ExternalSyntheticLambda2(data, 2);
        ThreadingStrategy threadingStrategy = RTMThreadUtils.threadingStrategy;
        // Runs inline on the dedicated RTM thread; otherwise waits up to 2 s on the executor.
        if (threadingStrategy.isDedicatedThreadEnabled() && threadingStrategy.isOnRTMThread()) {
            task.call();
            return;
        }
        // On timeout, invokeAll cancels the unfinished task, so the upload work may be dropped
        // after 2000 ms.
        try {
            ((ExecutorService) this.this$0).invokeAll(Collections.singletonList(task), 2000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers up the stack can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
