@file:JvmName("TypesJVMHelpersKt")

package kotlin.reflect

import android.graphics.RectF
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import com.yandex.yazeka.R
import java.io.PrintWriter
import java.io.StringWriter
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProvider
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProviderKt

// Helpers moved, bodies unchanged, out of TypesJVMAppKt's companion (whose Compose functions stand
// in compiled form), so that their callers don't wait on that file.

/** Serializes the corners of [rect] as a JSON object, or returns "error". */
fun bboxString(rect: RectF): String {
    try {
        val root = JSONObject()
        val leftTop = JSONObject()
        // The JSON keys follow the rect fields as they are. For a rect with top greater
        // than bottom, "leftTop" is not the visual top-left.
        leftTop.put("x", rect.left)
        leftTop.put("y", rect.top)
        root.put("leftTop", leftTop)
        val rightTop = JSONObject()
        rightTop.put("x", rect.right)
        rightTop.put("y", rect.top)
        root.put("rightTop", rightTop)
        val rightBottom = JSONObject()
        rightBottom.put("x", rect.right)
        rightBottom.put("y", rect.bottom)
        root.put("rightBottom", rightBottom)
        val leftBottom = JSONObject()
        leftBottom.put("x", rect.left)
        leftBottom.put("y", rect.bottom)
        return root.put("leftBottom", leftBottom).toString()
    } catch (e: JSONException) {
        return "error"
    }
}

/** Builds the user agent product suffix for the given components, separated by spaces. */
fun buildProductSuffix(components: List<String>, provider: SearchAppUaOverrideProductProvider): String? {
    // An empty list gives null, not an empty string.
    if (components.isEmpty()) {
        return null
    }
    val builder = StringBuilder()
    val size = components.size
    for (i in 0 until size) {
        if (i > 0) {
            builder.append(" ")
        }
        // Each component is preceded by a space after the first. An unknown component
        // contributes "" but still gets its separator, so ["YA_APP", "X"] ends with a
        // space.
        val component = components[i]
        val suffix = when (component) {
            "YA_SEARCH_BROWSER_UA_COMPONENT" ->
                SearchAppUaOverrideProductProvider.withPostfix(SearchAppUaOverrideProductProviderKt.yaSearchBrowserSuffix)
            "YA_APP" ->
                SearchAppUaOverrideProductProvider.withPostfix(SearchAppUaOverrideProductProviderKt.yaAppSuffix)
            "YandexSearchMordaPage" ->
                SearchAppUaOverrideProductProvider.withPostfix(SearchAppUaOverrideProductProviderKt.mordaPageSuffix)
            "WebSlidePanel" -> "WebSlidePanel"
            "YandexSearchWebView" ->
                SearchAppUaOverrideProductProvider.withPostfix(SearchAppUaOverrideProductProviderKt.searchWebViewSuffix)
            "YA_VERSION_FORMAT_V2" -> "YaVersionFormat/2"
            "SmartCamera" ->
                `PendingValue$$ExternalSyntheticOutline0`.m(
                    "SampleVision/",
                    provider.application.getString(R.string.smartcam_version_name),
                )
            "YandexStart" ->
                SearchAppUaOverrideProductProvider.withPostfix(SearchAppUaOverrideProductProviderKt.yandexStartSuffix)
            "YandexSearch" ->
                SearchAppUaOverrideProductProvider.withPostfix(SearchAppUaOverrideProductProviderKt.templateSuffix)
            "AliceWebUi" -> "AliceWebUi"
            else -> ""
        }
        builder.append(suffix)
    }
    return builder.toString()
}

fun getInfo(e: Throwable): String {
    val writer = StringWriter()
    // printStackTrace also writes the cause chain and suppressed exceptions, not only the
    // top frames.
    e.printStackTrace(PrintWriter(writer))
    return writer.toString()
}
