/*
 * Keys a message by scope type and property model with value equality, so keys with equal models
 * and scope match as map or set entries.
 */
package com.yandex.browser.messageui

import org.chromium.ui.modelutil.PropertyModel

internal class MessageKey(
    val scopeType: Int,
    val properties: PropertyModel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageKey) {
            return false
        }
        if (properties != other.properties) {
            return false
        }
        if (scopeType != other.scopeType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so keys that are equal also hash alike.
        return properties.hashCode() * 31 + scopeType.hashCode()
    }

    override fun toString(): String {
        return "MessageKey(properties=$properties, scopeType=$scopeType)"
    }


}
