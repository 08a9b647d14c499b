/*
 * Decides where a word-translation popup is placed and handles closing it and the promo click,
 * using fields for the last translated text, the last selection position and whether a translation
 * is on screen. The constructor links the logic to its repository and to one of two sources of
 * bottom offset. If context search is enabled and a bottom-sheet controller is present, it
 * observes that sheet's state and peek LiveData. Otherwise it listens to the long-tap info bar's
 * dismiss listeners. calculatePopupY picks its bottom offset from the same source under the same
 * test.
 */
package com.yandex.wordtranslation.presentation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.contextsearch.SerpBottomSheetBottomOffsetController;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.infobars.longtap.LongTapInfoBar;
import com.yandex.browser.infobars.longtap.LongTapInfoBarBottomOffsetController;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.wordtranslator.Search2BroTranslatorScreenDimensions;
import com.yandex.browser.tabs.wordtranslator.WordTranslationPreferencesImpl;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.div.DivAction;
import com.yandex.smartcamera.text.TextModeFacadeFunction;
import com.yandex.wordtranslation.domain.RussianAlphabet;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import okhttp3.internal.concurrent.TaskRunner$runnable$1;

import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchplugin.MainActivity;
import ru.yandex.video.player.provider.DrmTypeProvider;

public final class WordTranslationLogic {
    public final UpdatedTabFactory repository;
    public final ReportEventBuilder bottomOffsetController;
    public final GalleryReportManager logger;
    public final WordTranslationPreferencesImpl preferences;
    public final RussianAlphabet alphabet;
    public final Handler requestHandler;

    public ScreenDimensionsDelegate screenDimensionsDelegate;
    public WordTranslationView view;
    public String lastTranslatedText;
    public float lastSelectionY;
    public boolean lastSourceTextWasTooLong;
    public boolean translationAlreadyShown;
    public final TaskRunner$runnable$1 sendRequestRunnable;
    public CharSequence pendingTextForTranslate;
    public final DrmTypeProvider yaGptUrlOpener;

    public WordTranslationLogic(UpdatedTabFactory repository, ActivityHandlerImpl activityHandler,
                                 GalleryReportManager logger, WordTranslationPreferencesImpl preferences,
                                 ReportEventBuilder bottomOffsetController,
                                 DrmTypeProvider yaGptUrlOpener) {
        this.repository = repository;
        this.logger = logger;
        this.preferences = preferences;
        this.bottomOffsetController = bottomOffsetController;
        this.yaGptUrlOpener = yaGptUrlOpener;
        // The view and the dimensions delegate start as STUB instances rather than null, so these
        // fields hold an object from construction on.
        this.view = WordTranslationView$STUB.INSTANCE;
        this.screenDimensionsDelegate = WordTranslationView$STUB.DIMENSIONS_INSTANCE;
        this.alphabet = new RussianAlphabet();
        // The e object wraps this instance and is stored in repository.tabFactory at the end, so
        // the repository holds a reference back to this logic.
        e tabFactory = new e(this);
        this.requestHandler = activityHandler.mHandler;
        // sendRequestRunnable is built around this instance and posted through requestHandler, the
        // activity handler taken on the line above.
        this.sendRequestRunnable = new TaskRunner$runnable$1(this, 25);
        this.pendingTextForTranslate = "";
        this.lastTranslatedText = "";
        repository.tabFactory = tabFactory;

        // This callback object carries this instance and the method name
        // onBottomViewHeightChanged. It is attached only on the bottom-sheet path, to peek
        // changes.
        final TextModeFacadeFunction bottomViewHeightCallback = new TextModeFacadeFunction(
                0,
                this,
                WordTranslationLogic.class,
                "onBottomViewHeightChanged",
                "onBottomViewHeightChanged()V",
                0,
                18
        );

        // This callback object carries this instance and the method name onAnchorViewDismiss. It
        // is attached on either path: to bottom-sheet state changes, or to the long-tap dismiss
        // listeners.
        final TextModeFacadeFunction anchorDismissCallback = new TextModeFacadeFunction(
                0,
                this,
                WordTranslationLogic.class,
                "onAnchorViewDismiss",
                "onAnchorViewDismiss()V",
                0,
                19
        );

        Optional bottomSheetController = (Optional) bottomOffsetController.account;
        // The preference is read fresh here, and calculatePopupY repeats the same test, so both
        // use the same offset source while the preference and the controller's presence stay
        // unchanged.
        if ((Boolean) ((PreferencesManager) bottomOffsetController.preferencesManager).contextSearchEnabled.retrieve()
                && bottomSheetController.isPresent()) {
            SerpBottomSheetBottomOffsetController controller =
                    (SerpBottomSheetBottomOffsetController) ((Lazy) bottomSheetController.get()).get();
            ContextSearchBottomSheetState bottomSheetState = controller.bottomSheetState;
            LiveData state = bottomSheetState.state;
            LifecycleOwner lifecycleOwner = controller.lifecycleOwner;
            GdprPopupFactoryLambda0 stateObserver =
                    new GdprPopupFactoryLambda0(anchorDismissCallback, 6);
            // Both observers are bound to the controller's lifecycleOwner, so LiveData stops
            // delivering to them once that owner is destroyed.
            state.observe(lifecycleOwner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(stateObserver, 10));
            LiveData peek = bottomSheetState.peek;
            GdprPopupFactoryLambda0 peekObserver =
                    new GdprPopupFactoryLambda0(bottomViewHeightCallback, 7);
            peek.observe(lifecycleOwner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(peekObserver, 10));
            // The early return keeps anchorDismissCallback from also being added to the long-tap
            // dismiss listeners when the bottom sheet is in use.
            return;
        }
        ((LongTapInfoBarBottomOffsetController) ((Lazy) bottomOffsetController.callback)
                .get()).dismissListeners.addObserver(anchorDismissCallback);
    }

