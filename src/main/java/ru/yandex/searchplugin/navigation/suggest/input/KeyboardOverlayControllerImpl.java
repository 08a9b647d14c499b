/*
 * Concrete overlay that hides with View.GONE and shows by making the view visible and shifting it
 * up by its height from the stored keyboard top. onRootLayout drives it: each layout pass stores
 * the layout object's b as the keyboard top and classifies the change with computeNewKeyboardState
 * against the previous c. It then updates keyboard visibility, the hiding flag and overlay state.
 * Pausing hides at once; resuming clears the hiding flag and re-evaluates.
 */
package ru.yandex.searchplugin.navigation.suggest.input;

import android.content.Context;
import android.view.View;

import com.yandex.browser.report.VoiceSearchReportManagerImpl;
import com.yandex.yazeka.R;

import org.json.simple.JSONValue;

import ru.yandex.searchplugin.navigation.suggest.SuggestView;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewInflateListener$KeyboardCallbacks;

import yads.k0;

public final class KeyboardOverlayControllerImpl extends KeyboardOverlayControllerBase {
    public int mKeyboardTop = 0;
    /**
     * Uses the 2025 height when complex queries are on, matching the height initializeUi gives the
     * container in that case.
     */
    public final int mKeyboardOverlayViewHeight;
    public int mPreviousKeypadHeight = 0;
    /**
     * Holds the same callbacks object passed to the base constructor.
     */
    public final SuggestViewInflateListener$KeyboardCallbacks mCallbacks;

    public KeyboardOverlayControllerImpl(Context context, AppPreferencesManagerImpl appPreferencesManager, SuggestViewInflateListener$KeyboardCallbacks callbacks, KeyboardOverlayThemeController themeController, TabProfile tabProfile, VoiceSearchReportManagerImpl voiceSearchReportManager) {
        super(context, appPreferencesManager, callbacks, themeController, tabProfile, voiceSearchReportManager);
        this.mKeyboardOverlayViewHeight = context.getResources().getDimensionPixelSize(super.mComplexQueriesEnabled ? R.dimen.keyboard_overlay_height_2025 : R.dimen.keyboard_overlay_height);
        this.mCallbacks = callbacks;
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void hideElements() {
        // mState becomes 1 even when no view exists yet, so updateState treats the overlay as
        // hidden.
        View keyboardOverlayView = getKeyboardOverlayView();
        if (keyboardOverlayView != null) {
            keyboardOverlayView.setVisibility(View.GONE);
        }
        mState = 1;
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase, ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController
    public final void onPause() {
        super.onPause();
        // Hides right away because updateState ignores every call while paused.
        hideElements();
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase, ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController
    public final void onResume() {
        super.onResume();
        // Clears a pending hide from onBeforeHideKeyboard or an earlier state-1 layout, so
        // updateState(2) can show the overlay again.
        mKeyboardIsHiding = false;
        updateState(2);
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase, ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayController
    public final void onRootLayout(k0 oldWindowsStorage) {
        if (super.mPaused) {
            return;
        }
        // Paused layouts are ignored entirely, including mPreviousKeypadHeight, so the first
        // layout after resume compares against the value from before the pause.
        boolean keyboardTopChanged = this.mKeyboardTop != oldWindowsStorage.b;
        this.mKeyboardTop = oldWindowsStorage.b;
        int newKeypadHeight = oldWindowsStorage.c;
        // Receives the previous c value, so mPreviousKeypadHeight must be updated only at the end.
        // A result of -1 marks the keyboard visible and shows through updateState. A result of 0
        // shows directly, bypassing updateState, only when b changed and the orientation is not
        // landscape. A result of 1 marks the keyboard hiding and hidden and requests a hide; any
        // other value changes nothing.
        int keyboardState = JSONValue.computeNewKeyboardState(oldWindowsStorage, this.mPreviousKeypadHeight);
        SuggestViewInflateListener$KeyboardCallbacks drmTypeProvider = this.mCallbacks;
        if (keyboardState != -1) {
            if (keyboardState == 0) {
                if (keyboardTopChanged && shouldShowElementsForOrientation()) {
                    showElements();
                }
            } else if (keyboardState == 1) {
                mKeyboardIsHiding = true;
                setKeyboardIsVisible(false);
                updateState(1);
            }
        } else {
            mKeyboardIsHiding = false;
            setKeyboardIsVisible(true);
            ((SuggestView) ((SuggestViewControllerBase) drmTypeProvider.statefulProvider).mSuggestViewWrapper.getView()).getSuggestSdkView().onKeyboardVisibilityChanged(true);
            updateState(2);
        }
        this.mPreviousKeypadHeight = newKeypadHeight;
    }

    @Override // ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase
    public final void showElements() {
        View keyboardOverlayView = getKeyboardOverlayView();
        if (keyboardOverlayView != null) {
            keyboardOverlayView.setVisibility(View.VISIBLE);
            // Example: mKeyboardTop 1500 and a height of 120 give a translationY of 1380.
            keyboardOverlayView.setTranslationY(this.mKeyboardTop - this.mKeyboardOverlayViewHeight);
        }
        mState = 2;
    }
}
