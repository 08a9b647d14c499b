package ru.yandex.searchplugin.smartcamera.screen

import androidx.fragment.app.FragmentActivity

class CameraDeactivator(val exitOnBsClose: Boolean, private val activity: FragmentActivity, private val closeHandler: () -> Unit) {
    /**
     * With exitOnBsClose the activity finishes and closeHandler is not called. Otherwise only
     * closeHandler runs.
     */
    fun deactivate() {
        if (exitOnBsClose) {
            activity.finish()
        } else closeHandler()
    }
}

/** The name the search v2 mode gives the camera deactivator. */
typealias Deactivator = CameraDeactivator
