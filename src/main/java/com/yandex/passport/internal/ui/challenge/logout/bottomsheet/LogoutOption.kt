package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/** The two choices of the logout sheet: leave only this app, or every app on the device. */
enum class LogoutOption { ThisApp, AllAps }
