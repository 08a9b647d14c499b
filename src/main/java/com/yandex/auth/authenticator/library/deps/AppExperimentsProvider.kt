package com.yandex.auth.authenticator.library.deps

/** The experiments that the host application may read. */
interface AppExperimentsProvider {
    /** Whether push tokens come from the host application instead of the library's own. */
    val useTokenProvider: Boolean
}
