/*
 * Serializable value with one boolean that says whether the user is recognized on new stations.
 * The constructor takes a field mask from the serializer, while equality, hashing and text use
 * only the boolean.
 */
package com.yandex.iot.enrollment.js;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class VoiceprintResult {

    @NotNull
    public static final VoiceprintResult$Companion Companion = new VoiceprintResult$Companion();
    public final boolean recognizeUserOnNewStations;

    /**
     * seenFields must have bit 0 set. For example, 1 or 3 pass, while 0 or 2 fail with a missing
     * field exception.
     */
    public VoiceprintResult(int seenFields, boolean recognizeUserOnNewStations) {
        // Bit 0 marks the required recognizeUserOnNewStations element as decoded
        if(1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, VoiceprintResult$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recognizeUserOnNewStations = recognizeUserOnNewStations;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        return object instanceof VoiceprintResult ? this.recognizeUserOnNewStations ==
                ((VoiceprintResult)object).recognizeUserOnNewStations : false;
    }

    @Override
    public final int hashCode() {
        // Equal results hash alike, because the flag is the only input.
        return Boolean.hashCode(this.recognizeUserOnNewStations);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("VoiceprintResult(recognizeUserOnNewStations=", ")",
                this.recognizeUserOnNewStations);
    }
}
