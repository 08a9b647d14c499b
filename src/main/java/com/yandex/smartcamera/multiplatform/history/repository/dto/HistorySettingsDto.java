/*
 * Immutable serializable value holding one boolean, saveHistoryEnabled, with equality, hashing and
 * toString over it. The Companion supplies the serializer, which builds instances through the
 * presence-mask constructor so that a missing field reads as false, while callers use the
 * single-argument constructor.
 */
package com.yandex.smartcamera.multiplatform.history.repository.dto;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class HistorySettingsDto {

    @NotNull
    public static final HistorySettingsDto$Companion Companion = new HistorySettingsDto$Companion();
    public final boolean saveHistoryEnabled;

    public HistorySettingsDto(boolean saveHistoryEnabled) {
        this.saveHistoryEnabled = saveHistoryEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof HistorySettingsDto) && this.saveHistoryEnabled == ((HistorySettingsDto) obj).saveHistoryEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.saveHistoryEnabled);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("HistorySettingsDto(saveHistoryEnabled=", ")", this.saveHistoryEnabled);
    }

    // Used by the serializer; bit 0 of seenFields tells whether the field was present.
    public HistorySettingsDto(int seenFields, boolean saveHistoryEnabled) {
        // Higher bits are ignored; for example (0, true) still yields false, while (1, true)
        // yields true.
        if ((seenFields & 1) == 0) {
            this.saveHistoryEnabled = false;
        } else {
            this.saveHistoryEnabled = saveHistoryEnabled;
        }
    }
}
