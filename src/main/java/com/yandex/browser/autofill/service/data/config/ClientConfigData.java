/*
 * Bundles one client package's config: two lookup tables from hints to field types, one keyed by
 * native autofill hints and one by web hints, with the package's identity info. All three are
 * stored as the same objects passed in, not copies.
 */
package com.yandex.browser.autofill.service.data.config;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ClientConfigData {

    @NonNull
    public final HashMap mFieldTypesByAutofillHint;
    @NonNull
    public final HashMap mFieldTypesByWebHint;
    @NonNull
    public final ConfigPackageInfo mPackageInfo;

    public ClientConfigData(@NonNull HashMap fieldTypesByAutofillHint,
                            @NonNull HashMap fieldTypesByWebHint,
                            @NonNull ConfigPackageInfo clientPackageInfo) {

        mFieldTypesByAutofillHint = fieldTypesByAutofillHint;
        mFieldTypesByWebHint = fieldTypesByWebHint;
        mPackageInfo = clientPackageInfo;
    }

}
