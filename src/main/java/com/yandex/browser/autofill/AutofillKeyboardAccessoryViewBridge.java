/*
 * Connects a page's autofill requests to a keyboard accessory shown in the activity window. The
 * caller first builds the suggestions with createAutofillSuggestionArray and fills each slot with
 * addToAutofillSuggestionArray. It then calls init with a handle, the web contents and the window
 * before show, which lazily builds one AutofillKeyboardAccessory and keeps it in the prefs slot of
 * mDelegate. dismiss hides that accessory and clears the window and contents, so init must run
 * again before the next show. A zero handle, set by resetNativeViewPointer, turns both show and
 * the deletion confirmation into no-ops.
 */
package com.yandex.browser.autofill;

import J.N;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.yandex.android.geo.PrefsProvider;
import com.yandex.browser.BuildConfig;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.base.Log;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;


public final class AutofillKeyboardAccessoryViewBridge implements AutofillDelegate, DialogInterface.OnClickListener {
    /**
     * Its prefs field is the slot for the accessory; show creates it there on first use and
     * dismiss reads it from there.
     */
    public final PrefsProvider mDelegate;
    /**
     * Set by init and zeroed by resetNativeViewPointer; show and onClick return early while it is
     * 0.
     */
    public long mNativeAutofillKeyboardAccessoryView;
    public WebContents mWebContents;
    public WindowAndroid mWindowAndroid;

    public AutofillKeyboardAccessoryViewBridge(PrefsProvider prefsProvider) {
        this.mDelegate = prefsProvider;
    }

    /**
     * Writes one suggestion at index i of an array from createAutofillSuggestionArray. An index
     * outside 0..length-1 throws ArrayIndexOutOfBoundsException, so the caller must size the array
     * to the number of suggestions it will add.
     */
    public static void addToAutofillSuggestionArray(AutofillSuggestion[] autofillSuggestionArr, int i, String str, String str2, int i2, Bitmap bitmap, int i3, boolean z, int[] iArr, String str3, int i4) {
        if (i2 == 0) {
            i2 = 0;
        }
        autofillSuggestionArr[i] = new AutofillSuggestion(str, str2, i2, bitmap, i3, z, iArr, str3, i4);
    }

    public static AutofillSuggestion[] createAutofillSuggestionArray(int i) {
        return new AutofillSuggestion[i];
    }

