package com.yandex.auth.authenticator.common

/** Thrown when a ciphertext fails its authentication check. */
class CryptoDecryptionException(message: String) : Exception(message)
