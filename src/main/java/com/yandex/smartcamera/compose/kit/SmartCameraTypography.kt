package com.yandex.smartcamera.compose.kit

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Fixed text styles built once per instance. Font size and line height are in sp, so both scale
 * with the user's font setting.
 */
class SmartCameraTypography {

    private val regularFont = SmartCameraFontFamily.regularFont

    // For example, body1 uses 16sp text with a 20sp line height. Every style sets its line
    // height above its font size.
    @JvmField
    val body1 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = regularFont, lineHeight = 20.sp)

    @JvmField
    val body2 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = regularFont, lineHeight = 18.sp)

    @JvmField
    val body3 = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = regularFont, lineHeight = 16.sp)

    private val boldFont = SmartCameraFontFamily.boldFont

    // header1 pairs ExtraBold weight with the bold family, while header2 uses Bold with the
    // same family.
    @JvmField
    val header1 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, fontFamily = boldFont, lineHeight = 24.sp)

    @JvmField
    val header2 = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold, fontFamily = boldFont, lineHeight = 32.sp)

    // The smallest header, used for bold button labels.
    @JvmField
    val header3 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = boldFont, lineHeight = 20.sp)

    private val mediumFont = SmartCameraFontFamily.mediumFont

    // The button styles are centred, unlike the body and header styles.
    @JvmField
    val button1 = TextStyle(
        fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = mediumFont,
        textAlign = TextAlign.Center, lineHeight = 16.sp,
    )

    // activeButton and secondaryButton currently hold identical values.
    @JvmField
    val activeButton = TextStyle(
        fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = mediumFont,
        textAlign = TextAlign.Center, lineHeight = 20.sp,
    )

    @JvmField
    val secondaryButton = TextStyle(
        fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = mediumFont,
        textAlign = TextAlign.Center, lineHeight = 20.sp,
    )

    @JvmField
    val textButton = TextStyle(
        fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = mediumFont,
        textAlign = TextAlign.Center, lineHeight = 18.sp,
    )
}
