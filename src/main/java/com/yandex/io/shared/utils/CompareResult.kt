/*
 * Represents the outcome of comparing two contents: identical, differing by checksum (keeping both
 * contents and printing their checksums as hex), or differing by size (keeping both sizes).
 */
package com.yandex.io.shared.utils

sealed class CompareResult {
    object Identical : CompareResult()
    class CheckSumDifferent(val expectedContent: Content, val actualContent: Content) : CompareResult() {
        /**
         * The opt-in is needed for asUByteArray; reading the bytes as unsigned makes a byte of -1
         * print as ff rather than -1.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        override fun toString(): String {
            // Checksums are printed as contiguous two-digit hex bytes
            val expectedHash = expectedContent.getCheckSum().copyOf().asUByteArray().joinToString(
                separator = "",
                transform = { it.toString(16).padStart(2, '0') }
            )
            val actualHash = actualContent.getCheckSum().copyOf().asUByteArray().joinToString(
                separator = "",
                transform = { it.toString(16).padStart(2, '0') }
            )

            return "CheckSumDifferent(expected: $expectedHash, actual: $actualHash)"
        }
    }
    data class SizeDifferent(val expected: Int, val actual: Int) : CompareResult()
}
