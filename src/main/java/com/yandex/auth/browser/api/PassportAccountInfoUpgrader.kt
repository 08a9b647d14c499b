package com.yandex.auth.browser.api

/** Passport's account upgrader as the browser's facade hands it out; its callers use no member of it yet. */
interface PassportAccountInfoUpgrader
