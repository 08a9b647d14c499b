/*
 * Pairs a string resource id with an optional text-appearance style id, where null means the
 * target view keeps its own style. SecurityResourceManager.toTextWithStyle turns it into resolved
 * text.
 */
package com.yandex.browser.protect.managers

class TextResourceWithStyle(resource: Int, textAppearance: Int?) {
    val resource: Int
    val textAppearance: Int?

    init {
        this.resource = resource
        this.textAppearance = textAppearance
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is TextResourceWithStyle) {
                if (this.resource == other.resource && this.textAppearance == other.textAppearance) {
                    return true
                }
                return false
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // On a null Int?, hashCode() resolves to Kotlin's nullable extension and yields 0, so no
        // null check is needed.
        return (this.resource.hashCode() * 31 + this.textAppearance.hashCode())
    }

    override fun toString(): String {
        return "TextResourceWithStyle(resource=" + this.resource + ", textAppearance=" + this.textAppearance + ")"
    }
}
