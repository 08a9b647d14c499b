/*
 * Describes a saved login or secure note. Equality and hashing use only five fields: signon realm,
 * origin, username element, username value and password element. The password value, display
 * strings and flags play no part in them. Sorting puts logins before notes and then orders by
 * display authority and username. The bundle round trip writes every field except the password
 * value, which comes back as null.
 */
package com.yandex.browser.passman;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PasswordForm implements Comparable<PasswordForm> {

    @NonNull
    public final String mSignonRealm;
    @NonNull
    public final String mOrigin;
    @NonNull
    public final String mUsernameElement;
    @NonNull
    public final String mPasswordElement;
    @NonNull
    public final String mUsernameValue;
    /**
     * Nullable, and never written by saveToBundle.
     */
    @Nullable
    public final String mPasswordValue;
    @NonNull
    public final String mLoginForDisplay;
    @NonNull
    public final String mOriginForDisplay;
    /**
     * Switches sorting and the display authority to the note rules.
     */
    public final boolean mIsSecureNote;
    public final boolean mIsSaved;
    /**
     * Filled lazily by getAuthorityForDisplay for logins only; not part of equality, hashing or
     * the bundle.
     */
    public String mCachedAuthority;

    /**
     * Argument order differs from field order: usernameValue comes before passwordElement.
     */
    public PasswordForm(@NonNull final String signonRealm,
                 @NonNull final String origin,
                 @NonNull final String usernameElement,
                 @NonNull final String usernameValue,
                 @NonNull final String passwordElement,
                 @Nullable final String passwordValue,
                 final boolean isSecureNote,
                 @NonNull final String loginForDisplay,
                 @NonNull final String originForDisplay,
                 final boolean isSaved) {
        mSignonRealm = signonRealm;
        mOrigin = origin;
        mUsernameElement = usernameElement;
        mUsernameValue = usernameValue;
        mPasswordElement = passwordElement;
        mPasswordValue = passwordValue;
        mIsSecureNote = isSecureNote;
        mLoginForDisplay = loginForDisplay;
        mOriginForDisplay = originForDisplay;
        mIsSaved = isSaved;
    }

    @NonNull
    public String getSignonRealm() {
        return mSignonRealm;
    }

    @NonNull
    public String getOrigin() {
        return mOrigin;
    }

    @NonNull
    public String getUsernameElement() {
        return mUsernameElement;
    }

    @NonNull
    public String getUsernameValue() {
        return mUsernameValue;
    }

    @NonNull
    public String getPasswordElement() {
        return mPasswordElement;
    }

    /**
     * Builds a form with the same argument order as the constructor.
     */
    public static PasswordForm create(@NonNull final String signonRealm,
                               @NonNull final String origin,
                               @NonNull final String usernameElement,
                               @NonNull final String usernameValue,
                               @NonNull final String passwordElement,
                               @Nullable final String passwordValue,
                               final boolean isSecureNote,
                               @NonNull final String loginForDisplay,
                               @NonNull final String originForDisplay,
                               final boolean isSaved) {
        return new PasswordForm(signonRealm, origin, usernameElement, usernameValue, passwordElement,
                passwordValue, isSecureNote, loginForDisplay, originForDisplay, isSaved);
    }

    @Override
    public boolean equals(final Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (!(rhs instanceof PasswordForm)) {
            return false;
        }
        final PasswordForm other = (PasswordForm) rhs;
        // Compares exactly the fields that hashCode mixes, which keeps the two consistent.
        return mSignonRealm.equals(other.mSignonRealm)
                && mOrigin.equals(other.mOrigin)
                && mUsernameElement.equals(other.mUsernameElement)
                && mUsernameValue.equals(other.mUsernameValue)
                && mPasswordElement.equals(other.mPasswordElement);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, over the same five fields as
        // equals.
        int result = mSignonRealm.hashCode();
        result = 31 * result + mOrigin.hashCode();
        result = 31 * result + mUsernameElement.hashCode();
        result = 31 * result + mUsernameValue.hashCode();
        result = 31 * result + mPasswordElement.hashCode();
        return result;
    }

    @Override
    public int compareTo(@NonNull final PasswordForm o) {
        // Example: comparing a note against a login returns 1, so notes sort after all logins.
        if (mIsSecureNote != o.mIsSecureNote) {
            return mIsSecureNote ? 1 : -1;
        }
        final int siteOrNoteNameComparison = getAuthorityForDisplay().compareTo(o.getAuthorityForDisplay());
        // Equal display authorities fall back to the username, so two logins on the same site are
        // ordered by login.
        if (siteOrNoteNameComparison == 0) {
            return mUsernameValue.compareTo(o.mUsernameValue);
        }
        return siteOrNoteNameComparison;
    }

    @NonNull
    public String getAuthorityForDisplay() {
        // Notes return their display origin unchanged and never touch the cache.
        if (mIsSecureNote) {
            return mOriginForDisplay;
        }
        // Computed once; the source field is final, so the cached value stays valid.
        if (mCachedAuthority == null) {
            String authority = Uri.parse(mOriginForDisplay).getAuthority();
            // Uri.parse gives a null authority for a string with no authority part, and that
            // becomes an empty string.
            if (TextUtils.isEmpty(authority)) {
                authority = "";
            } else {
                final int start = authority.startsWith("www.") ? 4 : 0;
                authority = authority.substring(start);
            }
            mCachedAuthority = authority;
        }
        return mCachedAuthority;
    }

    /**
     * The password value and the cached authority are not written, so a restored form carries null
     * as its password.
     */
    public Bundle saveToBundle() {
        final Bundle bundle = new Bundle();
        bundle.putString("signonRealm", mSignonRealm);
        bundle.putString("origin", mOrigin);
        bundle.putString("usernameElement", mUsernameElement);
        bundle.putString("usernameValue", mUsernameValue);
        bundle.putString("passwordElement", mPasswordElement);
        bundle.putBoolean("isSecureNote", mIsSecureNote);
        bundle.putString("loginForDisplay", mLoginForDisplay);
        bundle.putString("originForDisplay", mOriginForDisplay);
        bundle.putBoolean("isSaved", mIsSaved);
        return bundle;
    }

    /**
     * Returns a new array of the given length with every slot null.
     */
    public static PasswordForm[] createArray(final int length) {
        return new PasswordForm[length];
    }

    public static PasswordForm restoreFromBundle(final Bundle bundle) {
        // Reads the keys that saveToBundle writes; a missing key gives null for a string and false
        // for a boolean.
        return create(bundle.getString("signonRealm"),
                bundle.getString("origin"),
                bundle.getString("usernameElement"),
                bundle.getString("usernameValue"),
                bundle.getString("passwordElement"),
                null,
                bundle.getBoolean("isSecureNote"),
                bundle.getString("loginForDisplay"),
                bundle.getString("originForDisplay"),
                bundle.getBoolean("isSaved"));
    }
}
