package com.yandex.onboarding

/** The app's registry of onboarding popups, handed to the screens that may show them. */
interface PopupRegistry
