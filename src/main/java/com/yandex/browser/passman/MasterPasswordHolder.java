/*
 * Keeps the master password in preferences under "encrypted_master_password" as Base64 text.
 * Writing passes the password through a native call and stores the returned bytes, and reading
 * decodes the text and passes the bytes through another native call.
 */
package com.yandex.browser.passman;

import J.N;

import android.util.Base64;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

public final class MasterPasswordHolder {
    public MasterPasswordController mMasterPasswordControllerDelegate;

    public final String getMasterPassword() {
        String encryptedPasswordString = CommonPreferences.getStringImpl("encrypted_master_password", null);
        // A missing preference yields null without calling native code.
        byte[] encryptedPassword = encryptedPasswordString == null ? null : Base64.decode(encryptedPasswordString, 0);
        if (encryptedPassword == null) {
            return null;
        }
        return (String) N.MzyiXXtW(encryptedPassword);
    }

    public final void setMasterPassword(String password) {
        String base64EncodedPassword;
        if (password != null) {
            byte[] encryptedPassword = (byte[]) N.MHVJ2ORI(password);
            if (encryptedPassword != null) {
                // Flag 2 is Base64.NO_WRAP, so the stored text has no line breaks; decoding with
                // flag 0 (DEFAULT) accepts that text.
                base64EncodedPassword = Base64.encodeToString(encryptedPassword, 2);
            } else {
                // If the native call returns null, the entry is removed instead of keeping the
                // previous value.
                base64EncodedPassword = null;
            }
            CommonPreferences.setString("encrypted_master_password", base64EncodedPassword);
            return;
        }
        CommonPreferences.setString("encrypted_master_password", null);
    }
}
