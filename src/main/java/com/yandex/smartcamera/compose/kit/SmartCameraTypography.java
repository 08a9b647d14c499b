package com.yandex.smartcamera.compose.kit;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.pdf.util.Preconditions;

/**
 * Fixed text styles built once per instance. Font size and line height are in sp, so both scale
 * with the user's font setting.
 */
public final class SmartCameraTypography {

    public final TextStyle activeButton;

    public final TextStyle body1;

    public final TextStyle body2;

    public final TextStyle body3;

    public final TextStyle button1;

    public final TextStyle header1;

    public final TextStyle header2;

    public final TextStyle secondaryButton;

    public final TextStyle textButton;

    public SmartCameraTypography() {
        FontListFontFamily regularFont = SmartCameraFontFamily.regularFont;
        // For example, body1 uses 16sp text with a 20sp line height. Every style sets its line
        // height above its font size.
        this.body1 = new TextStyle(0L, Preconditions.getSp(16), FontWeight.Normal, null, regularFont, 0L, 0, 0, Preconditions.getSp(20), null, null, 16646105);

        this.body2 = new TextStyle(0L, Preconditions.getSp(14), FontWeight.Normal, null, regularFont, 0L, 0, 0, Preconditions.getSp(18), null, null, 16646105);

        this.body3 = new TextStyle(0L, Preconditions.getSp(12), FontWeight.Normal, null, regularFont, 0L, 0, 0, Preconditions.getSp(16), null, null, 16646105);

        FontListFontFamily boldFont = SmartCameraFontFamily.boldFont;
        // header1 pairs ExtraBold weight with the bold family, while header2 uses Bold with the
        // same family.
        this.header1 = new TextStyle(0L, Preconditions.getSp(20), FontWeight.ExtraBold, null, boldFont, 0L, 0, 0, Preconditions.getSp(24), null, null, 16646105);

        this.header2 = new TextStyle(0L, Preconditions.getSp(30), FontWeight.Bold, null, boldFont, 0L, 0, 0, Preconditions.getSp(32), null, null, 16646105);

        FontListFontFamily mediumFont = SmartCameraFontFamily.mediumFont;
        // The button styles pass 3 and a different final mask than the body and header styles.
        // Keep each style's slot values and mask together when editing.
        this.button1 = new TextStyle(0L, Preconditions.getSp(12), FontWeight.Medium, null, mediumFont, 0L, 3, 0, Preconditions.getSp(16), null, null, 16613337);

        // activeButton and secondaryButton currently hold identical values.
        this.activeButton = new TextStyle(0L, Preconditions.getSp(16), FontWeight.Medium, null, mediumFont, 0L, 3, 0, Preconditions.getSp(20), null, null, 16613337);

        this.secondaryButton = new TextStyle(0L, Preconditions.getSp(16), FontWeight.Medium, null, mediumFont, 0L, 3, 0, Preconditions.getSp(20), null, null, 16613337);

        this.textButton = new TextStyle(0L, Preconditions.getSp(14), FontWeight.Medium, null, mediumFont, 0L, 3, 0, Preconditions.getSp(18), null, null, 16613337);
    }
}
