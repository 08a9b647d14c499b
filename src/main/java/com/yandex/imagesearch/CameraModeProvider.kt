package com.yandex.imagesearch

/**
 * The capture modes the image search screen offers and the one in use. A mode is looked up by
 * name among [names] first, then among [values]; [defaultMode] stands in when neither holds it.
 */
class CameraModeProvider(
    @JvmField val parameters: ImageSearchIntentParameters,
    @JvmField val names: ArrayList<CameraMode>,
    @JvmField val values: ArrayList<CameraMode>,
    /** The user may switch modes: switching is enabled and no mode is forced. */
    val canSwitchModes: Boolean,
    @JvmField val defaultMode: CameraMode,
    @JvmField var currentMode: CameraMode,
) {
    /**
     * The chosen mode, kept under the caller's names: mMordaCardsEventReporter holds it when its
     * cameraType is 1, mHistogramRecorder for any other type; the other field stays null.
     */
    @JvmField var mMordaCardsEventReporter: CameraMode? = null
    @JvmField var mHistogramRecorder: CameraMode? = null

    companion object {
        /** The mode with [description] in place of its own; a null description keeps the mode. */
        @JvmStatic
        fun overrideDescription(mode: CameraMode, description: String?): CameraMode =
            if (description == null) {
                mode
            } else {
                CameraMode(mode.cameraType, mode.maxImageSide, mode.name, mode.buttonCaption, description)
            }
    }
}
