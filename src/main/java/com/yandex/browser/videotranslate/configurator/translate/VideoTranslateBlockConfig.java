/*
 * Immutable value with five boolean flags for the video translation block: whether it is enabled,
 * whether languages can be chosen, whether source and target language can each be chosen, and
 * whether volume can be changed. The view model's getConfig builds it fresh on each call.
 * Equality, hashing and the text form all read all five fields, so two configs are equal exactly
 * when every flag matches.
 */
package com.yandex.browser.videotranslate.configurator.translate;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class VideoTranslateBlockConfig {

    public final boolean isChoosingLanguagesAvailable;

    public final boolean isChangingVolumeAvailable;

    public final boolean isEnabled;

    public final boolean isChoosingSourceLangAvailable;

    public final boolean isChoosingTargetLangAvailable;

    /**
     * Parameter order differs from field declaration order: isEnabled comes first and
     * isChangingVolumeAvailable last. Callers pass five booleans by position, so swapping two of
     * them still compiles and silently mixes up the flags.
     */
    public VideoTranslateBlockConfig(boolean isEnabled, boolean isChoosingLanguagesAvailable, boolean isChoosingSourceLangAvailable, boolean isChoosingTargetLangAvailable, boolean isChangingVolumeAvailable) {
        this.isEnabled = isEnabled;
        this.isChoosingLanguagesAvailable = isChoosingLanguagesAvailable;
        this.isChoosingSourceLangAvailable = isChoosingSourceLangAvailable;
        this.isChoosingTargetLangAvailable = isChoosingTargetLangAvailable;
        this.isChangingVolumeAvailable = isChangingVolumeAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoTranslateBlockConfig)) {
            return false;
        }

        VideoTranslateBlockConfig videoTranslateBlockConfig = (VideoTranslateBlockConfig) other;

        // Fields are compared in constructor order and the first mismatch returns false. A new
        // field has to be added here and in hashCode together, or equal configs could hash
        // differently.
        if (this.isEnabled != videoTranslateBlockConfig.isEnabled) {
            return false;
        }

        if (this.isChoosingLanguagesAvailable != videoTranslateBlockConfig.isChoosingLanguagesAvailable) {
            return false;
        }

        if (this.isChoosingSourceLangAvailable != videoTranslateBlockConfig.isChoosingSourceLangAvailable) {
            return false;
        }

        if (this.isChoosingTargetLangAvailable != videoTranslateBlockConfig.isChoosingTargetLangAvailable) {
            return false;
        }

        if (this.isChangingVolumeAvailable != videoTranslateBlockConfig.isChangingVolumeAvailable) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from isEnabled's Boolean hash and folds in the next three flags in
        // constructor order with 31 as the multiplier. isChangingVolumeAvailable's hash is added
        // last with no further multiplication.
        int result = Boolean.hashCode(this.isEnabled);
        result = PendingValue$$ExternalSyntheticOutline0.m(result * 31, 31, this.isChoosingLanguagesAvailable);
        result = PendingValue$$ExternalSyntheticOutline0.m(result, 31, this.isChoosingSourceLangAvailable);
        result = PendingValue$$ExternalSyntheticOutline0.m(result, 31, this.isChoosingTargetLangAvailable);
        return Boolean.hashCode(this.isChangingVolumeAvailable) + result;
    }

    @Override
    public final String toString() {
        // The label strings run in constructor order, and each label is passed right before the
        // value it names. Reordering an argument here would print a flag under the wrong label.
        StringBuilder stringBuilder = CachePolicy$EnumUnboxingLocalUtility.m("VideoTranslateBlockConfig(isEnabled=", ", isChoosingLanguagesAvailable=", ", isChoosingSourceLangAvailable=", this.isEnabled, this.isChoosingLanguagesAvailable);
        ToNumberPolicy$EnumUnboxingLocalUtility.appendBooleans(stringBuilder, this.isChoosingSourceLangAvailable, ", isChoosingTargetLangAvailable=", this.isChoosingTargetLangAvailable, ", isChangingVolumeAvailable=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(stringBuilder, this.isChangingVolumeAvailable, ")");
    }
}
