/*
 * Describes one autofill field type by its name, autofill hints, web hints, autofill types and
 * save data type. Equality and hashing cover all five fields, so instances behave as values in
 * sets and maps. The static helper turns a field's hint set into the set of type names that the
 * config lists for those hints.
 */
package com.yandex.browser.autofill.service.data;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class FieldType {
    public static final String TYPE_USERNAME = "username";
    public static final String TYPE_USERAPSSWORD = "password";

    @NonNull
    public final String mTypeName;

    @NonNull
    public final Set<String> mAutofillHints;
    @NonNull
    public final Set<String> mWebHints;
    @NonNull
    public final Set<Integer> mAutofillTypes;

    public final int mSaveDataType;

    public FieldType(@NonNull String typeName, @NonNull Set<String> autofillHints,
                     @NonNull Set<String> webHints, @NonNull Set<Integer> autofillTypes, int saveDataType) {
        mTypeName = typeName;
        mAutofillHints = autofillHints;
        mWebHints = webHints;
        mAutofillTypes = autofillTypes;
        mSaveDataType = saveDataType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FieldType fieldType = (FieldType) o;
        // Compares the same five fields that hashCode combines, so equal types always hash alike.
        return mSaveDataType == fieldType.mSaveDataType
                && mTypeName.equals(fieldType.mTypeName)
                && mAutofillHints.equals(fieldType.mAutofillHints)
                && mWebHints.equals(fieldType.mWebHints)
                && mAutofillTypes.equals(fieldType.mAutofillTypes);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with the usual multiplier of 31, in declaration order.
        int result = mTypeName.hashCode();
        result = 31 * result + mAutofillHints.hashCode();
        result = 31 * result + mWebHints.hashCode();
        result = 31 * result + mAutofillTypes.hashCode();
        result = 31 * result + mSaveDataType;
        return result;
    }

    @NonNull
    public static Set<String> getFieldTypeNamesByAutofillHints(
            @NonNull Map<String, ? extends Collection<FieldType>> fieldTypesMap,
            @NonNull Set<String> hints) {
        // Example: hints {"a","b"} with a mapped to [username] and b mapped to [password,
        // username] give {"username","password"}. Hints missing from the map are skipped and
        // duplicate names collapse. An empty result makes the saver skip the field.
        return hints.stream()
                .map(fieldTypesMap::get)
                .filter(fieldTypes -> fieldTypes != null)
                .flatMap(fieldTypes -> fieldTypes.stream())
                .map(fieldType -> fieldType.mTypeName)
                .collect(Collectors.toSet());
    }
}
