package com.yandex.browser.speech.alice

/**
 * Anything that can hand out an AliceLauncher.
 */
interface AliceLauncherHolder {
    val aliceLauncher: AliceLauncher
}
