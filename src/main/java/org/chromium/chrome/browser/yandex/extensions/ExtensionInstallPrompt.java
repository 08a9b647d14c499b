/*
 * Shows a native-requested extension install prompt and ties its buttons and dismissal to a native
 * pointer. show() returns null and builds nothing unless a delegate is registered and the window
 * still has an activity. Otherwise it inflates a title layout holding the name, the description
 * and one row per permission, then adds a positive and a negative button and a dismiss listener.
 * All three share a single callback object that wraps the prompt. hide() clears the native pointer
 * before it dismisses the dialog.
 */
package org.chromium.chrome.browser.yandex.extensions;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yandex.browser.extensions.ExtensionInstallPromptDelegateClickListener;
import com.yandex.yazeka.R;

import java.util.Locale;

import org.chromium.base.SafeAlertDialog;
import org.chromium.ui.base.WindowAndroid;

public class ExtensionInstallPrompt {
    public SafeAlertDialog mDialog;
    public boolean mResult;
    /**
     * Zero until show() has displayed the dialog, and zero again after hide(); volatile so that a
     * write is seen by reads on other threads.
     */
    public volatile long mNativePtr;

    // The browser's prompt delegate. Its dialog code runs inlined in show(), so only its presence
    // counts.
    public static Object sDelegate;

    public static native void nativeOnDialogDismiss(long nativePtr, boolean result);

    /**
     * Returns null when sDelegate is unset, when windowAndroid is null or when its activity
     * reference is empty; callers must handle a null prompt.
     */
    public static ExtensionInstallPrompt show(WindowAndroid windowAndroid, boolean equals, String name, String description, String[] permissionsList, String addTitle, String cancelTitle, long nativePtr) {
        if (sDelegate == null) return null;
        final Activity context = windowAndroid != null
                ? (Activity) windowAndroid.getActivity().get() : null;
        if (context == null) return null;

        final ExtensionInstallPrompt prompt = new ExtensionInstallPrompt();
        ExtensionInstallPromptCallback callback = new ExtensionInstallPromptCallback(prompt);
        Object delegate = sDelegate;

        delegate.getClass();

        final View customView = ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.bro_extensions_dialog_title, null);

        TextView name_view = (TextView) customView.findViewById(R.id.title);
        TextView description_view = (TextView) customView.findViewById(R.id.heading);
        boolean isEmpty = TextUtils.isEmpty(addTitle);

        name_view.setText(name);

        if (isEmpty) {
            description_view.setVisibility(8);
        } else {
            description_view.setVisibility(0);
            description_view.setText(description);
        }

        // An empty array adds no rows; a null array throws here, so callers must pass an array.
        if (permissionsList.length > 0) {
            TextView permission_title;
            ViewGroup permission_container = customView.findViewById(R.id.permissions);

            for (String permission : permissionsList) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.bro_extensions_dialog_permission_item, null);
                permission_title = inflate.findViewById(R.id.permission);
                permission_title.setText(permission);
                // Rows are added with no parent at inflation and then appended in array order, so
                // the first permission appears at the top.
                permission_container.addView(inflate);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_MaterialComponents_DayNight_Dialog_Bridge);

        customView.setFilterTouchesWhenObscured(true);

        builder.setView(customView);

        // Button labels are upper-cased in the default locale, for example "Add" becomes "ADD".
        // The positive listener gets 1 and the negative gets 0, each along with the shared
        // callback.
        builder.setPositiveButton(addTitle.toUpperCase(Locale.getDefault()), new ExtensionInstallPromptDelegateClickListener(callback, 1));

        builder.setNegativeButton(cancelTitle.toUpperCase(Locale.getDefault()), new ExtensionInstallPromptDelegateClickListener(callback, 0));

        // The dismiss listener wraps the same callback as the buttons, so clicks and dismissal
        // both report through one object.
        builder.setOnDismissListener(new ExtensionInstallPrompt$DismissListener(callback));

        AlertDialog create = builder.create();
        prompt.mDialog = new SafeAlertDialog(create, 0);
        // Unlike ExtensionDialog, a tap outside does not close this prompt; only the buttons or
        // hide() end it.
        create.setCanceledOnTouchOutside(false);
        prompt.mDialog.show();
        // The pointer is stored only after show() returns, so mNativePtr is still zero while the
        // dialog is first being shown.
        prompt.mNativePtr = nativePtr;

        return prompt;
    }

    /**
     * The pointer is zeroed before the dismissal, so anything that reads it during the dismiss
     * sees zero. Once mDialog is null, a later call skips the dismissal.
     */
    public final void hide() {
        mNativePtr = 0;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

}
