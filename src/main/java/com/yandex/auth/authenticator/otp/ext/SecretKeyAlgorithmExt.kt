/*
 * Maps each secret key algorithm to the JCA Mac algorithm name; the same string serves both
 * Mac.getInstance and the key spec, so the two always agree.
 */
package com.yandex.auth.authenticator.otp.ext

import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm

val SecretKeyAlgorithm.hmacAlgorithm: String
    get() =
        when (this) {
            SecretKeyAlgorithm.SHA1 -> "HMACSHA1"
            SecretKeyAlgorithm.SHA224 -> "HMACSHA224"
            SecretKeyAlgorithm.SHA256 -> "HMACSHA256"
            SecretKeyAlgorithm.SHA384 -> "HMACSHA384"
            SecretKeyAlgorithm.SHA512 -> "HMACSHA512"
        }
