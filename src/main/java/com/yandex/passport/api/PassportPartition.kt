package com.yandex.passport.api

/** A partition of passport's accounts, known by its name. */
data class PassportPartition(@JvmField val value: String) {
    companion object {
        @JvmField
        val DEFAULT = PassportPartition("default")

        @JvmField
        val EMPTY = PassportPartition("")
    }
}
