/*
 * Builds the master-password unlock body of a dialog. The purpose-taking init wraps the injected
 * text provider so that the title depends on the purpose. The other init then inflates the
 * password layout, fills a NavigationBarSystemState holder on the view controller, sets all texts
 * from the provider and wires the buttons and the field. The constructor registers with the
 * activity dispatcher, so destroy clears the body listener and the password applier.
 */
package com.yandex.browser.passman.unlock;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.pdf.find.FindInFileTextWatcher;
import androidx.pdf.find.FindInFileView$5;

import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.fonts.TypefaceUtils;
import com.yandex.browser.passman.PasswordApplier;
import com.yandex.browser.popup.util.EditTextUtilsKt;
import com.yandex.browser.popup.util.PastePopupMenuHandler;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yazeka.R;

public final class PasswordDialogBodyController implements DialogBodyController {
    /**
     * The shown code never assigns this except to null. Confirm clicks do nothing while it is
     * null.
     */
    public PasswordApplier mMasterPasswordApplier;
    public DialogBodyListener mBodyListener;
    public final PasswordDialogBodyViewController mDialogViewController;
    public final PasswordDialogTextProvider mPasswordDialogTextProvider;

    @Override
    public final void init(ViewGroup parent, DialogBodyListener listener, int purpose) {
        // The wrapper picks the title from the purpose and fixes the input type to a masked
        // password field.
        PasswordDialogBodyController$TextProviderWrapper wrapper =
                new PasswordDialogBodyController$TextProviderWrapper(mPasswordDialogTextProvider, parent.getContext(),
                        purpose);
        init(parent, listener, wrapper);
    }

    public PasswordDialogBodyController(
            PasswordDialogBodyViewController upgrader,
            PasswordDialogTextProvider passwordDialogTextProvider,
            ActivityCallbackDispatcher activityCallbackDispatcher
    ) {
        mDialogViewController = upgrader;
        mPasswordDialogTextProvider = passwordDialogTextProvider;
        activityCallbackDispatcher.addListener(this);
    }

    public final void init(ViewGroup parent, DialogBodyListener listener,
            PasswordDialogTextProvider textProvider) {
        // Clearing the parent makes a repeated init replace the previous body rather than add to
        // it.
        parent.removeAllViews();
        LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bro_password_manager_unlock_by_password_dialog, parent, true
        );
        mBodyListener = listener;
        PasswordDialogBodyViewController upgrader = mDialogViewController;
        KeyboardController keyboardController = upgrader.mKeyboardController;
        // The holder maps views to fields: window is the cancel button, navBar the OK button,
        // contrastEnforcer the header, windowInsetsController the error text and animator the
        // password field.
        NavigationBarSystemState viewHolder = new NavigationBarSystemState();
        viewHolder.window = (Button) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_btn_cancel, parent);
        viewHolder.navBar = (Button) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_btn_ok, parent);
        viewHolder.contrastEnforcer = (TextView) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_header, parent);
        viewHolder.windowInsetsController = (TextView) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_error_text, parent);
        EditText password = (EditText) ViewUtils.findViewById(
                R.id.bro_password_manager_unlock_dialog_password, parent);
        viewHolder.animator = password;
        // The focus listener gets the keyboard controller and the field, so it can act when the
        // field gains focus.
        password.setOnFocusChangeListener(
                new PasswordDialogBodyViewController$PasswordFocusChangeListener(keyboardController, password));
        // Both fields must be set before the lines below, which read the views and texts through
        // upgrader rather than through the locals.
        upgrader.mDialogViewHolder = viewHolder;
        upgrader.mTextProvider = textProvider;

        ((Button) upgrader.mDialogViewHolder.window).setAllCaps(true);
        ((Button) upgrader.mDialogViewHolder.navBar).setAllCaps(true);
        ((TextView) upgrader.mDialogViewHolder.contrastEnforcer).setText(upgrader.mTextProvider.getTitle());
        ((TextView) upgrader.mDialogViewHolder.windowInsetsController).setText(upgrader.mTextProvider.getErrorText());
        ((EditText) upgrader.mDialogViewHolder.animator).setHint(upgrader.mTextProvider.getTextInputPlaceHolderText());
        ((EditText) upgrader.mDialogViewHolder.animator).setInputType(upgrader.mTextProvider.getTextInputType());
        ((EditText) upgrader.mDialogViewHolder.animator).setTypeface(TypefaceUtils.getFontFromResource(parent.getContext(), R.font.ys_text_regular));
        ((Button) upgrader.mDialogViewHolder.window).setText(upgrader.mTextProvider.getCancelButtonText());
        ((Button) upgrader.mDialogViewHolder.navBar).setText(upgrader.mTextProvider.getConfirmButtonText());
        // Attaches a paste popup menu to the password field, using the shared
        // PastePopupMenuHandler.
        EditTextUtilsKt.addPastePopupMenu((EditText) upgrader.mDialogViewHolder.animator, PastePopupMenuHandler.INSTANCE);

        // PasswordDialogClickListener reads this reporter back as this controller to reach the
        // applier and body listener.
        SplitInstallReporter listener1 = new SplitInstallReporter(this, 27);
        NavigationBarSystemState viewHolder1 = mDialogViewController.mDialogViewHolder;
        // The OK button is wired with type 0 to apply the password and the cancel button with type
        // 1 to fail. The field also gets an editor action listener and a text watcher that holds
        // the view controller.
        if (viewHolder1 != null) {
            ((Button) viewHolder1.navBar).setOnClickListener(new PasswordDialogClickListener(listener1, 0));
            ((Button) mDialogViewController.mDialogViewHolder.window).
                    setOnClickListener(new PasswordDialogClickListener(listener1, 1));
            ((EditText) mDialogViewController.mDialogViewHolder.animator).
                    setOnEditorActionListener(new FindInFileView$5(listener1, 5));
            ((EditText) mDialogViewController.mDialogViewHolder.animator).
                    addTextChangedListener(new FindInFileTextWatcher(mDialogViewController, 8));
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Dropping both references makes later button clicks no-ops.
        mBodyListener = null;
        mMasterPasswordApplier = null;
    }
}
