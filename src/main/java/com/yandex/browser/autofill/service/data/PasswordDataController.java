/*
 * Builds Android autofill datasets from saved password forms for a client app or a web view.
 * fetchDatasets first asks getClientDomains whether the client has usable domains and answers with
 * an empty list if not. Otherwise it waits for the password storage's first update, then fetches
 * all forms. buildDatasets filters those forms, decrypts them and builds one Dataset per decrypted
 * form. fetchDecryptedClientDatasets connects these steps, using the storage's decryptPasswords
 * and a filter on each form's origin domain.
 */
package com.yandex.browser.autofill.service.data;

import android.annotation.SuppressLint;
import android.service.autofill.Dataset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.autofill.service.data.config.ClientConfigData;
import com.yandex.browser.autofill.service.data.config.ConfigPackageInfo;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.passman.AffiliatedDomainsMapper;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.chromium.base.Callback;

@SuppressLint({"NewApi"})
public final class PasswordDataController {
    // The storage is read through get() on each fetch rather than held directly.
    @NonNull
    public final PasswordStorageProvider mPasswordStorageProvider;

    // The mapper is only obtained on the web view path in getClientDomains, so apps without a web
    // domain never create it.
    @NonNull
    public final Lazy<AffiliatedDomainsMapper> mAffiliatedDomainsProvider;

    public PasswordDataController(@NonNull PasswordStorageProvider passwordStorageProvider,
                                  @NonNull Lazy<AffiliatedDomainsMapper> affiliatedDomainsProvider) {
        mPasswordStorageProvider = passwordStorageProvider;
        mAffiliatedDomainsProvider = affiliatedDomainsProvider;
    }

    public void fetchDatasets(@NonNull ClientConfigData config,
                              DatasetBuilder builder,
                              CancelableCallback callback,
                              FormsDecrypter decrypter,
                              @NonNull Predicate<PasswordForm> filter,
                              @Nullable String webDomain) {
        // Checked before touching storage, so a client with no domains gets an empty result and no
        // password fetch happens.
        if (getClientDomains(config, webDomain) == null) {
            callback.onResult(new ArrayList());
            return;
        }

        PasswordStorageImpl passwordStorage = mPasswordStorageProvider.get();
        // The fetch is queued behind the storage's first update, and the callback fires only once
        // decryption finishes.
        passwordStorage.runAfterFirstUpdate(() -> passwordStorage
                .fetchPasswords(forms -> buildDatasets(callback, filter, decrypter, builder, forms)));
    }

    // Keeps the forms accepted by the filter, decrypts them and hands the built datasets to the callback.
    private void buildDatasets(@NonNull CancelableCallback callback,
                               @NonNull Predicate<PasswordForm> filter,
                               @NonNull FormsDecrypter decrypter,
                               @NonNull DatasetBuilder builder,
                               PasswordForm[] forms) {
        // Filtering happens before decryption, so rejected forms are never decrypted.
        PasswordForm[] clientForms = Arrays.stream(forms)
            .filter(filter)
            .toArray(size -> new PasswordForm[size]);

        decrypter.decryptForms(clientForms, decryptedForms -> {
            List<Dataset> datasets = new ArrayList<>();
            for (PasswordForm form : decryptedForms) {
                datasets.add(builder.buildDataset(form));
            }
            // Datasets keep the order of the decrypted forms.
            callback.onResult(datasets);
        });
    }

    public void fetchDecryptedClientDatasets(@NonNull ClientConfigData config, DatasetBuilder builder,
                                             CancelableCallback callback, String webDomain) {
        // The filter recomputes the client domains for every form and keeps a form only when its
        // origin domain is in that collection.
        fetchDatasets(config, builder, callback,
                mPasswordStorageProvider.get()::decryptPasswords,
                form -> getClientDomains(config, webDomain).contains(UrlUtils.getDomain(form.mOrigin)), webDomain);
    }

    @Nullable
    public Collection<String> getClientDomains(@NonNull ClientConfigData config, @Nullable String webDomain) {
        // Null here means the client has no domains to fill for.
        Collection<String> domains = null;

        ConfigPackageInfo packageInfo = config.mPackageInfo;
        if (packageInfo != null) {
            domains = Collections.unmodifiableList(packageInfo.mAcceptableWebSites);
            // An empty site list is turned into null, so callers only need to check for null.
            if (domains.isEmpty())
                domains = null;
        }

        // A web view is served only by the config domains affiliated with its domain.
        if (webDomain != null && domains != null) {
            // If the feature or its fill_web_view parameter is off, every web view request gets
            // null and therefore no datasets.
            if (Features.AUTOFILL_SERVICE.isEnabled()
                    && Features.AUTOFILL_SERVICE.getBooleanParam("fill_web_view")) {
                Predicate<String> domainsFilter = new ConfigDomainsFilter(webDomain, mAffiliatedDomainsProvider.get());
                Collection<String> matchedDomains = domains.stream().filter(domainsFilter).collect(Collectors.toList());

                // If no config domain matches the web domain, the result falls through to null.
                if (!matchedDomains.isEmpty()) {
                    return matchedDomains;
                }
            }
            return null;
        }
        // Without a web domain, the full config list is returned.
        return domains;
    }

    // Decryption reports its result through the callback, and buildDatasets builds the datasets
    // inside it.
    public interface FormsDecrypter {
        void decryptForms(PasswordForm[] forms, Callback<PasswordForm[]> callback);
    }
}