    public final void onYaGptPromoClicked() {
        DivAction statefulProvider = (DivAction) yaGptUrlOpener.statefulProvider;
        TabletFeature feature = Features.TRANSLATE_OMNIBOX_REDESIGN;
        feature.getClass();
        // The URL comes from the ya_gpt_url parameter of the TRANSLATE_OMNIBOX_REDESIGN feature,
        // with an empty string as the default.
        String url = ConfigCore.getParam_ErsxzFM(feature, "ya_gpt_url", "");
        Activity activity = (Activity) statefulProvider.url;
        TabPageFacade tabPage = (TabPageFacade) ((Optional) statefulProvider.logId).value;
        // When a tab page is available the URL opens as a tab. Otherwise a VIEW intent carrying
        // the URL starts MainActivity from the stored activity.
        if (tabPage != null) {
            tabPage.openTab(Uri.parse(url));
        } else {
            LibBroStatics.getEntryActivityClass();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

    /**
     * Returns the popup's top Y: the screen's top offset when the popup fits above the selection,
     * otherwise the screen height minus the bottom offset minus the popup height.
     */
    public final int calculatePopupY() {
        final int popupHeight = this.view.calculatePopupHeight(this.lastTranslatedText);
        // A lastSelectionY of exactly 0.0 counts as no selection and forces top placement.
        final boolean noSelection = Float.compare(this.lastSelectionY, 0.0F) == 0;
        // Place the popup at the top when it fits above the selection
        if (popupHeight < this.lastSelectionY - this.screenDimensionsDelegate.getTopOffset()
                - this.screenDimensionsDelegate.getContextMenuPopupHeight() || noSelection) {
            return this.screenDimensionsDelegate.getTopOffset();
        }

        int screenHeight = this.screenDimensionsDelegate.getScreenDimensionHeight();
        Integer bottomOffset;
        Optional bottomSheetController = (Optional) this.bottomOffsetController.account;
        if ((Boolean) ((PreferencesManager) this.bottomOffsetController.preferencesManager).contextSearchEnabled.retrieve()
                && bottomSheetController.isPresent()) {
            ContextSearchBottomSheetState bottomSheetState =
                    ((SerpBottomSheetBottomOffsetController) ((Lazy) bottomSheetController.get()).get()).bottomSheetState;
            Integer state = (Integer) bottomSheetState.state.getValue();
            int peekHeight = 0;
            // The peek height is used when the sheet state is null or any value other than 5. With
            // state 5, or a null peek, the offset stays 0.
            if (state == null || state.intValue() != 5) {
                Integer peek = (Integer) bottomSheetState.peek.getValue();
                if (peek != null) {
                    peekHeight = peek;
                }
            }
            bottomOffset = peekHeight;
        } else {
            LongTapInfoBarBottomOffsetController longTapController = (LongTapInfoBarBottomOffsetController)
                    ((Lazy) this.bottomOffsetController.callback).get();
            Optional dimensionsDelegate = longTapController.screenDimensionsDelegate;
            if (dimensionsDelegate.isPresent()) {
                Search2BroTranslatorScreenDimensions dimensions =
                        (Search2BroTranslatorScreenDimensions) dimensionsDelegate.get();
                // The bottom bar height depends on whether the omnibox is collapsed. The info
                // bar's measured content height is added to it, or 0 when the bar or its content
                // is null.
                int bottomBarHeight = dimensions.omniboxCollapseController.mIsCollapsed
                        ? dimensions.collapsedBottomBarHeight
                        : dimensions.expandedBottomBarHeight;
                LongTapInfoBar longTapInfoBar = longTapController.longTapInfoBar;
                int infoBarHeight = 0;
                if (longTapInfoBar != null) {
                    View contentHolder = longTapInfoBar.mContent;
                    if (contentHolder != null) {
                        infoBarHeight = contentHolder.getMeasuredHeight();
                    }
                }
                bottomOffset = bottomBarHeight + infoBarHeight;
            } else {
                // With no dimensions delegate the offset is null, and the return below treats null
                // as 0.
                bottomOffset = null;
            }
        }

        // Example: screen height 2000, peek 150 and popup 300 give 2000 - 150 - 300 = 1550.
        return screenHeight - (bottomOffset != null ? bottomOffset.intValue() : 0) - popupHeight;
    }

    public final void closeTranslation() {
        this.view.hideTranslation();
        // The close event is logged only if a translation had actually been shown, so repeated
        // closes log at most once.
        if (this.translationAlreadyShown) {
            GalleryReportManager.logTranslationBubbleClosed(false);
        }

        // Clearing the flag and the pending text resets state, so a later close does not log again
        // and no earlier text stays queued.
        this.translationAlreadyShown = false;
        this.pendingTextForTranslate = "";
    }
}