    /**
     * Returns false for a null window or when its activity reference is already cleared. Otherwise
     * it makes sure the accessory initializer has run for this window, then reports whether that
     * left a keyboard accessory view on the window.
     */
    public static boolean canShowSuggestionsOnWindow(WindowAndroid windowAndroid) {
        if (windowAndroid != null) {
            Activity activity = (Activity) windowAndroid.getActivity().get();
            if (activity != null) {
                BuildConfig.get();
                AutofillKeyboardAccessoryInitializer autofillKeyboardAccessoryInitializer = AutofillDependenciesHolder.getAutofillDependencies(activity).mAutofillKeyboardAccessoryInitializer;
                autofillKeyboardAccessoryInitializer.ensureInitialized(windowAndroid);
                if (windowAndroid.mKeyboardAccessoryView != null) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static AutofillStatistics createAutofillStatistics(String str, String str2, String str3, String str4, String str5, String str6) {
        return new AutofillStatistics(str, str2, str3, str4, str5, str6);
    }

    /**
     * Shows an OK/Cancel dialog with the given title and message. Only OK is wired to this
     * bridge's onClick, while Cancel just closes the dialog. Requires a window, so it must be
     * called between init and dismiss.
     */
    public final void confirmDeletion(String str, String str2) {
        Log.assertNotNull(this.mWindowAndroid, "Autofill view is dismissed");
        Activity activity = (Activity) this.mWindowAndroid.getActivity().get();
        Log.assertNotNull(activity, null);
        AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(activity, R.style.Theme_MaterialComponents_DayNight_Dialog_Bridge);
        alertDialog$Builder.setTitle(str);
        alertDialog$Builder.setMessage(str2);
        alertDialog$Builder.setNegativeButton(R.string.cancel, null);
        alertDialog$Builder.setPositiveButton(R.string.ok, this);
        AlertDialog create = alertDialog$Builder.create();
        create.show();
        View recycleListView = create.getListView();
        // -1, -2 and -3 are the DialogInterface positive, negative and neutral button ids; any
        // that the dialog lacks come back null and are skipped below.
        Button button = create.getButton(-1);
        Button button2 = create.getButton(-2);
        Button button3 = create.getButton(-3);
        View[] viewArr = {recycleListView, button, button2, button3};
        for (int i = 0; i < 4; i++) {
            View view = viewArr[i];
            if (view != null) {
                // Drops touches that arrive while another window covers the dialog, so a deletion
                // cannot be confirmed through an overlay.
                view.setFilterTouchesWhenObscured(true);
            }
        }
    }

    public final void dismiss() {
        AutofillKeyboardAccessory autofillKeyboardAccessory = (AutofillKeyboardAccessory) this.mDelegate.prefs;
        // Null when show never built the accessory, for example when the profile preference was
        // off.
        if (autofillKeyboardAccessory != null) {
            autofillKeyboardAccessory.dismiss();
        }
        // Clearing these makes a later show fail its assertion unless init is called again; the
        // accessory object itself stays in the slot for reuse.
        this.mWindowAndroid = null;
        this.mWebContents = null;
    }

    public final float getAutofillSuggestionIconScale() {
        // Twice the display's dip scale, so a dip scale of 3.0 gives 6.0. Reads mWindowAndroid, so
        // it is only valid between init and dismiss.
        return 2.0f * this.mWindowAndroid.mDisplayAndroid.mDipScale;
    }

    public final void init(long j, WebContents webContents, WindowAndroid windowAndroid) {
        this.mNativeAutofillKeyboardAccessoryView = j;
        this.mWebContents = webContents;
        this.mWindowAndroid = windowAndroid;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the OK button uses this listener, so the id is expected to be -1.
        Log.assertEquals(-1L, i, null);
        long j = this.mNativeAutofillKeyboardAccessoryView;
        // The handle may have been reset while the dialog was open; then the click is ignored.
        if (j == 0) {
            return;
        }
        N.MSuCsExW(j, this);
    }

    public final void resetNativeViewPointer() {
        this.mNativeAutofillKeyboardAccessoryView = 0L;
    }

    public final void show(AutofillSuggestion[] autofillSuggestionArr, boolean z, int i) {
        if (this.mNativeAutofillKeyboardAccessoryView == 0) {
            return;
        }
        Log.assertNotNull(this.mWindowAndroid, "Autofill view is dismissed");
        Log.assertFalse("Web contents is destroyed", this.mWebContents.isDestroyed());
        WindowAndroid windowAndroid = this.mWindowAndroid;
        WebContents webContents = this.mWebContents;
        UtilsKt.assertNotNull((Activity) windowAndroid.getActivity().get(), "Activity can't be null here");
        // When the autofill-profile preference is off, nothing is shown and no accessory is
        // created.
        boolean booleanValue = (Boolean) AutofillDependenciesHolder.getAutofillDependencies((Activity) windowAndroid.getActivity().get()).mPassmanPreferences.mPreferencesManager.enableAutofillProfile.retrieve();
        if (booleanValue) {
            UtilsKt.assertNotNull((Activity) windowAndroid.getActivity().get(), "Activity can't be null here");
            PrefsProvider prefsProvider = this.mDelegate;
            // The accessory is built only on the first show and reused afterwards. It captures the
            // window and web contents of that first call.
            if (((AutofillKeyboardAccessory) prefsProvider.prefs) == null) {
                AutofillKeyboardAccessoryUiDependencies aliceMenuActionsHandler = AutofillDependenciesHolder.getAutofillDependencies((Activity) windowAndroid.getActivity().get()).mAutofillKeyboardAccessoryFactory;
                KeyboardController keyboardController = (KeyboardController) aliceMenuActionsHandler.keyboardController;
                PassmanReportManager passmanReportManager = (PassmanReportManager) aliceMenuActionsHandler.passmanReportManager;
                Optional optional = (Optional) aliceMenuActionsHandler.optionalDependency;
                AutofillKeyboardAccessoryInitializer autofillKeyboardAccessoryInitializer = (AutofillKeyboardAccessoryInitializer) aliceMenuActionsHandler.accessoryInitializer;
                AutofillKeyboardAccessoryResourcesProvider autofillKeyboardAccessoryResourcesProvider = (AutofillKeyboardAccessoryResourcesProvider) aliceMenuActionsHandler.resourcesProvider;
                AutofillShortcutHandler autofillShortcutHandler = (AutofillShortcutHandler) aliceMenuActionsHandler.shortcutHandler;
                DarkTheme darkTheme = (DarkTheme) aliceMenuActionsHandler.darkTheme;
                FillFromYandexIdController fillFromYandexIdController = (FillFromYandexIdController) aliceMenuActionsHandler.fillFromYandexIdController;
                AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController = (AutofillPasswordGeneratorBottomSheetController) aliceMenuActionsHandler.passwordGeneratorController;
                Optional optional2 = (Optional) aliceMenuActionsHandler.extraOptionalDependency;
                FeedbackHelperImpl feedbackHelperImpl = (FeedbackHelperImpl) aliceMenuActionsHandler.feedbackHelper;
                // The same empty Optional fills three constructor slots.
                Optional optional3 = Optional.Empty;
                prefsProvider.prefs = new AutofillKeyboardAccessory(windowAndroid, keyboardController, passmanReportManager, optional, autofillKeyboardAccessoryInitializer, this, autofillKeyboardAccessoryResourcesProvider, autofillShortcutHandler, optional3, optional3, optional3, darkTheme, webContents, fillFromYandexIdController, autofillPasswordGeneratorBottomSheetController, optional2, feedbackHelperImpl);
            }
            ((AutofillKeyboardAccessory) prefsProvider.prefs).showWithSuggestions(autofillSuggestionArr, z);
        }
    }

    public static AutofillKeyboardAccessoryViewBridge create() {
        BuildConfig.get();
        // Starts with an empty accessory slot; show fills it later.
        PrefsProvider prefsProvider = new PrefsProvider(24);
        return new AutofillKeyboardAccessoryViewBridge(prefsProvider);
    }
}
