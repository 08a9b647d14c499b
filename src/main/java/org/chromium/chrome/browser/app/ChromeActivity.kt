package org.chromium.chrome.browser.app

import android.app.Activity
import android.content.res.Resources

import com.yandex.browser.tabs.ChromiumTab

import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.WindowAndroid
import org.chromium.ui.modaldialog.ModalDialogManager

interface ChromeActivity {

    val modalDialogManager: ModalDialogManager

    val activityTab: ChromiumTab?

    /**
     * Needs getActivity() to return non-null, or this throws.
     */
    fun isInPictureInPictureMode(): Boolean {
        return activity!!.isInPictureInPictureMode()
    }

    val activity: Activity?

    fun getResources(): Resources

    val windowAndroid: WindowAndroid

    companion object {
        @JvmStatic
        fun fromWebContents(webContents: WebContents?): ChromeActivity? {
            // The checks short-circuit in order, so no call reaches a destroyed or missing window. Any
            // null step, or an activity that is not a ChromeActivity, gives null.
            if (webContents != null && !webContents.isDestroyed()) {
                val window = webContents.getTopLevelNativeWindow()
                if (window != null) {
                    val activity = window.getActivity().get() as Activity?
                    if (activity != null && activity is ChromeActivity) {
                        return activity
                    }
                }
            }
            return null
        }
    }
}
