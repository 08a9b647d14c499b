/*
 * Holds the facade for the crop-mode branches and a flag recording whether the crop changed.
 */
package com.yandex.smartcamera.homework

class CropModeCallback(
    val facade: HomeworkModeFacade,
) {
    var wasCropChange: Boolean = false
}
