/*
 * Yandex secret formats, which versionForSecret picks from length and prefix.
 */
package com.yandex.auth.authenticator.models

enum class SecretVersion {
    V1, V2, V3
}
