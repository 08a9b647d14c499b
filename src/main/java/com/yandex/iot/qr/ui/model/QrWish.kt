/*
 * Lists the QR scanner's intents as a sealed hierarchy: five singleton objects without data and
 * three classes that carry data. The objects compare by identity, which is enough because each has
 * one instance. The classes override equals, hashCode and toString to compare and print their
 * fields.
 */
package com.yandex.iot.qr.ui.model

import com.yandex.iot.qr.core.QrData

public sealed interface QrWish {

    public object Back : QrWish

    public object CloseApp : QrWish

    public object ToggleTorch : QrWish

    public object RecheckPermissions : QrWish

    public object Reject : QrWish

    /**
     * Equality and hash are delegated to QrData, so what counts as the same intent depends on how
     * QrData defines equals.
     */
    public class ActivityOpen(val qrData: QrData): QrWish {

        override fun toString(): String {
            return "ActivityOpen(qrData=$qrData)"
        }

        override fun hashCode(): Int {
            return qrData.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActivityOpen) {
                return false
            }
            if (qrData != other.qrData) {
                return false
            }
            return true
        }
    }

    /**
     * Carries raw scan results as an untyped ArrayList; equality and hash come from the list, so
     * they depend on element order and on each element's own equals.
     */
    public class NewScanData(val data: ArrayList<*>): QrWish {

        override fun toString(): String {
            return "NewScanData(data=$data)"
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NewScanData) {
                return false
            }
            if (data != other.data) {
                return false
            }
            return true
        }
    }

    public class OpenManual(
        val title: String,
        val imageUrl: String
    ) : QrWish {

        override fun toString(): String {
            return buildString {
                append("OpenManual(title=")
                append(title)
                append(", imageUrl=")
                append(imageUrl)
                append(")")
            }
        }

        public override fun hashCode(): Int {
            // Hashes title first and then imageUrl, with a multiplier of 31, so swapping the two
            // strings normally changes the result.
            var result = title.hashCode()
            result = 31 * result + imageUrl.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OpenManual) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (imageUrl != other.imageUrl) {
                return false
            }
            return true
        }
    }
}
