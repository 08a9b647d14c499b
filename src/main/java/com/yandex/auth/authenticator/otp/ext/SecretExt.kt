/*
 * Builds a javax.crypto key spec from the secret's bytes, labelled with its algorithm's HMAC name.
 */
package com.yandex.auth.authenticator.otp.ext

import com.yandex.auth.authenticator.models.Secret

import javax.crypto.spec.SecretKeySpec

val Secret.cryptoSecretKeySpec: SecretKeySpec
    get() = SecretKeySpec(byteArray, algorithm.hmacAlgorithm)
