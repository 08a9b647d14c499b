/*
 * Click listener that calls cameraViewHolder.hide(1) when classId is 0 and hide(2) for every other
 * classId.
 */
package com.yandex.imagesearch.qr.ui

import android.view.View
import yads.CameraViewHolder

class QrResultViewControllerLambda0(private val cameraViewHolder: CameraViewHolder,
                                    private val classId: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(classId){
            0 -> cameraViewHolder.hide(1)
            else -> cameraViewHolder.hide(2)
        }
    }

}
