/*
 * Relays one dark-theme change callback to one of many UI objects, with the kind of object fixed
 * by an integer at construction. Each instance holds a target and its classId, and
 * onDarkThemeStateChanged switches on classId, casts target to the matching type and calls that
 * type's refresh logic. Kind 0 fans out to every observer registered in a DarkThemeImpl, so one
 * registered dispatcher can relay to many. The id and the target's class must agree, or the cast
 * throws ClassCastException. An id with no case falls to the default branch, which treats the
 * target as a BottomNavigationDataChangedCallback.
 */
package com.yandex.browser.theme.dark;

import J.N;

import android.widget.ImageButton;

import androidx.lifecycle.SafeLiveData;

import com.yandex.alice.voice.ui.VoiceInputButton;
import com.yandex.browser.tablist.view.TabListViewController;
import com.yandex.browser.tablist.view.grid.TabGridViewHolder;
import com.yandex.browser.tabs.pdfviewer.PdfViewerStatusBarColorController;
import com.yandex.browser.tabs.turboapps.header.TurboAppHeaderMenuButtonController;
import com.yandex.browser.theme.SearchAppNavigationBarDefaultColorController;
import com.yandex.browser.turboapps.wow.WowController;
import com.yandex.browser.turboapps.wow.WowViewController;
import com.yandex.browser.ui.SearchAppStatusBarDefaultColorOverride;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeAdapterImpl;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.yazeka.feed.YazekaFlexNtpErrorViewController;
import com.yandex.browser.yazeka.suggest.omnibox_overlay.YazekaSuggestOmniboxOverlayViewController;
import com.yandex.browser.yazeka.theme.YazekaAppNavigationBarDefaultColorController;
import com.yandex.browser.yazeka.theme.YazekaAppStatusBarDefaultColorOverride;
import com.yandex.feedback.dialog.FeedbackFormBottomSheetDialog;
import com.yandex.feedback.dialog.attachments.holders.FeedbackAttachViewHolder;
import com.yandex.voicesearch.searchapp.MordaFlexNtpVoiceInputViewAdapter;
import com.yandex.yazeka.R;
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaBottomControlThemeController;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Lazy;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetMenuController;
import ru.yandex.searchplugin.morda.div.tighttextview.DivTightTextViewAdapter;
import ru.yandex.searchplugin.morda.standalone.start.StartAppGrayBottomControlsController;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController;
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl;

/* Forwards dark theme changes to the target object, picked by classId. */
public final class DarkThemeObserverDispatcher implements DarkTheme$Observer {
    /**
     * Picks the switch branch, and it never changes after construction. Any value without its own
     * case, such as 29, reaches the default branch.
     */
    public final int classId;
    /**
     * Typed only as Object. Each case casts it without a check, so its runtime class must be the
     * one its classId expects.
     */
    public final Object target;

    /**
     * Takes the target first and the id second.
     */
    public DarkThemeObserverDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Always uses kind 29, which has no case of its own and so runs the default branch. The first
     * argument is not stored anywhere.
     */
    public DarkThemeObserverDispatcher(BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl bottomNavigationToolbarConfigFactory$AliceButtonConfigImpl, BottomNavigationDataChangedCallback bottomNavigationDataChangedCallback) {
        this.classId = 29;
        this.target = bottomNavigationDataChangedCallback;
    }

