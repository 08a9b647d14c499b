/*
 * Holds the fixed set of text styles for the attachments UI, each a Compose TextStyle built on the
 * shared fontFamily. Every style uses only the Normal, Medium or Bold weights that fontFamily maps
 * to font files. equals, hashCode and toString are written by hand over the same nine styles in
 * the same order. Because no style depends on constructor input, any two instances made by the
 * default constructor hold identical styles and compare equal.
 */
package com.yandex.browser.yazeka.attachments.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class YazekaAttachmentsThemeTypography {
	/**
	 * bodyMMedium and bodyMRegular share 16sp size and 20sp line height and differ only in weight.
	 * bodyMParagraph keeps the regular weight but opens the line height to 22sp.
	 */
	val bodyMMedium = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontSize = 16.sp,
		lineHeight = 20.sp
	)
	val bodyMParagraph = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Normal,
		fontStyle = FontStyle.Normal,
		fontSize = 16.sp,
		lineHeight = 22.sp
	)
	/**
	 * Both caption styles use a 16.8sp line height, which is 1.4 times the 12sp font size.
	 */
	val captionRegular = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Normal,
		fontStyle = FontStyle.Normal,
		fontSize = 12.sp,
		lineHeight = 16.8.sp
	)
	val captionMedium = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Medium,
		fontStyle = FontStyle.Normal,
		fontSize = 12.sp,
		lineHeight = 16.8.sp
	)
	/**
	 * Only titleS and titleM tighten letter spacing, by -0.16sp and -0.32sp. titleLBold keeps the
	 * default spacing.
	 */
	val titleS = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Bold,
		fontStyle = FontStyle.Normal,
		fontSize = 20.sp,
		lineHeight = 24.sp,
		letterSpacing = (-0.16).sp
	)
	val titleM = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Bold,
		fontStyle = FontStyle.Normal,
		fontSize = 24.sp,
		lineHeight = 28.sp,
		letterSpacing = (-0.32).sp
	)
	val titleLBold = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Bold,
		fontStyle = FontStyle.Normal,
		fontSize = 30.sp,
		lineHeight = 32.sp
	)
	val bodySRegular = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Normal,
		fontStyle = FontStyle.Normal,
		fontSize = 14.sp,
		lineHeight = 18.sp
	)
	val bodyMRegular = TextStyle(
		fontFamily = fontFamily,
		fontWeight = FontWeight.Normal,
		fontStyle = FontStyle.Normal,
		fontSize = 16.sp,
		lineHeight = 20.sp
	)
	/**
	 * Compares the nine styles one by one with TextStyle's structural equality. A style added to
	 * the class but left out here would let two typographies that differ only in that style
	 * compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is YazekaAttachmentsThemeTypography)
			return false
		if (this.bodyMMedium != other.bodyMMedium)
			return false
		if (this.bodyMParagraph != other.bodyMParagraph)
			return false
		if (this.captionRegular != other.captionRegular)
			return false
		if (this.captionMedium != other.captionMedium)
			return false
		if (this.titleS != other.titleS)
			return false
		if (this.titleM != other.titleM)
			return false
		if (this.titleLBold != other.titleLBold)
			return false
		if (this.bodySRegular != other.bodySRegular)
			return false
		if (this.bodyMRegular != other.bodyMRegular)
			return false
		return true
	}
	/**
	 * Folds each style's hash as h = 31 * h + next, in the same field order that equals checks, so
	 * equal typographies get equal hashes.
	 */
	override fun hashCode(): Int {
		var _hashCode = this.bodyMMedium.hashCode()
		_hashCode = 31 * _hashCode + this.bodyMParagraph.hashCode()
		_hashCode = 31 * _hashCode + this.captionRegular.hashCode()
		_hashCode = 31 * _hashCode + this.captionMedium.hashCode()
		_hashCode = 31 * _hashCode + this.titleS.hashCode()
		_hashCode = 31 * _hashCode + this.titleM.hashCode()
		_hashCode = 31 * _hashCode + this.titleLBold.hashCode()
		_hashCode = 31 * _hashCode + this.bodySRegular.hashCode()
		_hashCode = 31 * _hashCode + this.bodyMRegular.hashCode()
		return _hashCode
	}
	/**
	 * Lists every style by name in declaration order. A new style needs a matching entry here to
	 * show up in logs.
	 */
	override fun toString(): String {
		return StringBuilder().append("YazekaAttachmentsThemeTypography(bodyMMedium=").append(this.bodyMMedium).append(", bodyMParagraph=").append(this.bodyMParagraph).append(", captionRegular=").append(this.captionRegular).append(", captionMedium=").append(this.captionMedium).append(", titleS=").append(this.titleS).append(", titleM=").append(this.titleM).append(", titleLBold=").append(this.titleLBold).append(", bodySRegular=").append(this.bodySRegular).append(", bodyMRegular=").append(this.bodyMRegular).append(")").toString()
	}
}
