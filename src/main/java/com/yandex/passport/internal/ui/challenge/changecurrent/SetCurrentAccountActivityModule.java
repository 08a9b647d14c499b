/*
 * Builds the dependencies for the set-current-account screen: the constructor reads the screen's
 * properties from the launch bundle and keeps them, along with their progress settings, in final
 * fields.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import android.os.Bundle;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl;
import com.yandex.passport.internal.util.TokenUtil;

import yads.mx$$ExternalSyntheticLambda0;
import yads.n53;

public final class SetCurrentAccountActivityModule extends n53 {
    public final SetCurrentAccountPropertiesImpl properties;
    public final ProgressPropertiesImpl progressProperties;

    public SetCurrentAccountActivityModule(SetCurrentAccountActivity activity, Bundle bundle) {
        super(activity, 2);
        // Reads the parcelable stored under the passport-set-current-account-properties key.
        SetCurrentAccountPropertiesImpl setCurrentAccountPropertiesImpl = (SetCurrentAccountPropertiesImpl) QrValueType$EnumUnboxingLocalUtility.getParcelableFromBundle(bundle, TokenUtil.class, "passport-set-current-account-properties");
        // A bundle without these properties ends construction with an exception, so properties is
        // never null afterwards.
        if (setCurrentAccountPropertiesImpl == null) {
            mx$$ExternalSyntheticLambda0.m$2("Bundle has no SetCurrentAccountPropertiesImpl");
            throw null;
        }
        this.properties = setCurrentAccountPropertiesImpl;
        // Read once from properties at construction, so both fields come from the same launch
        // request.
        this.progressProperties = this.properties.progressProperties;
    }
}