    @Override
    public final void onDarkThemeStateChanged() {
        // For example, classId 3 casts target to PdfViewerStatusBarColorController and only
        // recolours the status bar. classId 29 skips every case and calls notifyDataChanged.
        switch (this.classId) {
            case 0:
                DarkThemeImpl darkThemeImpl = (DarkThemeImpl) this.target;
                // Kind 0 notifies each observer currently in the DarkThemeImpl's list, in
                // iteration order, and returns once the iterator is exhausted.
                Iterator it = darkThemeImpl.mObservers.iterator();
                while (true) {
                    // The iterator is cast on every pass, so mObservers must yield an
                    // ObserverList$ObserverListIterator, or the first cast throws.
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (observerListIterator.hasNext()) {
                        ((DarkTheme$Observer) observerListIterator.next()).onDarkThemeStateChanged();
                    } else {
                        return;
                    }
                }
            case 1:
                TabListViewController tabListViewController = (TabListViewController) this.target;
                Barrier barrier = tabListViewController.mModel;
                // With no model yet, the change is ignored. Both the background and the empty view
                // get the same incognito flag, taken from the active tab list's group id.
                if (barrier != null) {
                    boolean isIncognito = barrier.getActiveList().mTabGroupId.isIncognito();
                    tabListViewController.mTabListBackgroundController.updateBackgroundColor(isIncognito);
                    tabListViewController.mEmptyViewController.updateTheme(isIncognito);
                    return;
                }
                return;
            case 2:
                ((TabGridViewHolder) this.target).onThemeChanged();
                return;
            case 3:
                ((PdfViewerStatusBarColorController) this.target).updateStatusBarColor();
                return;
            // Kind 4 (an updateAppearance() target of a class in no file) is created by no file: cut.
            case 5:
                TurboAppHeaderMenuButtonController turboAppHeaderMenuButtonController = (TurboAppHeaderMenuButtonController) this.target;
                ((ImageButton) turboAppHeaderMenuButtonController.turboAppHeaderViewProvider.findViewById(R.id.bro_turbo_app_tab_header_menu_button)).setImageResource(turboAppHeaderMenuButtonController.darkTheme.isEnabled() ? R.drawable.n21_menu_dark : R.drawable.n21_menu);
                return;
            // Kind 6 (CameraApi.updateAppearance(), which no file has) is created by no file: cut.
            case 7:
                ((SearchAppNavigationBarDefaultColorController) this.target).update();
                return;
            case 8:
                DarkThemeLiveData darkThemeLiveData = (DarkThemeLiveData) this.target;
                // Pushes the current enabled flag into the LiveData, so its observers receive the
                // new state.
                darkThemeLiveData.setValue(darkThemeLiveData.darkTheme.isEnabled());
                return;
            case 9:
                ((ForceDarkModeOnSitesController) this.target).updateDarkModeState();
                return;
            case 10:
                WowController wowController = (WowController) this.target;
                // The native call runs only while the compositor is ready to render. Otherwise
                // this change is dropped, and nothing queues it for later.
                if (wowController.compositorApi.readyToRender) {
                    // The native handle is read as a long through a Kotlin Lazy, so the first
                    // change that reaches here may initialise it.
                    N.MB$NZAd0(((Number) ((Lazy) wowController.native_).getValue()).longValue());
                    return;
                }
                return;
            case 11:
                ((WowViewController) this.target).updateTheme();
                return;
            case 12:
                SearchAppStatusBarDefaultColorOverride searchAppStatusBarDefaultColorOverride = (SearchAppStatusBarDefaultColorOverride) this.target;
                // The status bar override is recomputed and published through defaultState, so
                // observers of that value redraw.
                searchAppStatusBarDefaultColorOverride.defaultState.setValue(searchAppStatusBarDefaultColorOverride.getStatusBarColorOverride());
                return;
            case 13:
                ((PhoneRootLayoutEdge2EdgeAdapterImpl) this.target).applySystemBarsMode();
                return;
            case 14:
                ((YazekaFlexNtpErrorViewController) this.target).updateTheme();
                return;
            case 15:
                ((YazekaSuggestOmniboxOverlayViewController) this.target).updateEditTextOverlay();
                return;
            case 16:
                YazekaAppNavigationBarDefaultColorController yazekaAppNavigationBarDefaultColorController = (YazekaAppNavigationBarDefaultColorController) this.target;
                ((SafeLiveData) ((Lazy) yazekaAppNavigationBarDefaultColorController.overrideLiveData$delegate).getValue()).setValue(yazekaAppNavigationBarDefaultColorController.getRelevantOverride());
                return;
            case 17:
                YazekaAppStatusBarDefaultColorOverride yazekaAppStatusBarDefaultColorOverride = (YazekaAppStatusBarDefaultColorOverride) this.target;
                ((SafeLiveData) ((Lazy) yazekaAppStatusBarDefaultColorOverride.overrideLiveData$delegate).getValue()).setValue(yazekaAppStatusBarDefaultColorOverride.getRelevantOverride());
                return;
            case 18:
                ((FeedbackFormBottomSheetDialog) this.target).applyTheme();
                return;
            // Kind 19 (a feedback form's reloadResources on a DialogInfoProvider, which has none) is created by no file: cut.
            case 20:
                FeedbackAttachViewHolder feedbackAttachViewHolder = (FeedbackAttachViewHolder) this.target;
                // Passes a freshly obtained themed context, so the holder re-resolves its
                // resources against the current theme.
                feedbackAttachViewHolder.onThemeChanged(feedbackAttachViewHolder.getThemedContext());
                return;
            case 21:
                MordaFlexNtpVoiceInputViewAdapter mordaFlexNtpVoiceInputViewAdapter = (MordaFlexNtpVoiceInputViewAdapter) this.target;
                // The adapter holds the button only weakly. If there is no reference, or the
                // button has been collected, nothing is updated.
                Reference buttonReference = (WeakReference) mordaFlexNtpVoiceInputViewAdapter.getValue();
                VoiceInputButton voiceInputButton = buttonReference != null ? (VoiceInputButton) buttonReference.get() : null;
                if (voiceInputButton != null) {
                    // The cached isDarkTheme is refreshed before updatePreview runs on the live
                    // button.
                    mordaFlexNtpVoiceInputViewAdapter.isDarkTheme = mordaFlexNtpVoiceInputViewAdapter.darkTheme.isEnabled();
                    mordaFlexNtpVoiceInputViewAdapter.updatePreview(voiceInputButton);
                    return;
                }
                return;
            case 22:
                ((YazekaBottomControlThemeController) this.target).applyTheme$1();
                return;
            // Kind 23 (an updateTheme() target of a class in no file) is created by no file: cut.
            case 24:
                ((BottomSheetMenuController) this.target).updateNavigationBarColor();
                return;
            case 25:
                DivTightTextViewAdapter divTightTextViewAdapter = (DivTightTextViewAdapter) this.target;
                // Each tracked text view is recoloured. isEnabled is read again for every view,
                // and an empty list returns at once.
                Iterator it2 = divTightTextViewAdapter.textReference.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        return;
                    }
                    DivTightTextViewAdapter.ViewWithParams viewWithParams = (DivTightTextViewAdapter.ViewWithParams) it2.next();
                    boolean darkEnabled = divTightTextViewAdapter.darkTheme.isEnabled();
                    // Each view carries its own dark and light colours, so the adapter stores no
                    // palette.
                    viewWithParams.view.setTextColor(darkEnabled ? viewWithParams.darkTextColor : viewWithParams.lightTextColor);
                }
            case 26:
                StartAppGrayBottomControlsController startAppGrayBottomControlsController = (StartAppGrayBottomControlsController) this.target;
                boolean isEnabled = startAppGrayBottomControlsController.darkTheme.isEnabled();
                // Acts only on a real change. For example, cached false with dark now enabled sets
                // the flag to true and rebuilds the controls, while a repeated notification with
                // the same state does nothing.
                if (startAppGrayBottomControlsController.isDarkTheme != isEnabled) {
                    startAppGrayBottomControlsController.isDarkTheme = isEnabled;
                    startAppGrayBottomControlsController.updateBottomControls();
                    return;
                }
                return;
            case 27:
                SuggestViewSuggestSdkController suggestViewSuggestSdkController = (SuggestViewSuggestSdkController) this.target;
                // Passes the controller's own isFirstShow flag through, so the theme update can
                // tell a first show from later ones.
                suggestViewSuggestSdkController.updateTheme(suggestViewSuggestSdkController.isFirstShow);
                return;
            case 28:
                SuggestAppearanceController suggestAppearanceController = (SuggestAppearanceController) this.target;
                // Updates the status bar colour first, then the navigation bar colour.
                suggestAppearanceController.updateStatusBarColor();
                suggestAppearanceController.updateNavigationBarColor();
                return;
            default:
                ((BottomNavigationDataChangedCallback) this.target).notifyDataChanged(1);
                return;
        }
    }
}
