/*
 * Saves a username and password typed into a client as a manual password entry. tryToSaveData maps
 * each field's hints through the config to field type names and takes the text values of username
 * and password fields. It then picks a domain from the config's acceptable websites, narrowed to
 * those affiliated with the web domain when there is one. The entry reaches password storage only
 * after the storage's first update. The callback gets false at once whenever the login, password
 * or domain is empty.
 */
package com.yandex.browser.autofill.service.data;

import android.text.TextUtils;
import android.view.autofill.AutofillValue;

import androidx.annotation.NonNull;

import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.autofill.service.data.config.ConfigPackageInfo;
import com.yandex.browser.autofill.service.data.metadata.ClientMetadata;
import com.yandex.browser.passman.AffiliatedDomainsMapper;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.yatagan.Lazy;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.base.RequiredCallback;

public final class AutofillDataSaver {
    @NonNull
    public final Lazy<PasswordDataController> mPasswordDataController;

    @NonNull
    public final Lazy<AffiliatedDomainsMapper> mAffiliatedDomainsProvider;

    public AutofillDataSaver(@NonNull Lazy<PasswordDataController> passwordDataController,
                             @NonNull Lazy<AffiliatedDomainsMapper> affiliatedDomainsProvider) {
        mPasswordDataController = passwordDataController;
        mAffiliatedDomainsProvider = affiliatedDomainsProvider;
    }

    /**
     * The callback gets false on each early exit; otherwise it gets the storage's success flag,
     * possibly after this method has returned.
     */
    public void tryToSaveData(@NonNull final ClientMetadata clientMetadata,
                              @NonNull final ClientConfigData config,
                              @NonNull final RequiredCallback callback) {
        String login = null;
        String password = null;

        // A read-only view is enough, because the map is only read for hint lookups.
        Map<String, ? extends Collection<FieldType>> fieldTypes =
                Collections.unmodifiableMap(config.mFieldTypesByAutofillHint);

        // Fields are scanned in the iteration order of the metadata map's values, so that order
        // decides which username or password field wins.
        for (AutofillFieldData fieldData : (Collection<AutofillFieldData>) clientMetadata.mAutofillFieldById.values()) {
            Set<String> hints = fieldData.mHints;
            AutofillValue fieldValue = fieldData.mValue;

            Set<String> fieldTypeNames = FieldType.getFieldTypeNamesByAutofillHints(fieldTypes, hints);
            if (fieldTypeNames.isEmpty())
                continue;

            // A field whose types include both names counts only as a username, because the
            // password check sits in the else branch.
            if (fieldTypeNames.contains(FieldType.TYPE_USERNAME)) {
                // A null or non-text value sets login back to null, so a later username field can
                // still supply it.
                login = fieldValue != null && fieldValue.isText()
                        ? fieldValue.getTextValue().toString()
                        : null;
            } else if (fieldTypeNames.contains(FieldType.TYPE_USERAPSSWORD)) {
                password = fieldValue != null && fieldValue.isText()
                        ? fieldValue.getTextValue().toString()
                        : null;
            }

            // The scan stops once both are set. For fields [user "a", password "b", user "c"],
            // login stays "a".
            if (login != null && password != null)
                break;
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing field and blank text both end
        // with false.
        if (TextUtils.isEmpty(login) || TextUtils.isEmpty(password)) {
            callback.onResult(false);
            return;
        }

        // Without a web domain the first acceptable website of the config is used.
        final String domain;
        ConfigPackageInfo packageInfo = config.mPackageInfo;
        if (packageInfo != null) {
            List<String> acceptableWebsites = Collections.unmodifiableList(packageInfo.mAcceptableWebSites);
            String webDomain = clientMetadata.mWebDomain;
            if (webDomain != null) {
                // The config list's order decides which affiliated website is used. When none is
                // affiliated, domain stays null and the save ends with false.
                domain = acceptableWebsites.stream()
                        .filter(new ConfigDomainsFilter(webDomain, mAffiliatedDomainsProvider.get()))
                        .findFirst()
                        .orElse(null);
            } else if (!acceptableWebsites.isEmpty()) {
                domain = acceptableWebsites.get(0);
            } else {
                domain = null;
            }
        } else {
            domain = null;
        }

        if (TextUtils.isEmpty(domain)) {
            callback.onResult(false);
            return;
        }

        // These final copies exist because the lambda below can capture only effectively final
        // locals, and login and password are reassigned in the loop.
        final String additionalData = "", username = login, userPassword = password;
        PasswordStorageImpl passwordStorage = mPasswordDataController.get().mPasswordStorageProvider.get();
        passwordStorage.runAfterFirstUpdate(
            () -> passwordStorage.addManualPassword(domain, username, userPassword, additionalData,
                    success -> callback.onResult(success))
        );
    }
}
