/*
 * Builds the assertion message naming an unrecognised algorithm string.
 */
package com.yandex.auth.authenticator.data_source

private class SecretsSecureStorageDataSourceAlgorithmFromString1(
    private val value: String,
) : () -> String {
    override fun invoke() = "Unknown algorithm type: $value"
}
