/*
 * Builds the assertion message naming an unrecognised secret type string.
 */
package com.yandex.auth.authenticator.data_source

private class SecretsSecureStorageDataSourceExtractSecretVersion1(
    private val typeValue: String,
) : () -> String {
    override fun invoke() = "Unknown type of Secret: $typeValue"
}
