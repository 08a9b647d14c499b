/*
 * Holds the result of inspecting one client's autofill request. It keeps the field types found, a
 * save type, the fields keyed by AutofillId and the ids to ignore. It also keeps the client's
 * package name, signature hash and optional web domain, each stored as passed in. getAutofillIds
 * turns the field map's keys into an array. toString renders the client and its data as indented
 * multi-line text.
 */
package com.yandex.browser.autofill.service.data.metadata;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;

 public final class ClientMetadata {

    @NonNull
    public final Map mAutofillFieldById;
    @NonNull
    public final Set mFieldTypeNames;
    @NonNull
    public final List mIgnoredIds;
    @NonNull
    public final String mPackageName;
    @NonNull
    public final String mPackageSignatureHash;
    public final int mSaveType;
    @Nullable
    public final String mWebDomain;

    public ClientMetadata(@NonNull Set fieldTypeNames,
                          int saveType,
                          @NonNull Map autofillFieldById,
                          @NonNull List ignoredIds,
                          @NonNull String packageName,
                          @NonNull String packageSignatureHash,
                          @Nullable String webDomain) {

        mFieldTypeNames = fieldTypeNames;
        mSaveType = saveType;
        mAutofillFieldById = autofillFieldById;
        mIgnoredIds = ignoredIds;
        mPackageName = packageName;
        mPackageSignatureHash = packageSignatureHash;
        mWebDomain = webDomain;
    }

    @NonNull
    public final AutofillId[] getAutofillIds() {
        Set keys = mAutofillFieldById.keySet();
        // Passing a zero-length array lets toArray allocate one of the exact size, and the order
        // follows the map's key set.
        return (AutofillId[]) keys.toArray(new AutofillId[0]);
    }

    @NonNull
    public String toString() {
        StringJoiner result = new StringJoiner("\n");
        result.add("client: " + mPackageSignatureHash + "@" + mPackageName);
        // Each entry goes on its own line indented two spaces inside a "data: {" block.
        StringJoiner data = new StringJoiner("\n  ", "data: {\n  ", "\n}");
        data.add("fieldTypes: [" + String.join(", ", mFieldTypeNames) + "]");
        data.add("saveType: " + mSaveType);
        StringJoiner autofillFields = new StringJoiner(",\n", "autofillFields: [\n", "\n  ]");
        Collection values = mAutofillFieldById.values();
        // Each field is turned into a string by a shared lambda and the results are joined by
        // comma-newline. An empty map yields an empty string, leaving an empty line inside the
        // brackets.
        String str = (String) values.stream().map(new FileUtils$$ExternalSyntheticLambda0(12)).collect(Collectors.joining(",\n"));
        autofillFields.add(str);
        data.add(autofillFields.toString());
        result.add(data.toString());
        return result.toString();
    }
}
