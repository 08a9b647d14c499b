package com.yandex.browser.lib.slidepanel.protect

import kotlinx.coroutines.flow.MutableStateFlow

/** Publishes whether the screen is in portrait; ProtectOrientationListener writes it on every rotation. */
class ProtectPortraitState(val isPortrait: MutableStateFlow<Boolean>)
