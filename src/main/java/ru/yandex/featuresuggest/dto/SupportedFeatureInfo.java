/*
 * Immutable value record for one feature entry: image, title and subtitle resource ids, a deeplink
 * string, and a flag for inverting the image in dark mode. Equality, hashing and the string form
 * all use the same five fields. Two records built from equal arguments therefore compare equal and
 * hash alike.
 */
package ru.yandex.featuresuggest.dto;

import NAlice.NAliceApi.StringHelper;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

public final class SupportedFeatureInfo {
    public final String deeplink;
    public final int imgResourceId;
    public final boolean needInvertInDarkMode;
    public final int subtitleResourceId;
    public final int titleResourceId;

    public SupportedFeatureInfo(int imgResourceId, int titleResourceId, int subtitleResourceId, String deeplink, boolean needInvertInDarkMode) {
        this.imgResourceId = imgResourceId;
        this.titleResourceId = titleResourceId;
        this.subtitleResourceId = subtitleResourceId;
        this.deeplink = deeplink;
        this.needInvertInDarkMode = needInvertInDarkMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SupportedFeatureInfo) {
            SupportedFeatureInfo supportedFeatureInfo = (SupportedFeatureInfo) obj;
            // The deeplink is compared with equals on this side, so this comparison expects this
            // record's deeplink to be non-null; the other four fields are compared by value.
            if (this.imgResourceId == supportedFeatureInfo.imgResourceId && this.titleResourceId == supportedFeatureInfo.titleResourceId && this.subtitleResourceId == supportedFeatureInfo.subtitleResourceId && this.deeplink.equals(supportedFeatureInfo.deeplink) && this.needInvertInDarkMode == supportedFeatureInfo.needInvertInDarkMode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the image, title and subtitle ids and the deeplink with factor 31, then adds
        // the flag's hash. It covers exactly the fields equals checks, which keeps equal records
        // on equal hashes.
        return Boolean.hashCode(this.needInvertInDarkMode) + Key$$ExternalSyntheticOutline0.m(StringHelper.combineHash(this.subtitleResourceId, StringHelper.combineHash(this.titleResourceId, Integer.hashCode(this.imgResourceId) * 31, 31), 31), 31, this.deeplink);
    }

    @Override
    public final String toString() {
        // The helper starts the text with the class name and the first two fields and ends on the
        // subtitle label, so the next append supplies the subtitle value.
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m(this.imgResourceId, "SupportedFeatureInfo(imgResourceId=", ", titleResourceId=", ", subtitleResourceId=", this.titleResourceId);
        builder.append(this.subtitleResourceId);
        builder.append(", deeplink=");
        builder.append(this.deeplink);
        builder.append(", needInvertInDarkMode=");
        // Adds the flag and the closing parenthesis, e.g. SupportedFeatureInfo(imgResourceId=1,
        // titleResourceId=2, subtitleResourceId=3, deeplink=x, needInvertInDarkMode=true).
        return StringHelper.appendFlagSuffix(builder, this.needInvertInDarkMode, ")");
    }
}
