package ru.yandex.searchplugin.smartcamera

import android.app.Activity
import android.net.Uri
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.smartcam.KeyboardController

/**
 * The smart camera's keyboard controller and search URL helpers. Moved out of
 * com.yandex.iot.sdk.IotSdkDependencies' companion (called only by SmartCameraScreenModeController),
 * bodies unchanged.
 */
class SmartCameraDetectionModeHolder {

    companion object {
        @JvmStatic
        fun createSmartCameraKeyboardController(activity: Activity): KeyboardController {
            if (activity is YandexBrowserMainActivity) {
                val component = activity.mComponent as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
                // Binding 48 is the component's keyboard controller, its only KeyboardController.
                val controller = component.cacheBrowserKeyboardController() as com.yandex.browser.base.KeyboardController
                return SmartCameraKeyboardAdapter(controller)
            }
            return `SmartCameraDetectionModeHolder$createSmartCameraKeyboardController$1`()
        }

        @JvmStatic
        fun makeSearchUrl(overrideParams: Boolean, vararg urls: String?): String {
            val length = urls.size
            var i = 0
            var found: String?
            // Take the first non-blank candidate.
            while (true) {
                if (i >= length) {
                    found = null
                    break
                }
                found = urls[i]
                if (found != null && !found.isBlank()) {
                    break
                }
                i++
            }
            val url = if (found == null) "" else found
            if (!overrideParams) {
                return url
            }
            // An empty url falls back to the default search address. Existing cbird and clid are
            // dropped and fixed values appended after the other parameters. For example,
            // "a=1&cbird=5&clid=7" becomes "a=1&cbird=233&clid=12351277". Each remaining name
            // keeps only its first value, so "a=1&a=2" becomes "a=1".
            val uri = Uri.parse(if (url.length == 0) "https://yandex.ru/images-apphost/cbir-camera-search?cbird=83" else url)
            val builder = uri.buildUpon()
            builder.clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != "cbird" && name != "clid") {
                    builder.appendQueryParameter(name, uri.getQueryParameter(name))
                }
            }
            builder.appendQueryParameter("cbird", "233")
            builder.appendQueryParameter("clid", "12351277")
            return builder.build().toString()
        }

        @JvmStatic
        fun nonEmptyStringOrEmpty(vararg strings: String?): String {
            val length = strings.size
            var i = 0
            var found: String?
            while (true) {
                if (i >= length) {
                    found = null
                    break
                }
                found = strings[i]
                if (found != null && !found.isBlank()) {
                    break
                }
                i++
            }
            if (found == null) {
                return ""
            }
            return found
        }
    }
}
