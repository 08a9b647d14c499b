/*
 * Holds the CameraPreviewState that start adds to the fragment's key event listeners.
 */
package com.yandex.imagesearch.uistates

class KeyEventListener(val mState: CameraPreviewState)
