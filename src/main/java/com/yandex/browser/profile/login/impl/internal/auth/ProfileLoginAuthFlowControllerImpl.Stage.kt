package com.yandex.browser.profile.login.impl.internal.auth

// Current stage of the auth flow
sealed interface Stage
