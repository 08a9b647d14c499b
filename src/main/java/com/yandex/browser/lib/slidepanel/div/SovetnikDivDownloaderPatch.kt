/*
 * Suspend extension on CameraApi that only calls its onFail().
 */
package com.yandex.browser.lib.slidepanel.div

import com.yandex.camera.CameraApi

internal suspend fun CameraApi.sovetnikDivDownloaderPatch() {
    onFail()
}
