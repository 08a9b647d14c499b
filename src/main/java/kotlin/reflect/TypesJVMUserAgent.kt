@file:JvmName("TypesJVMHelpersKt")
@file:JvmMultifileClass

package kotlin.reflect

import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import com.yandex.yazeka.R
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProvider
import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProviderKt

// Moved, body unchanged, out of TypesJVMHelpers.kt (same facade), so that the helpers there do not
// wait on the search app's user agent classes.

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
