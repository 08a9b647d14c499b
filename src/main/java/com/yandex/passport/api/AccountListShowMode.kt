package com.yandex.passport.api

/** How passport shows its account list: over the whole screen or in a bottom sheet. */
enum class AccountListShowMode { FULLSCREEN, BOTTOM_SHEET }
