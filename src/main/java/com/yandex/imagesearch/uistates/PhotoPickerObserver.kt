/*
 * Holds the CameraPreviewState whose start and stop subscribe and unsubscribe it with the photo
 * picker wrapper.
 */
package com.yandex.imagesearch.uistates

class PhotoPickerObserver(val mState: CameraPreviewState)
