package com.yandex.iot.qr.core

/**
 * Wraps a string so that equality, hashing and toString all depend only on its content.
 */
internal class QrText(val data: String) {

    override fun equals(other: Any?): Boolean{
        if (other !is QrText) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return data
    }
}
