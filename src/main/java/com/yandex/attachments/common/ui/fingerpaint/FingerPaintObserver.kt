/*
 * Gives the canvas access to a controller's pen, painting stack and view.
 */
package com.yandex.attachments.common.ui.fingerpaint

class FingerPaintObserver(val controller: FingerPaintController)
