// Stand-in for the maker's messenger web SDK: whether the push token still waits to reach the messenger backend or was received there.
package com.yandex.messenger.websdk.internal.notification

enum class TokenState {
    PENDING,
    RECEIVED,
}
