/*
 * Models the QR scanner's screen states as a sealed hierarchy with three cases: Loading,
 * PreviewScreen and PermissionsRequired. The other nested classes (WrongQrPopup, Title, Tip,
 * Manual, RejectButton) do not implement QrUiState. They are value parts held inside PreviewScreen
 * and PermissionsRequired. Each class overrides equals, hashCode and toString by hand, the way a
 * data class would. Instances with equal fields therefore compare equal, hash alike and print
 * their field values.
 */
package com.yandex.iot.qr.ui.model

import com.yandex.iot.qr.ui.tip.TipData

public sealed interface QrUiState {

    /**
     * Busy state whose only field is canCancel, so two Loading values are equal exactly when their
     * flags match.
     */
    public class Loading(
        public val canCancel: Boolean
    ) : QrUiState {

        override fun toString(): String {
            return "Loading(canCancel=$canCancel)"
        }

        override fun hashCode(): Int {
            return canCancel.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Loading) {
                return false
            }
            if (canCancel != other.canCancel) {
                return false
            }
            return true
        }
    }

    /**
     * Text for a popup over the preview; PreviewScreen holds it as nullable, and null means no
     * popup is part of the state.
     */
    public class WrongQrPopup(
        public val text: String
    ) {

        override fun toString(): String {
            return "WrongQrPopup(text=$text)"
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WrongQrPopup) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }
    }

    public class Title(
        public val text: String,
        public val hint: String
    ) {

        override fun toString(): String {
            return "Title(text=$text, hint=$hint)"
        }

        override fun hashCode(): Int {
            // Combines both strings with the usual 31 multiplier, so the order matters: text "a"
            // (97) and hint "b" (98) give 31 * 97 + 98 = 3105, while swapping them gives 3135.
            return 31 * text.hashCode() + hint.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Title) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (hint != other.hint) {
                return false
            }
            return true
        }
    }

    /**
     * Hint shown on the preview, with an optional reject button; a null button is part of the
     * state and makes it differ from one that has a button.
     */
    public class Tip(
        public val tipData: TipData,
        public val rejectButton: RejectButton?,
    ) {

        override fun toString(): String {
            return "Tip(tipData=$tipData, rejectButton=$rejectButton)"
        }

        override fun hashCode(): Int {
            // A null rejectButton adds 0; otherwise it hashes the button's text, which equals
            // RejectButton.hashCode, so the hash agrees with the equals check below that compares
            // whole buttons.
            return 31 * tipData.hashCode() + (rejectButton?.text?.hashCode() ?: 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Tip) {
                return false
            }
            if (tipData != other.tipData) {
                return false
            }
            if (rejectButton != other.rejectButton) {
                return false
            }
            return true
        }
    }

    public class Manual(
        public val text: String,
        public val imageUrl: String,
    ) {

        override fun toString(): String {
            // Produces the same "Manual(text=..., imageUrl=...)" form as the other toString
            // methods, only through a StringBuilder instead of a template.
            return buildString {
                append("Manual(text=")
                append(text)
                append(", imageUrl=")
                append(imageUrl)
                append(")")
            }
        }

        public override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + imageUrl.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Manual) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (imageUrl != other.imageUrl) {
                return false
            }
            return true
        }
    }

    /**
     * Scanner preview state: title and tip are always present, while the wrong-QR popup and the
     * manual may be null.
     */
    public class PreviewScreen(
        public val title: Title,
        public val wrongQrPopup: WrongQrPopup?,
        public val tip: Tip,
        public val manual: Manual?,
    ) : QrUiState {

        override fun toString(): String {
            return "PreviewScreen(title=$title, wrongQrPopup=$wrongQrPopup, tip=$tip, manual=$manual)"
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // The popup is hashed through its text, which matches WrongQrPopup.hashCode, and a
            // null popup or manual adds 0, so two screens without either differ in hash only by
            // title and tip.
            result = 31 * result + (wrongQrPopup?.text?.hashCode() ?: 0)
            result = 31 * result + tip.hashCode()
            result = 31 * result + (manual?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PreviewScreen) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (wrongQrPopup != other.wrongQrPopup) {
                return false
            }
            if (tip != other.tip) {
                return false
            }
            if (manual != other.manual) {
                return false
            }
            return true
        }
    }

    /**
     * Shared by Tip and PermissionsRequired; two buttons are equal when their texts match, even if
     * they are separate instances.
     */
    public class RejectButton(
        public val text: String
    ) {

        override fun toString(): String {
            return "RejectButton(text=$text)"
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RejectButton) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }
    }

    /**
     * Permission screen state; lastCheckedTs takes part in both hash and equals, so the same
     * permission list checked at another time yields an unequal state.
     */
    public class PermissionsRequired(
        public val permissions: List<String>,
        public val lastCheckedTs: Long,
        public val rejectButton: RejectButton?
    ) : QrUiState {

        override fun toString(): String {
            return "PermissionsRequired(permissions=$permissions, lastCheckedTs=$lastCheckedTs, rejectButton=$rejectButton)"
        }

        override fun hashCode(): Int {
            var result = permissions.hashCode()
            // Long.hashCode folds the upper and lower 32 bits together with xor, so timestamps
            // that differ only in high bits still change the hash.
            result = 31 * result + lastCheckedTs.hashCode()
            result = 31 * result + (rejectButton?.text?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PermissionsRequired) {
                return false
            }
            // List equality is element by element and depends on order, so the same permissions in
            // another order make the states unequal.
            if (permissions != other.permissions) {
                return false
            }
            if (lastCheckedTs != other.lastCheckedTs) {
                return false
            }
            if (rejectButton != other.rejectButton) {
                return false
            }
            return true
        }
    }
}
