package com.yandex.auth.authenticator.models

/** PIN can contains digits only, and it can not be empty */
data class Pin(
    val value: String,
) {

    val length: Int get() = value.length
    internal val byteArray: ByteArray = value.toByteArray(Charsets.UTF_8)

    fun isValid(): Boolean {
        // isDigit accepts any Unicode digit, so byteArray can be longer than length.
        return value.isNotEmpty() && value.all { it.isDigit() }
    }

    companion object {
        /**
         * Same length as DEFAULT_LENGTH.
         */
        val dummy = Pin("0000")

        const val DEFAULT_LENGTH = 4
    }
}
