package com.yandex.passport.data.models

data class VersionRule(
    val sign: Int,
    val version: String
) {
    /**
     * Unknown codes such as 0 print as the text null; sign keeps the raw Int.
     */
    override fun toString(): String {
        // sign code: 1 = EQUAL, 2 = GREATER_OR_EQUAL, anything else is unset
        val signName = when (sign) {
            1 -> "EQUAL"
            2 -> "GREATER_OR_EQUAL"
            else -> "null"
        }
        return "VersionRule(sign=$signName, version=$version)"
    }
}
