package com.yandex.passport.internal.filter

/** Semantic version comparison: the pre-release identifiers that versions are split into. */
object SemVerComparator {

    /** One dot-separated pre-release identifier: a number when it parses as one, else text. */
    sealed class PreReleaseIdentifier {
        data class NumericIdentifier(val value: Int) : PreReleaseIdentifier()

        data class StringIdentifier(val value: String) : PreReleaseIdentifier()
    }
}
