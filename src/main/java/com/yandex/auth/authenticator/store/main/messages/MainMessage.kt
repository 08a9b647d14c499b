package com.yandex.auth.authenticator.store.main.messages

/** A change that the main store's executor hands to its reducer. */
sealed interface MainMessage
