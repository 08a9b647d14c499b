/*
 * Binds one password form to a list row showing its site and login. Where the shared map holds a
 * SpannableString for the displayed text, that span is shown instead. Binding also queues a
 * storage task for the form that runs after the storage's first update, with a callback built from
 * this holder. It then sets a row click listener that carries the form. unbindItem is empty, so
 * calling it at the start of bindItem clears nothing.
 */
package com.yandex.browser.passman.passwordlist;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplCallbackTask;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.yazeka.R;

import java.util.Map;

public class PasswordItemViewHolder extends PasswordViewHolder {
    public final TextView mComment;
    public final TextView mLogin;
    public final PasswordsListActionHandler mActionHandler;
    public final PasswordStorageProvider mPasswordStorageProvider;
    public final TextView mSite;
    /**
     * Keys are display CharSequences and lookups use their equals and hashCode, so a String key
     * matches only an equal String.
     */
    public final Map mTextSpans;

    public PasswordItemViewHolder(View view, PasswordsListActionHandler passwordsListActionHandler, PasswordStorageProvider passwordStorageProvider, Map map) {
        super(view);
        this.mSite = (TextView) ViewUtils.findViewById(R.id.bro_password_site, view);
        this.mLogin = (TextView) ViewUtils.findViewById(R.id.bro_password_login, view);
        this.mComment = (TextView) ViewUtils.findViewById(R.id.bro_password_comment, view);
        this.mPasswordStorageProvider = passwordStorageProvider;
        this.mTextSpans = map;
        this.mActionHandler = passwordsListActionHandler;
    }

    @Override
    public void bindItem(PasswordForm passwordForm) {
        unbindItem();
        CharSequence authorityForDisplay = passwordForm.getAuthorityForDisplay();
        // A span for the site text replaces the plain text, and when the map has no entry (null)
        // the plain text is kept.
        SpannableString spannableString = (SpannableString) this.mTextSpans.get(authorityForDisplay);
        if (spannableString != null) {
            authorityForDisplay = spannableString;
        }
        this.mSite.setText(authorityForDisplay);
        // The login is read from the form's field directly, while the site comes from a getter;
        // both go through the same span substitution.
        CharSequence loginForDisplay = passwordForm.mLoginForDisplay;
        SpannableString spannableString2 = (SpannableString) this.mTextSpans.get(loginForDisplay);
        if (spannableString2 != null) {
            loginForDisplay = spannableString2;
        }
        this.mLogin.setText(loginForDisplay);
        PasswordStorageImpl passwordStorage = this.mPasswordStorageProvider.get();
        // Storage is fetched from the provider on each bind, and the task uses mode 0, while the
        // keyguard unlock path uses 1.
        passwordStorage.runAfterFirstUpdate(new PasswordStorageImplCallbackTask(passwordStorage, passwordForm, new OfflinePageGCTask$$ExternalSyntheticLambda1(this, 21), 0));
        // A new listener is set on every bind, so clicks carry the form just bound and not the one
        // the recycled row showed before.
        this.itemView.setOnClickListener(new FieldViewClickListener(6, this, passwordForm));
    }

    /**
     * Nothing is released here, because text and the click listener are overwritten on the next
     * bind.
     */
    @Override
    public void unbindItem() {
    }
}
