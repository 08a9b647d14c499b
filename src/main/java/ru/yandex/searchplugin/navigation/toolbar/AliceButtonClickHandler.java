/*
 * Handles a click on the Alice toolbar button. Every click is first reported to an optional
 * ToolbarButtonClickReporter. When an Alice tab is active, away from the new tab page and outside
 * the tab manager's flow state, the click either shows a login tooltip to a signed-out user (if
 * config enables it) or sends a native-event directive to the Alice tab's capability bridge, and
 * then returns. In every other case it opens voice search with a source code derived from the page
 * state, then closes the link library if it is open. All state is read through the collaborators
 * passed to the constructor.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.app.Activity;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.activator.ActivationResultController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.alice.tab.AliceTabComponentProvider;
import com.yandex.browser.alice.tab.AliceTabOknyxEventsDispatcher;
import com.yandex.browser.alice.tab.di.AliceTabComponentHolder;
import com.yandex.browser.alice.tab.quark.NativeEventSource;
import com.yandex.browser.alice.tab.quark.NativeEventSource$Companion;
import com.yandex.browser.alice.tab.quark.NativeEventType;
import com.yandex.browser.alice.tab.quark.NativeEventType$Companion;
import com.yandex.browser.alice.tab.quark.OnNativeEventDirectivePayload;
import com.yandex.browser.alice.tab.quark.OnNativeEventDirectivePayload$$serializer;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.AliceWebChatReopeningFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.linklibrary.ModernLinkLibrary;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge;
import com.yandex.browser.speech.alice.AliceNewChatReporter;
import com.yandex.browser.speech.alice.AliceVoiceSearchController;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.navigation.complexnav.ToolbarButtonClickReporter;
import com.yandex.browser.utils.Barrier;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlinx.serialization.json.Json;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.UiUtils;

import yads.AliceTabComponent;

public final class AliceButtonClickHandler {
    /**
     * Its fields are cast to the collaborators onClick needs: tab page facade, tab manager, tab
     * type controller, account facade, tooltip controller, and Optional-wrapped reporters and
     * component provider.
     */
    public final DialogInfoProvider mClickInterceptor;
    public final ObserverList mClickObservers = new ObserverList();
    public final LinkLibrary mLinkLibrary;
    /**
     * Its mBarriers and mOnBarrierStateChangedListener fields are read as TabPageFacade and
     * TitleHolder to choose the voice search source code.
     */
    public final Barrier mVoiceSearchUtils;
    public final AliceVoiceSearchController mVoiceSearchController;

    /**
     * Keeps the voice search controller, click interceptor, link library and barrier, which hold
     * all the state onClick reads.
     */
    public AliceButtonClickHandler(Activator activator, AliceVoiceSearchController aliceVoiceSearchController, SimpleUrlLoader simpleUrlLoader, ActivationResultController activationResultController, DialogInfoProvider dialogInfoProvider, ModernLinkLibrary modernLinkLibrary, Barrier barrier) {
        this.mVoiceSearchController = aliceVoiceSearchController;
        this.mClickInterceptor = dialogInfoProvider;
        this.mLinkLibrary = modernLinkLibrary;
        this.mVoiceSearchUtils = barrier;
    }

    /**
     * Returns early from the Alice-tab branch once a tooltip or directive is handled, so voice
     * search opens only when that branch does not apply or no dispatcher is found.
     */
    public final void onClick() {
        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mClickObservers.iterator();
        if (it.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
        }
        Barrier barrier = this.mVoiceSearchUtils;
        // The source code is 4 while the new tab page is open, 9 when the active title is not a
        // Yandex search, and 10 otherwise. For example, a Yandex results page yields 10. It is
        // computed before the branch but only used by openVoiceSearch at the end.
        int i = 4;
        if (((TabPageFacade) barrier.mBarriers).isNtpOpened$1()) {
            i = 4;
        } else if (!((TitleHolder) barrier.mOnBarrierStateChangedListener).mActiveTitle.isYandexSearch()) {
            i = 9;
        } else {
            i = 10;
        }
        DialogInfoProvider dialogInfoProvider = this.mClickInterceptor;
        // An Optional that may hold an AliceNewChatReporter; its value is read wherever an event
        // needs logging, and an empty value just skips the log.
        Optional optional = (Optional) dialogInfoProvider.infoLoadedCallbacks;
        ToolbarButtonClickReporter toolbarButtonClickReporter = (ToolbarButtonClickReporter) ((Optional) dialogInfoProvider.infoUpdatedCallbacks).value;
        // The reporter is optional, and the click is reported before any branching, so both the
        // tooltip and directive paths are counted.
        if (toolbarButtonClickReporter != null) {
            toolbarButtonClickReporter.reportClick("alice", "alice");
        }
        // All three conditions must hold; if any fails, control falls straight to opening voice
        // search.
        if (!((TabPageFacade) dialogInfoProvider.dialogsStorage).isNtpOpened$1() && !((TabManager) dialogInfoProvider.dialogUpdateObserver).isFlowStateActive() && ((TabTypeController) dialogInfoProvider.backgroundDispatcher).mActiveTabType == TabTypeController$TabType.ALICE) {
            AliceNewChatReporter aliceNewChatReporter = (AliceNewChatReporter) optional.value;
            if (aliceNewChatReporter != null) {
                aliceNewChatReporter.reporter.logEvent("alice new chat click");
            }
            AliceWebChatReopeningFeature aliceWebChatReopeningFeature = Features.ALICE_WEB_CHAT_REOPENING;
            // The parameter defaults to false, so the tooltip appears only when config turns it on
            // and the user is not logged in. This path returns without opening voice search even
            // when no tooltip controller is present.
            if (ConfigCore.getParam_gJ3kvFI(aliceWebChatReopeningFeature, aliceWebChatReopeningFeature.tooltipForNotLoggedInParam, false) && !((PortalAccountFacadeImpl) dialogInfoProvider.dialogInfo).isLoggedIn$1()) {
                AliceNewChatReporter aliceNewChatReporter2 = (AliceNewChatReporter) optional.value;
                if (aliceNewChatReporter2 != null) {
                    aliceNewChatReporter2.reportTooltipShown("tooltip_oknyx_login_to_create_chat");
                }
                OmnibarTooltipViewController omnibarTooltipViewController = (OmnibarTooltipViewController) ((Optional) dialogInfoProvider.dialogInfoStub).value;
                if (omnibarTooltipViewController != null) {
                    // Uses the not-logged-in string, the closable flag from the ISLAND_BOTTOM_BAR
                    // feature, 4dp converted to pixels for the activity held in idProvider, and a
                    // lambda bound to dialogInfoProvider.
                    omnibarTooltipViewController.showTooltip(new OmnibarTooltipData(3, R.string.alice_new_chat_not_logged_in, 5000, Features.ISLAND_BOTTOM_BAR.getTooltipClosable(), 0, UiUtils.dpToPx((Activity) dialogInfoProvider.idProvider, 4), new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(dialogInfoProvider, 27), 48));
                    return;
                }
                return;
            }
            // Resolves the AliceTabComponent from user data on the active WebContents. A missing
            // provider, WebContents or holder leaves the component null, and the click then falls
            // through to voice search.
            Optional optional2 = (Optional) dialogInfoProvider.dialogsStorageV2;
            AliceTabComponent aliceTabComponent = null;
            AliceTabComponentProvider aliceTabComponentProvider = (AliceTabComponentProvider) optional2.value;
            if (aliceTabComponentProvider != null) {
                WebContents activeWebContents = ((ActiveWebContents) aliceTabComponentProvider.activeWebContents.get()).getActiveWebContents();
                if (activeWebContents != null) {
                    AliceTabComponentHolder aliceTabComponentHolder = (AliceTabComponentHolder) activeWebContents.getOrSetUserData(AliceTabComponentHolder.class, null);
                    if (aliceTabComponentHolder != null) {
                        aliceTabComponent = aliceTabComponentHolder.component;
                    }
                }
            }
            AliceTabOknyxEventsDispatcher aliceTabOknyxEventsDispatcher = null;
            if (aliceTabComponent != null) {
                Optional dispatcherOptional;
                // A dispatcher is produced only for a real Alice tab with the ALICE_TAB_CAPABILITY
                // feature on. Any other tab yields an empty Optional and the click opens voice
                // search instead.
                if (aliceTabComponent.isAliceTab && ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) aliceTabComponent.activityComponent).featuresALICE_TAB_CAPABILITY_isEnabled()) {
                    // The dispatcher is created lazily and cached on the tab component.
                    AliceTabOknyxEventsDispatcher cachedDispatcher = (AliceTabOknyxEventsDispatcher) aliceTabComponent.oknyxEventsDispatcher;
                    if (cachedDispatcher == null) {
                        cachedDispatcher = new AliceTabOknyxEventsDispatcher(aliceTabComponent.cacheWebTabCapability());
                        aliceTabComponent.oknyxEventsDispatcher = cachedDispatcher;
                    }
                    dispatcherOptional = new Optional(cachedDispatcher);
                } else {
                    dispatcherOptional = Optional.Empty;
                }
                aliceTabOknyxEventsDispatcher = (AliceTabOknyxEventsDispatcher) dispatcherOptional.value;
            }
            // Sends a client_action/on_native_event directive whose body is a default
            // OnNativeEventDirectivePayload encoded as JSON by the default Json instance, then
            // returns so voice search is not opened.
            if (aliceTabOknyxEventsDispatcher != null) {
                QuarkCapabilityJniBridge quarkCapabilityJniBridge = aliceTabOknyxEventsDispatcher.webTabCapability;
                NativeEventSource$Companion nativeEventSourceCompanion = NativeEventSource.Companion;
                NativeEventType$Companion nativeEventTypeCompanion = NativeEventType.Companion;
                Json json = Json.Default;
                OnNativeEventDirectivePayload.Companion.serializer();
                quarkCapabilityJniBridge.sendDirective("client_action", "on_native_event", json.encodeToString(OnNativeEventDirectivePayload$$serializer.INSTANCE, new OnNativeEventDirectivePayload()));
                return;
            }
        }
        // The library is hidden together with its switcher only when it was active and
        // closeLibraryIfActive(3) reports that it closed.
        this.mVoiceSearchController.openVoiceSearch(i);
        ModernLinkLibrary modernLinkLibrary = (ModernLinkLibrary) this.mLinkLibrary;
        if (modernLinkLibrary.isActive() && modernLinkLibrary.closeLibraryIfActive(3)) {
            modernLinkLibrary.hideLibraryWithSwitcher();
        }
    }
}
