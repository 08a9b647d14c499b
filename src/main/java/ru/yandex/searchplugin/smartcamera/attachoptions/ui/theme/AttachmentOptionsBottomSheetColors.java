/*
 * Holds five Compose colors for the attachment-options bottom sheet, each stored in its packed
 * long form, with value-style equals, hashCode and toString. Equality and toString go through the
 * Color helpers on each field, and hashCode folds the five longs with a 31 multiplier. Instances
 * are immutable, so one object can be shared and compared freely.
 */
package ru.yandex.searchplugin.smartcamera.attachoptions.ui.theme;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class AttachmentOptionsBottomSheetColors {
    /**
     * All five fields are packed Color longs, not ARGB ints; two instances are equal only when
     * every one of them matches.
     */
    public final long textAndIconPrimary;
    public final long textAndIconQuaternary;
    public final long backgroundPrimary;
    public final long appliedStroke;
    public final long appliedControlSecondary;

    public AttachmentOptionsBottomSheetColors(long textAndIconPrimary, long textAndIconQuaternary, long backgroundPrimary, long appliedStroke, long appliedControlSecondary) {
        this.textAndIconPrimary = textAndIconPrimary;
        this.textAndIconQuaternary = textAndIconQuaternary;
        this.backgroundPrimary = backgroundPrimary;
        this.appliedStroke = appliedStroke;
        this.appliedControlSecondary = appliedControlSecondary;
    }

    /**
     * Checks identity first and then type, so null or any other class yields false. It then
     * compares the colors in declaration order and returns false at the first mismatch; only when
     * all five match is the result true.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentOptionsBottomSheetColors)) {
            return false;
        }
        AttachmentOptionsBottomSheetColors attachmentOptionsBottomSheetColors = (AttachmentOptionsBottomSheetColors) obj;
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconPrimary, attachmentOptionsBottomSheetColors.textAndIconPrimary)) {
            return false;
        }
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.textAndIconQuaternary, attachmentOptionsBottomSheetColors.textAndIconQuaternary)) {
            return false;
        }
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.backgroundPrimary, attachmentOptionsBottomSheetColors.backgroundPrimary)) {
            return false;
        }
        if (!androidx.compose.ui.graphics.ColorApp.equals_impl0(this.appliedStroke, attachmentOptionsBottomSheetColors.appliedStroke)) {
            return false;
        }
        return androidx.compose.ui.graphics.ColorApp.equals_impl0(this.appliedControlSecondary, attachmentOptionsBottomSheetColors.appliedControlSecondary);
    }

    /**
     * Starts with textAndIconPrimary's hash times 31 and folds in textAndIconQuaternary,
     * backgroundPrimary and appliedStroke through a helper that is given 31 as the multiplier. It
     * then adds appliedControlSecondary's hash last with no further multiply. Reordering these
     * steps changes the hash values, although equal objects still hash alike.
     */
    public final int hashCode() {
        return Long.hashCode(this.appliedControlSecondary) + TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(Long.hashCode(this.textAndIconPrimary) * 31, 31, this.textAndIconQuaternary), 31, this.backgroundPrimary), 31, this.appliedStroke);
    }

    /**
     * Produces text such as AttachmentOptionsBottomSheetColors(textAndIconPrimary=...,
     * textAndIconQuaternary=..., backgroundPrimary=..., appliedStroke=...,
     * appliedControlSecondary=...).
     */
    public final String toString() {
        String textAndIconPrimaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconPrimary);
        String textAndIconQuaternaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.textAndIconQuaternary);
        String backgroundPrimaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.backgroundPrimary);
        String appliedStrokeString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedStroke);
        String appliedControlSecondaryString = androidx.compose.ui.graphics.ColorApp.toString_impl(this.appliedControlSecondary);
        // The three helper calls write into one shared StringBuilder, so each literal label has to
        // stay next to the value it introduces and in this order.
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m("AttachmentOptionsBottomSheetColors(textAndIconPrimary=", textAndIconPrimaryString, ", textAndIconQuaternary=", textAndIconQuaternaryString, ", backgroundPrimary=");
        Fragment$5$$ExternalSyntheticOutline0.m_2(builder, backgroundPrimaryString, ", appliedStroke=", appliedStrokeString, ", appliedControlSecondary=");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(builder, appliedControlSecondaryString, ")");
    }
}
