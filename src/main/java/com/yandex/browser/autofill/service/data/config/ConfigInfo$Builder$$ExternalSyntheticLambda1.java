/*
 * Acts as a two-argument merge function whose behavior is picked by the id given at construction.
 * Id 0 merges two maps, and any other id merges two FieldType entries into one. Such functions
 * suit the merge step of map collectors, where two values for the same key must be combined into a
 * single value.
 */
package com.yandex.browser.autofill.service.data.config;

import com.yandex.browser.autofill.service.data.FieldType;

import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ConfigInfo$Builder$$ExternalSyntheticLambda1 implements BiFunction {
    public final int classId;

    public ConfigInfo$Builder$$ExternalSyntheticLambda1(int id) {
        this.classId = id;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Merges the second map into the first one.
                Map map1 = (Map) obj;
                // Mutates and returns the first map, and on a shared key the second map's value
                // wins.
                map1.putAll((Map) obj2);
                return map1;
            default:
                // Merges two field types into one, uniting their hints, types and save data flags.
                FieldType fieldType = (FieldType) obj;
                FieldType other = (FieldType) obj2;
                // Throws NullPointerException here if the first field type is null.
                fieldType.getClass();
                String mergedTypeName = other.mTypeName;
                // Union of both hint sets, so duplicates collapse; toSet gives no ordering
                // guarantee.
                Set mergedAutofillHints = (Set) Stream.concat(fieldType.mAutofillHints.stream(), other.mAutofillHints.stream()).collect(Collectors.toSet());
                Set mergedWebHints = (Set) Stream.concat(fieldType.mWebHints.stream(), other.mWebHints.stream()).collect(Collectors.toSet());
                Set mergedAutofillTypes = (Set) Stream.concat(fieldType.mAutofillTypes.stream(), other.mAutofillTypes.stream()).collect(Collectors.toSet());
                // Keeps the first entry's type name, and save-data flags are OR-ed, e.g. 0b01 |
                // 0b10 gives 0b11, so a flag set in either input stays set.
                FieldType mergedFieldType = new FieldType(fieldType.mTypeName, mergedAutofillHints, mergedWebHints, mergedAutofillTypes, fieldType.mSaveDataType | other.mSaveDataType);
                return mergedFieldType;
        }
    }
}
