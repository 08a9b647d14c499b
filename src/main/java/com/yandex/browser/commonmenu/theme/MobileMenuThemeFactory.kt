/*
 * Starts activities from the given browser activity in two ways: a system share chooser for plain
 * text, and the BroAliceActivity chat screen. canHandle checks whether the intent's URI scheme is
 * share. handle reads the text query parameter and builds an ACTION_SEND intent marked with the
 * calling package and activity. It then launches that intent inside a chooser. startChat reuses
 * the incoming intent with a new target class and cleared flags.
 */
package com.yandex.browser.commonmenu.theme

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.speech.alice.AliceFullChatStartStrategy
import com.yandex.browser.speech.alice.BroAliceActivity

class MobileMenuThemeFactory(activity: BaseBrowserActivity) : AliceFullChatStartStrategy {

    val activity: Activity = activity

    fun handle(intent: Intent) {
        // Nothing happens without a data URI or a text query parameter.
        intent.data?.getQueryParameter("text")?.let { text ->
            val context: Context = activity
            val shareIntent = Intent().setAction(Intent.ACTION_SEND)
            // Both key names are filled, so a receiver that reads either one finds the caller.
            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.packageName)
            shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.packageName)
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            // Walk the wrapper chain to find the calling activity, if any.
            var current: Context = context
            var callingActivity: Activity? = null
            // Activity is itself a ContextWrapper, so the walk stops at the first Activity. Here
            // the context is the activity, so the first pass matches.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    callingActivity = current
                    break
                }
                current = current.baseContext
            }
            if (callingActivity != null) {
                val componentName = callingActivity.componentName
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }

            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text as CharSequence)
            shareIntent.action = Intent.ACTION_SEND
            // These steps remove any stream, clip data and read-URI grant, so only the plain text
            // is sent.
            shareIntent.removeExtra(Intent.EXTRA_STREAM)
            shareIntent.setClipData(null)
            shareIntent.flags = shareIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
            val chooser = Intent.createChooser(shareIntent, null)
            try {
                // SecurityException and ActivityNotFoundException are caught and ignored, so
                // handle returns without a chooser.
                context.startActivity(chooser)
            } catch (e: SecurityException) {
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun startChat(intent: Intent) {
        intent.setClass(activity, BroAliceActivity::class.java)
        // Clears every flag the incoming intent carried before it is launched.
        intent.flags = 0
        // The result comes back to the activity's onActivityResult with request code 8.
        activity.startActivityForResult(intent, 8)
    }

    companion object {
        @JvmStatic
        fun canHandle(intent: Intent): Boolean {
            // Null data or any other scheme gives false.
            return intent.data?.scheme == "share"
        }
    }
}
