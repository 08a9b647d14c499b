/*
 * Adapts a PasswordDialogTextProvider for the password dialog. Button, error and placeholder texts
 * pass through to the wrapped provider, while the title and input type are chosen here. The second
 * constructor stores a Signal and a copy of a list in the same two fields, after calling
 * verifyMainThread.
 */
package com.yandex.browser.passman.unlock;

import android.content.Context;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.logging.Utf8AppKt;

import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class PasswordDialogBodyController$TextProviderWrapper implements PasswordDialogTextProvider {

    public final Object mTextProvider;
    public final Object mContext;
    public int mEncryptionReason;
    
    public PasswordDialogBodyController$TextProviderWrapper(PasswordDialogTextProvider provider, Context context,
            int reason) {
        mTextProvider = provider;
        mContext = context;
        mEncryptionReason = reason;
    }

    public PasswordDialogBodyController$TextProviderWrapper(List list, Signal signal) {
        mTextProvider = signal;
        Utf8AppKt.verifyMainThread(false, signal);
        // Copying the list means later changes to the caller's list do not show up here.
        mContext = new ArrayList<>((Collection) list);
    }

    @Override
    public String getCancelButtonText() {
        return ((PasswordDialogTextProvider) mTextProvider).getCancelButtonText();
    }

    @Override
    public String getConfirmButtonText() {
        return ((PasswordDialogTextProvider) mTextProvider).getConfirmButtonText();
    }

    @Override
    public String getErrorText() {
        return ((PasswordDialogTextProvider) mTextProvider).getErrorText();
    }

    @Override
    public String getTextInputPlaceHolderText() {
        return ((PasswordDialogTextProvider) mTextProvider).getTextInputPlaceHolderText();
    }

    @Override
    public int getTextInputType() {
        // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128).
        // The field is therefore masked whatever the wrapped provider would return.
        return 129;
    }

    @Override
    public String getTitle() {
        Context context = (Context) mContext;
        // For example, reason 0 or 1 gives the save title, 2 the decrypt title, and 3 or 4 the
        // credit cards title. Any other value, such as 5, uses the wrapped provider's title.
        switch (mEncryptionReason) {
            case 0:
            case 1:
                return context.getString(R.string.bro_passman_unlock_by_password_for_save_dialog_title);
            case 2:
                return context.getString(R.string.bro_passman_unlock_for_decrypt_dialog_title);
            case 3:
            case 4:
                return context.getString(R.string.bro_cardman_unlock_for_credit_cards_dialog_title);
            default:
                return ((PasswordDialogTextProvider) mTextProvider).getTitle();
        }
    }
}
