/*
 * Drives the keyboard overlay from window insets. It pins the overlay to the bottom of its parent
 * suggest view, watches IME insets on that parent, and shows or hides the overlay as the base
 * controller asks. suggestView is captured in initializeUi and shared with the insets callback,
 * which reads isKeyboardVisible and hideOverlayOnNonUserInput to decide how much space the
 * suggestions must leave. Hiding sets mState to 1 and showing sets it to 2.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SsdkCutFeature;
import com.yandex.browser.config.SsdkStandaloneWordSuggestFeature$WordVariant;
import com.yandex.browser.report.VoiceSearchReportManagerImpl;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewInflateListener$KeyboardCallbacks;

public final class ModernKeyboardOverlayControllerImpl extends KeyboardOverlayControllerBase {
    /**
     * When true, showElements reveals the overlay directly and the insets callback does not add
     * the overlay height to the inset it reports.
     */
    public final boolean hideOverlayOnNonUserInput;
    /**
     * Records whether the keyboard was visible when elements were hidden, and is cleared whenever
     * elements are shown.
     */
    public boolean gonnaHideKeyboard;
    public ViewGroup suggestView;

    public ModernKeyboardOverlayControllerImpl(Context context, AppPreferencesManagerImpl appPreferencesManagerImpl, SuggestViewInflateListener$KeyboardCallbacks drmTypeProvider, KeyboardOverlayThemeController keyboardOverlayThemeController, TabProfile tabProfile, VoiceSearchReportManagerImpl voiceSearchReportManagerImpl) {
        super(context, appPreferencesManagerImpl, drmTypeProvider, keyboardOverlayThemeController, tabProfile, voiceSearchReportManagerImpl);
        SsdkCutFeature feature = Features.SSDK_STANDALONE_WORD_SUGGEST_FEATURE;
        SsdkStandaloneWordSuggestFeature$WordVariant[] variants = SsdkStandaloneWordSuggestFeature$WordVariant.values();
        SsdkStandaloneWordSuggestFeature$WordVariant disabledVariant = SsdkStandaloneWordSuggestFeature$WordVariant.DISABLED;
        // The variant comes from the standalone_word_suggest_variant string parameter, with
        // DISABLED as the default.
        SsdkStandaloneWordSuggestFeature$WordVariant variant = (SsdkStandaloneWordSuggestFeature$WordVariant) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, "standalone_word_suggest_variant", disabledVariant, variants);
        // For example, variant DISABLED gives false; any other variant gives true unless
        // isOmniboxReverted() returns true.
        this.hideOverlayOnNonUserInput = (variant == disabledVariant || Features.SSDK_REVERT_ORIENTATION.isOmniboxReverted()) ? false : true;
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void hideElements() {
        // Hides the overlay with INVISIBLE (4), which keeps its layout size, and resets alpha to 1
        // so a later setVisibility(0) shows it fully opaque.
        View keyboardOverlayView = getKeyboardOverlayView();
        if (keyboardOverlayView != null) {
            keyboardOverlayView.setAlpha(1.0f);
        }
        View keyboardOverlayView2 = getKeyboardOverlayView();
        if (keyboardOverlayView2 != null) {
            keyboardOverlayView2.setVisibility(4);
        }
        // Sampled from the live root insets, so it reflects the keyboard state at the moment of
        // hiding.
        this.gonnaHideKeyboard = isKeyboardVisible();
        this.mState = 1;
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void initializeUi(int mode, View view) {
        super.initializeUi(mode, view);
        View keyboardOverlayView = getKeyboardOverlayView();
        ViewGroup.LayoutParams layoutParams = keyboardOverlayView != null ? keyboardOverlayView.getLayoutParams() : null;
        FrameLayout.LayoutParams frameLayoutParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (frameLayoutParams != null) {
            // 80 is Gravity.BOTTOM, so the overlay sits at the bottom of its FrameLayout parent.
            frameLayoutParams.gravity = 80;
        }
        View keyboardOverlayView2 = getKeyboardOverlayView();
        if (keyboardOverlayView2 != null) {
            keyboardOverlayView2.setLayoutParams(frameLayoutParams);
        }
        View keyboardOverlayView3 = getKeyboardOverlayView();
        ViewParent parent = keyboardOverlayView3 != null ? keyboardOverlayView3.getParent() : null;
        // The overlay's parent becomes suggestView, or null if it is not a ViewGroup. This must
        // happen before the callback is built, because its constructor copies suggestView into
        // lastView.
        this.suggestView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        View keyboardOverlayView4 = getKeyboardOverlayView();
        if (keyboardOverlayView4 != null) {
            keyboardOverlayView4.getPaddingBottom();
        }
        View keyboardOverlayView5 = getKeyboardOverlayView();
        if (keyboardOverlayView5 != null) {
            keyboardOverlayView5.setWindowInsetsAnimationCallback(new ModernKeyboardOverlayControllerImpl$OverlayViewInsetsAnimationCallback(this));
        }
        // One object serves as both the insets listener and the animation callback, so the
        // deferral set in onPrepare is seen by onApplyWindowInsets.
        ModernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback modernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback = new ModernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback(this);
        ViewGroup viewGroup = this.suggestView;
        if (viewGroup != null) {
            viewGroup.setOnApplyWindowInsetsListener(modernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback);
        }
        ViewGroup viewGroup2 = this.suggestView;
        if (viewGroup2 != null) {
            viewGroup2.setWindowInsetsAnimationCallback(modernKeyboardOverlayControllerImpl$SuggestViewInsetsAnimationCallback);
        }
    }

    /**
     * Returns false when there is no suggest view or it has no root insets, as happens before it
     * is attached.
     */
    public final boolean isKeyboardVisible() {
        WindowInsets rootWindowInsets;
        ViewGroup viewGroup = this.suggestView;
        if (viewGroup == null || (rootWindowInsets = viewGroup.getRootWindowInsets()) == null) {
            return false;
        }
        return rootWindowInsets.isVisible(WindowInsets.Type.ime());
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void onBeforeHideKeyboard() {
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void onOrientation(int orientation) {
        super.onOrientation(orientation);
        // After the base class handles the rotation, the overlay is shown again only if the
        // keyboard is up and the new orientation allows elements; otherwise it is left as it is.
        if (!isKeyboardVisible() || !shouldShowElementsForOrientation()) {
            return;
        }
        updateState(2);
        View keyboardOverlayView = getKeyboardOverlayView();
        if (keyboardOverlayView != null) {
            keyboardOverlayView.setAlpha(1.0f);
        }
        View keyboardOverlayView2 = getKeyboardOverlayView();
        if (keyboardOverlayView2 != null) {
            keyboardOverlayView2.setVisibility(0);
        }
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void showElements() {
        // The state becomes 2 every time, but the overlay view itself is made visible only when
        // hideOverlayOnNonUserInput is true.
        this.mState = 2;
        this.gonnaHideKeyboard = false;
        if (this.hideOverlayOnNonUserInput) {
            View keyboardOverlayView = getKeyboardOverlayView();
            if (keyboardOverlayView != null) {
                keyboardOverlayView.setAlpha(1.0f);
            }
            View keyboardOverlayView2 = getKeyboardOverlayView();
            if (keyboardOverlayView2 != null) {
                keyboardOverlayView2.setVisibility(0);
            }
        }
    }
}
