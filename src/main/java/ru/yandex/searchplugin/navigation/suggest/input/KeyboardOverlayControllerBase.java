/*
 * Shows a strip of buttons above the soft keyboard on the suggest screen. initializeUi inflates or
 * reuses the container, builds a ConfigSaver holder, and wires the camera, QR, back, incognito and
 * voice buttons to the suggest controller's result listener. It then hands the holder to the theme
 * controller. Visibility is decided in updateState from shared flags (paused, keyboard visible or
 * hiding, query empty, orientation) and carried out by the subclass's hideElements and
 * showElements. onPause and onResume gate theme updates and state changes, and onDestroy detaches
 * the dark-theme observer that initializeUi registered.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yandex.alice.voice.ui.VoiceInputButton;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.browser.config.SsdkStandaloneWordSuggestFeature$WordVariant;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.omnibar.bars.tool.TopToolbar$$ExternalSyntheticLambda0;
import com.yandex.browser.report.VoiceSearchReportManagerImpl;
import com.yandex.browser.search.PredefinedWebSearchSource;
import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlowObserver;
import com.yandex.report.ReportManager;
import com.yandex.smartcam.view.ZoomSlider$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.LazyKt;
import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewController$SuggestViewResultListener;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewInflateListener$KeyboardCallbacks;

import yads.k0;

public abstract class KeyboardOverlayControllerBase implements KeyboardOverlayController {
    public final SuggestViewInflateListener$KeyboardCallbacks mCallbacks;
    public View mLayoutRoot;
    public final KeyboardOverlayThemeController mThemeController;
    /**
     * Read once at construction; in initializeUi it selects the 2025 container height and decides
     * whether the camera and microphone get the _new drawables.
     */
    public final boolean mComplexQueriesEnabled = Features.COMPLEX_QUERIES.isEnabled();
    /**
     * Set when the keyboard is about to hide; while true, updateState can only hide the overlay.
     * Nothing in this class clears it.
     */
    public boolean mKeyboardIsHiding;

    /**
     * Mirrors the last value passed to setKeyboardIsVisible; updateState shows nothing while it is
     * false.
     */
    public boolean mKeyboardIsVisible;
    public final boolean mHideOverlayOnUserInput;
    /**
     * While true, updateState returns at once and updateTheme does nothing; onResume clears it and
     * reapplies the theme.
     */
    public boolean mPaused;
    /**
     * True when the last text passed to onTextChanged had length zero; starts false.
     */
    public boolean mQueryIsEmpty;
    /**
     * Null until initializeUi runs, so getKeyboardOverlayView and getVoiceInputButton return null
     * before then.
     */
    public ConfigSaver mViewHolder;

    // 1: overlay hidden, 2: overlay shown
    public int mState = 1;

    public final Context mContext;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    /**
     * Compared against Configuration.ORIENTATION_LANDSCAPE in shouldShowElementsForOrientation.
     */
    public int mOrientation;
    public final TabProfile mTabProfile;
    public final VoiceSearchReportManagerImpl mVoiceSearchReportManager;

    public KeyboardOverlayControllerBase(Context context, AppPreferencesManagerImpl appPreferencesManager, SuggestViewInflateListener$KeyboardCallbacks callbacks, KeyboardOverlayThemeController themeController, TabProfile tabProfile, VoiceSearchReportManagerImpl voiceSearchReportManager) {
        this.mContext = context;
        this.mAppPreferencesManager = appPreferencesManager;
        this.mCallbacks = callbacks;
        this.mThemeController = themeController;
        this.mTabProfile = tabProfile;
        this.mVoiceSearchReportManager = voiceSearchReportManager;
        SsdkCutFeature standaloneWordSuggestFeature = Features.SSDK_STANDALONE_WORD_SUGGEST_FEATURE;
        SsdkStandaloneWordSuggestFeature$WordVariant disabledVariant = SsdkStandaloneWordSuggestFeature$WordVariant.DISABLED;
        // Typing hides the overlay only when the standalone word suggest variant (read from
        // config, default DISABLED) is anything other than DISABLED and the omnibox orientation is
        // not reverted.
        this.mHideOverlayOnUserInput = disabledVariant != (SsdkStandaloneWordSuggestFeature$WordVariant) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(standaloneWordSuggestFeature, "standalone_word_suggest_variant", disabledVariant, SsdkStandaloneWordSuggestFeature$WordVariant.values()) && !Features.SSDK_REVERT_ORIENTATION.isOmniboxReverted();
        // The same callback is registered with both the incognito guard and the tab profile's
        // incognito support observers; nothing in this class removes it.
        TopToolbar$$ExternalSyntheticLambda0 callback = new TopToolbar$$ExternalSyntheticLambda0(this, 2);
        ((IncognitoGuardImpl) this.mTabProfile.incognitoGuard.get()).addObserver(callback);
        this.mTabProfile.incognitoSupportObservers.add(callback);
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController
    public final void updateTheme() {
        // Skipped while paused; onResume reapplies the theme instead. A null holder means
        // initializeUi has not run yet or onDestroy has cleared it.
        if (!this.mPaused) {
            KeyboardOverlayThemeController keyboardOverlayThemeController = this.mThemeController;
            ConfigSaver configSaver = keyboardOverlayThemeController.viewHolder;
            if (configSaver != null) {
                keyboardOverlayThemeController.updateTheme(configSaver);
            }
        }
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController
    public void initializeUi(int orientation, View keyboardOverlayRoot) {
        this.mLayoutRoot = keyboardOverlayRoot;

        // On the first call the stub is still in the hierarchy and is inflated with the container
        // layout. ViewStub.inflate replaces the stub, so later calls find none and reuse the
        // keyboard_overlay container after removing its children.
        final ViewStub viewStub = keyboardOverlayRoot.findViewById(R.id.suggest_keyboard_overlay_stub);
        ViewGroup content;
        if (null != viewStub) {
            viewStub.setLayoutResource(R.layout.keyboard_overlay_container);
            content = (ViewGroup) viewStub.inflate();
        } else {
            content = this.mLayoutRoot.findViewById(R.id.keyboard_overlay);
            content.removeAllViews();
        }

        // Overrides the container height with the 2025 dimension, the same one
        // KeyboardOverlayControllerImpl uses as its height when positioning the overlay.
        if (mComplexQueriesEnabled) {
            content.getLayoutParams().height = mContext.getResources().getDimensionPixelSize(R.dimen.keyboard_overlay_height_2025);
        }

        final boolean voiceSearchButtonEnabled = Features.VOICE_SEARCH_2024.isEnabled();

        final ConfigSaver viewHolder;
        // The holder gets 5 rather than 4 as its last argument when the tab profile supports
        // incognito.
        if (mTabProfile.isIncognitoSupported()) {
            viewHolder = new ConfigSaver(content, voiceSearchButtonEnabled, mComplexQueriesEnabled, 5);
        } else {
            viewHolder = new ConfigSaver(content, voiceSearchButtonEnabled, mComplexQueriesEnabled, 4);
        }
        mViewHolder = viewHolder;
        mOrientation = orientation;

        // The camera button is used without a null check, unlike the back, QR and incognito
        // buttons below.
        final KeyboardOverlayButton cameraButton = mViewHolder.getImageSearchButton();
        // With the smart camera feature on, a tap requests image search from the suggest
        // controller's result listener; a null listener makes the tap a no-op. Otherwise
        // setVisibility() is called on the button and no listener is attached.
        if (Features.SMART_CAMERA_IN_KEYBOARD_OVERLAY.isEnabled()) {
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    KeyboardOverlayControllerBase keyboardOverlayControllerBase = KeyboardOverlayControllerBase.this;
                    SuggestViewController$SuggestViewResultListener resultListener = ((SuggestViewControllerBase) keyboardOverlayControllerBase.mCallbacks.statefulProvider).mSuggestViewResultListener;
                    if (resultListener != null) {
                        resultListener.requestImageSearch();
                    }
                }
            });
        } else {
            cameraButton.setVisibility();
        }
        // The back button is optional in the holder; its tap goes straight to the suggest
        // controller's onBackPressed.
        final KeyboardOverlayButton backButton = mViewHolder.getBackButton();
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((SuggestViewControllerBase) KeyboardOverlayControllerBase.this.mCallbacks.statefulProvider).onBackPressed();
                }
            });
        }
        // Follows the same feature switch as the camera button but requests the barcode scanner.
        final KeyboardOverlayButton qrcodeSearchButton = this.mViewHolder.getQrcodeSearchButton();
        if (qrcodeSearchButton != null) {
            if (Features.SMART_CAMERA_IN_KEYBOARD_OVERLAY.isEnabled()) {
                qrcodeSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        KeyboardOverlayControllerBase keyboardOverlayControllerBase = KeyboardOverlayControllerBase.this;
                        SuggestViewController$SuggestViewResultListener resultListener = ((SuggestViewControllerBase) keyboardOverlayControllerBase.mCallbacks.statefulProvider).mSuggestViewResultListener;
                        if (resultListener != null) {
                            resultListener.requestBarcodeScanner();
                        }
                    }
                });
            } else {
                qrcodeSearchButton.setVisibility();
            }
        }

        // After requesting the switch, the click reads isIncognito() from the tab profile and sets
        // the button's selected state from it.
        final KeyboardOverlayButton incognitoSwitcher = this.mViewHolder.getIncognitoModeSwitcher();
        if (incognitoSwitcher != null) {
            incognitoSwitcher.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    KeyboardOverlayControllerBase keyboardOverlayControllerBase = KeyboardOverlayControllerBase.this;
                    SuggestViewController$SuggestViewResultListener resultListener = ((SuggestViewControllerBase) keyboardOverlayControllerBase.mCallbacks.statefulProvider).mSuggestViewResultListener;
                    if (resultListener != null) {
                        resultListener.requestIncognitoModeSwitch();
                    }
                    view.setSelected(keyboardOverlayControllerBase.mTabProfile.isIncognito());
                }
            });
        }

        Application application = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).mApplication;
        // The Lazy is created and read on the spot, so availability is recomputed from the
        // application each time initializeUi runs.
        boolean isVoiceSearchButtonAvailable = ((Boolean) LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ZoomSlider$$ExternalSyntheticLambda0(application, 29)).getValue()).booleanValue();

        // The holder's mVersioningPreferencesManager field is used as the voice-search container
        // under the name voiceSearchDiv.
        final AccountUserInfo voiceSearchDiv = (AccountUserInfo) mViewHolder.mVersioningPreferencesManager;
        final KeyboardOverlayButton voiceSearchButton = mViewHolder.getVoiceSearchButton();
        // Branches are tried in order: VOICE_SEARCH_2024, then modern voice search, then the
        // assistant-in-search-mode preference, then plain voice search.
        if (isVoiceSearchButtonAvailable) {
            final boolean isAssistantInSearchModeEnabled = this.mAppPreferencesManager.isDialogEnabled();
            Config.isSearchApp();
            final boolean isModernVoiceSearchEnabled = Features.MODERN_VOICE_SEARCH.isEnabled();
            // No click listener is attached in this case; the button's VoiceInputButton is exposed
            // through getVoiceInputButton instead.
            if (Features.VOICE_SEARCH_2024.isEnabled()) {
                voiceSearchDiv.setVisibility();
            } else if (isModernVoiceSearchEnabled) {
                voiceSearchDiv.setVisibility();

                voiceSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        KeyboardOverlayControllerBase base = KeyboardOverlayControllerBase.this;

                        // Before the search is requested, the tap is reported with a state string:
                        // "inactive omni" when the activator has no current activation. Otherwise
                        // it is "active omni new" or "active omni current", depending on
                        // isActionEnabled(1L) in its activation info.
                        VoiceSearchReportManagerImpl voiceSearchReportManager = base.mVoiceSearchReportManager;
                        Activator activator = voiceSearchReportManager.mActivator;
                        String assistantState;
                        if (activator.mCurrentActivation != null) {
                            assistantState = activator.provideActivationInfo().isActionEnabled(1L) ? "active omni new" : "active omni current";
                        } else {
                            assistantState = "inactive omni";
                        }

                        voiceSearchReportManager.logMicrophoneTap(assistantState);
                        ReportManager.getReporter("main").logEvent("force voice search requested");

                        SuggestViewController$SuggestViewResultListener keyboardVoiceListener = ((SuggestViewControllerBase) base.mCallbacks.statefulProvider).mSuggestViewResultListener;
                        if (null != keyboardVoiceListener) {
                            keyboardVoiceListener.requestModernVoiceSearch();
                        }
                    }

                });
            } else if (isAssistantInSearchModeEnabled) {
                voiceSearchDiv.setVisibility();

                // Taps route to the assistant in search mode rather than to voice search.
                voiceSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SuggestViewController$SuggestViewResultListener resultListener = ((SuggestViewControllerBase) KeyboardOverlayControllerBase.this.mCallbacks.statefulProvider).mSuggestViewResultListener;
                        if (resultListener != null) {
                            resultListener.requestAssistantInSearchMode();
                        }
                    }
                });
            } else if (isAssistantInSearchModeEnabled) {
                voiceSearchButton.setVisibility();

                voiceSearchDiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SuggestViewController$SuggestViewResultListener resultListener = ((SuggestViewControllerBase) KeyboardOverlayControllerBase.this.mCallbacks.statefulProvider).mSuggestViewResultListener;
                        if (resultListener != null) {
                            resultListener.requestAssistant();
                        }
                    }
                });
            } else {
                voiceSearchDiv.setVisibility();
                // Fallback: taps start plain voice search tagged with the VOICE_SUGGEST source.
                voiceSearchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SuggestViewController$SuggestViewResultListener resultListener = ((SuggestViewControllerBase) KeyboardOverlayControllerBase.this.mCallbacks.statefulProvider).mSuggestViewResultListener;
                        if (resultListener != null) {
                            resultListener.requestVoiceSearch(PredefinedWebSearchSource.VOICE_SUGGEST);
                        }
                    }
                });
            }
        } else {
            // With no voice search available, setVisibility() is called on both the button and its
            // container and no listener is attached.
            voiceSearchButton.setVisibility();
            voiceSearchDiv.setVisibility();
        }

        Config.isSearchApp();
        // Without complex queries the camera and microphone get the _new drawables; with them, the
        // holder's own drawables stay.
        if (!mComplexQueriesEnabled) {
            cameraButton.setDrawable(R.drawable.keyboard_panel_camera_new);
            voiceSearchButton.setDrawable(R.drawable.keyboard_panel_mic_new);
        }

        KeyboardOverlayThemeController themeController2 = this.mThemeController;
        // currentTheme is cleared before the new holder is bound, so updateTheme starts with no
        // remembered theme.
        themeController2.currentTheme = null;
        themeController2.viewHolder = viewHolder;
        themeController2.updateTheme(viewHolder);
        // Stored on the theme controller so onDestroy can remove this observer.
        DarkThemeUtilsAsFlowObserver darkThemeObserver = new DarkThemeUtilsAsFlowObserver(8, themeController2, viewHolder);
        themeController2.darkTheme.addObserver(darkThemeObserver);
        themeController2.darkThemeObserver = darkThemeObserver;

        // Set as the suggest controller's before-hide-keyboard listener. The overlay then starts
        // hidden, which in KeyboardOverlayControllerImpl also sets mState to 1.
        BottomMenuBookPlayerViewHolderSyntheticLambda0 beforeHideKeyboardListener = new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 22);
        ((SuggestViewControllerBase) this.mCallbacks.statefulProvider).mOnBeforeHideKeyboardListener = beforeHideKeyboardListener;
        hideElements();
    }

    public abstract void hideElements();

    /**
     * Hides first, then marks the keyboard as hiding, so later updateState calls cannot show the
     * overlay until the flag is cleared.
     */
    public void onBeforeHideKeyboard() {
        hideElements();
        mKeyboardIsHiding = true;
    }

    @Override
    public final void onDestroy() {
        // Undoes the theme wiring from initializeUi. Once the holder reference is nulled,
        // updateTheme and onResume stop touching the views; mViewHolder itself is kept.
        KeyboardOverlayThemeController keyboardOverlayThemeController = this.mThemeController;
        DarkThemeUtilsAsFlowObserver themeChangeListener = keyboardOverlayThemeController.darkThemeObserver;
        if (themeChangeListener != null) {
            keyboardOverlayThemeController.darkTheme.removeObserver(themeChangeListener);
            keyboardOverlayThemeController.darkThemeObserver = null;
        }
        keyboardOverlayThemeController.viewHolder = null;
    }

    @Override
    public void onOrientation(int newOrientation) {
        mOrientation = newOrientation;
        hideElements();
    }

    @Override
    public void onPause() {
        mPaused = true;
    }

    @Override
    public void onResume() {
        // Reapplies the theme that updateTheme skipped while paused. The holder check covers a
        // resume before initializeUi or after onDestroy.
        mPaused = false;
        KeyboardOverlayThemeController keyboardOverlayThemeController = this.mThemeController;
        ConfigSaver configSaver = keyboardOverlayThemeController.viewHolder;
        if (configSaver != null) {
            keyboardOverlayThemeController.updateTheme(configSaver);
        }
    }

    @Override
    public void onRootLayout(k0 oldWindowsStorage) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
        mQueryIsEmpty = 0 == charSequence.length();
        updateState(2);
    }

    public final View getKeyboardOverlayView() {
        if (mViewHolder != null) {
            return mViewHolder.getRoot();
        }
        return null;
    }

    @Override
    public final VoiceInputButton getVoiceInputButton() {
        if (mViewHolder != null && Features.VOICE_SEARCH_2024.isEnabled()) {
            return mViewHolder.getVoiceSearchButton().getVoiceInputButtonView();
        }
        return null;
    }

    /**
     * Stores the flag and forwards it to the keyboard callbacks; overlay visibility itself is not
     * changed here.
     */
    public final void setKeyboardIsVisible(boolean isVisible) {
        mKeyboardIsVisible = isVisible;
        SuggestViewInflateListener$KeyboardCallbacks drmTypeProvider = this.mCallbacks;
        if (mKeyboardIsVisible) {
            drmTypeProvider.onKeyboardShown();
        } else {
            drmTypeProvider.onKeyboardHidden();
        }
    }

    /**
     * False only for ORIENTATION_LANDSCAPE; portrait and ORIENTATION_UNDEFINED (0) both allow the
     * overlay.
     */
    public final boolean shouldShowElementsForOrientation() {
        this.mContext.getApplicationContext();
        return mOrientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public abstract void showElements();

    /**
     * Request 1 asks to hide and 2 to show if allowed. A repeated hide while mState is already 1,
     * or any call while paused, returns at once.
     */
    public final void updateState(int i) {
        int currentState = mState;
        if (mPaused || (1 == i && i == currentState)) {
            return;
        }
        // In landscape, or when the keyboard is hidden or hiding, this only hides when the overlay
        // is not already hidden.
        if (!shouldShowElementsForOrientation()) {
            if (1 != mState) {
                hideElements();
            }
        } else if (!mKeyboardIsVisible || mKeyboardIsHiding) {
            if (1 != mState) {
                hideElements();
            }
        } else if (1 == i || (mHideOverlayOnUserInput && !mQueryIsEmpty)) {
            hideElements();
        } else {
            showElements();
        }
    }
}
