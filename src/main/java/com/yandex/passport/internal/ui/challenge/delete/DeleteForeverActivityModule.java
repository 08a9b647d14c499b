/*
 * Reads PassportDeleteAccountPropertiesImpl from the activity's Bundle under the key
 * passport-delete-account-properties and keeps both it and its progress properties. When the
 * Bundle has no such value, fail is called and then throw null, which throws a
 * NullPointerException if fail returns, so the constructor never completes without properties.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import android.os.Bundle;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;
import com.yandex.passport.internal.properties.PassportDeleteAccountPropertiesImpl;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.util.TokenUtil;

import yads.ExceptionsKt$$ExternalSyntheticLambda0;

public final class DeleteForeverActivityModule {
    public final PassportDeleteAccountPropertiesImpl properties;
    public final ProgressPropertiesImpl progressProperties;

    public DeleteForeverActivityModule(DeleteForeverActivity deleteForeverActivity, Bundle bundle) {
        PassportDeleteAccountPropertiesImpl parcelableFromBundle = (PassportDeleteAccountPropertiesImpl) QrValueType$EnumUnboxingLocalUtility.getParcelableFromBundle(bundle,
                TokenUtil.class, "passport-delete-account-properties");
        if (parcelableFromBundle != null) {
            this.properties = parcelableFromBundle;
            this.progressProperties = parcelableFromBundle.progressProperties;
            return;
        }
        ExceptionsKt$$ExternalSyntheticLambda0.fail("Bundle has no PassportDeleteAccountPropertiesImpl");
        throw null;
    }
}
