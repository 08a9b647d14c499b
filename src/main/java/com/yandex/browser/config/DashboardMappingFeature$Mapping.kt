package com.yandex.browser.config

/**
 * The dashboard_mapping feature's parsed mapping, computed once by the feature's lazy delegate;
 * moved out of DeferredFunction (kind 1).
 */
class `DashboardMappingFeature$Mapping`(private val receiver: DashboardMappingFeature) : Function0<Map<String, String>> {
    override fun invoke(): Map<String, String> {
        val feature: Feature = receiver
        val map: Map<String, String>
        if (feature.isEnabled) {
            val mapping = feature.getStringParam("mapping")
            val result = LinkedHashMap<String, String>()
            // Format: "[[a,b>target],[c>target]]"
            mapping.removePrefix("[[").removeSuffix("]]").split("],[").map { entry ->
                val parts = entry.split(">")
                if (parts.size == 2) {
                    for (source in parts[0].split(",")) {
                        var key = source.trim()
                        // Only one trailing slash is removed, so "a//" becomes the key
                        // "a/".
                        if (key.endsWith('/')) {
                            key = key.substringBeforeLast('/')
                        }
                        result[key] = parts[1].trim()
                    }
                }
            }
            map = result
        } else {
            map = emptyMap()
        }
        return map
    }
}
