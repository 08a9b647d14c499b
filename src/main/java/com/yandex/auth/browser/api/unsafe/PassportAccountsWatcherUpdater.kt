package com.yandex.auth.browser.api.unsafe

/** Fetches the accounts again when passport reports a change. */
interface PassportAccountsWatcherUpdater : PassportAccountsObserveQueue.Observer
