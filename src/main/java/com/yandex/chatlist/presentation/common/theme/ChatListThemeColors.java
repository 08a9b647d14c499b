package com.yandex.chatlist.presentation.common.theme;

import androidx.compose.ui.graphics.Color;

/**
 * Holds each theme color as the raw packed long of a Compose Color, which avoids boxing.
 */
public final class ChatListThemeColors {
    public final long textAndIconPrimary;
    public final long textAndIconPrimaryDark;
    public final long textAndIconQuaternary;
    public final long textAndIconQuinary;
    public final long textAndIconSecondary;
    public final long textAndIconTertiary;
    public final long backgroundPrimary;
    public final long backgroundAppliedControlPrimary;
    public final long backgroundAppliedControlSecondary;
    public final long backgroundControlSecondaryChecked;
    public final long backgroundTertiaryDark;
    public final long skeletonApplied;
    public final long textAndIconPrimaryWhite;

    /**
     * All thirteen parameters are longs, so swapping two of them still compiles and silently gives
     * the wrong colors. Keep the argument order matching the fields.
     */
    public ChatListThemeColors(long textAndIconPrimary, long textAndIconPrimaryDark, long textAndIconQuaternary, long textAndIconQuinary, long textAndIconSecondary, long textAndIconTertiary, long backgroundPrimary, long backgroundAppliedControlPrimary, long backgroundAppliedControlSecondary, long backgroundControlSecondaryChecked, long backgroundTertiaryDark, long skeletonApplied, long textAndIconPrimaryWhite) {
        this.textAndIconPrimary = textAndIconPrimary;
        this.textAndIconPrimaryDark = textAndIconPrimaryDark;
        this.textAndIconQuaternary = textAndIconQuaternary;
        this.textAndIconQuinary = textAndIconQuinary;
        this.textAndIconSecondary = textAndIconSecondary;
        this.textAndIconTertiary = textAndIconTertiary;
        this.backgroundPrimary = backgroundPrimary;
        this.backgroundAppliedControlPrimary = backgroundAppliedControlPrimary;
        this.backgroundAppliedControlSecondary = backgroundAppliedControlSecondary;
        this.backgroundControlSecondaryChecked = backgroundControlSecondaryChecked;
        this.backgroundTertiaryDark = backgroundTertiaryDark;
        this.skeletonApplied = skeletonApplied;
        this.textAndIconPrimaryWhite = textAndIconPrimaryWhite;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChatListThemeColors)) {
                return false;
            }
            ChatListThemeColors chatListThemeColors = (ChatListThemeColors) obj;
            // This compares the raw packed values, so the same visible color in a different color
            // space counts as unequal. Any new field must be added here and in hashCode to keep
            // the two consistent.
            if (!Color.equals_impl0(this.textAndIconPrimary, chatListThemeColors.textAndIconPrimary) || !Color.equals_impl0(this.textAndIconPrimaryDark, chatListThemeColors.textAndIconPrimaryDark) || !Color.equals_impl0(this.textAndIconQuaternary, chatListThemeColors.textAndIconQuaternary) || !Color.equals_impl0(this.textAndIconQuinary, chatListThemeColors.textAndIconQuinary) || !Color.equals_impl0(this.textAndIconSecondary, chatListThemeColors.textAndIconSecondary) || !Color.equals_impl0(this.textAndIconTertiary, chatListThemeColors.textAndIconTertiary) || !Color.equals_impl0(this.backgroundPrimary, chatListThemeColors.backgroundPrimary) || !Color.equals_impl0(this.backgroundAppliedControlPrimary, chatListThemeColors.backgroundAppliedControlPrimary) || !Color.equals_impl0(this.backgroundAppliedControlSecondary, chatListThemeColors.backgroundAppliedControlSecondary) || !Color.equals_impl0(this.backgroundControlSecondaryChecked, chatListThemeColors.backgroundControlSecondaryChecked) || !Color.equals_impl0(this.backgroundTertiaryDark, chatListThemeColors.backgroundTertiaryDark) || !Color.equals_impl0(this.skeletonApplied, chatListThemeColors.skeletonApplied) || !Color.equals_impl0(this.textAndIconPrimaryWhite, chatListThemeColors.textAndIconPrimaryWhite)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next field, so field order changes the
        // result and int overflow wraps silently. For example, hashes 1 and 2 for the first two
        // fields with the rest at 0 give (1 * 31 + 2) * 31^11, wrapped to 32 bits.
        int result = Long.hashCode(this.textAndIconPrimary) * 31;
        result = (result + Long.hashCode(this.textAndIconPrimaryDark)) * 31;
        result = (result + Long.hashCode(this.textAndIconQuaternary)) * 31;
        result = (result + Long.hashCode(this.textAndIconQuinary)) * 31;
        result = (result + Long.hashCode(this.textAndIconSecondary)) * 31;
        result = (result + Long.hashCode(this.textAndIconTertiary)) * 31;
        result = (result + Long.hashCode(this.backgroundPrimary)) * 31;
        result = (result + Long.hashCode(this.backgroundAppliedControlPrimary)) * 31;
        result = (result + Long.hashCode(this.backgroundAppliedControlSecondary)) * 31;
        result = (result + Long.hashCode(this.backgroundControlSecondaryChecked)) * 31;
        result = (result + Long.hashCode(this.backgroundTertiaryDark)) * 31;
        result = (result + Long.hashCode(this.skeletonApplied)) * 31;
        // The last field is added without a final multiply, as in the usual 31-based scheme.
        return Long.hashCode(this.textAndIconPrimaryWhite) + result;
    }

    @Override
    public final String toString() {
        // Color.toString_impl turns each packed value into a readable color, instead of printing
        // the raw long.
        String text = Color.toString_impl(this.textAndIconPrimary);
        String text2 = Color.toString_impl(this.textAndIconPrimaryDark);
        String text3 = Color.toString_impl(this.textAndIconQuaternary);
        String text4 = Color.toString_impl(this.textAndIconQuinary);
        String text5 = Color.toString_impl(this.textAndIconSecondary);
        String text6 = Color.toString_impl(this.textAndIconTertiary);
        String text7 = Color.toString_impl(this.backgroundPrimary);
        String text8 = Color.toString_impl(this.backgroundAppliedControlPrimary);
        String text9 = Color.toString_impl(this.backgroundAppliedControlSecondary);
        String text10 = Color.toString_impl(this.backgroundControlSecondaryChecked);
        String text11 = Color.toString_impl(this.backgroundTertiaryDark);
        String text12 = Color.toString_impl(this.skeletonApplied);
        String text13 = Color.toString_impl(this.textAndIconPrimaryWhite);
        StringBuilder builder = new StringBuilder("ChatListThemeColors(textAndIconPrimary=");
        builder.append(text);
        builder.append(", textAndIconPrimaryDark=");
        builder.append(text2);
        builder.append(", textAndIconQuaternary=");
        builder.append(text3);
        builder.append(", textAndIconQuinary=");
        builder.append(text4);
        builder.append(", textAndIconSecondary=");
        builder.append(text5);
        builder.append(", textAndIconTertiary=");
        builder.append(text6);
        builder.append(", backgroundPrimary=");
        builder.append(text7);
        builder.append(", backgroundAppliedControlPrimary=");
        builder.append(text8);
        builder.append(", backgroundAppliedControlSecondary=");
        builder.append(text9);
        builder.append(", backgroundControlSecondaryChecked=");
        builder.append(text10);
        builder.append(", backgroundTertiaryDark=");
        builder.append(text11);
        builder.append(", skeletonApplied=");
        builder.append(text12);
        builder.append(", textAndIconPrimaryWhite=");
        builder.append(text13);
        builder.append(")");
        return builder.toString();
    }
}
