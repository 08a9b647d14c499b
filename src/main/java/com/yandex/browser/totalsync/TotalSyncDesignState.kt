package com.yandex.browser.totalsync

/**
 * Which design the total sync popup takes: the profile login one, the neurobrowser one or the
 * default one.
 */
sealed class TotalSyncDesignState {
    sealed class ProfileLogin : TotalSyncDesignState() {
        data object Searchapp : ProfileLogin()
    }

    data object Neurobrowser : TotalSyncDesignState()

    data object Default : TotalSyncDesignState()
}
