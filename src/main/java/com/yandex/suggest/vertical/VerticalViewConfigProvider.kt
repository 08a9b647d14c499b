/*
 * Maps vertical names to view configs and throws at construction unless "default" exists.
 */
package com.yandex.suggest.vertical

class VerticalViewConfigProvider(
    val verticalsMap: Map<String, VerticalViewConfig>
) {
    val defaultVerticalViewConfig: VerticalViewConfig = verticalsMap["default"]
        ?: error("You must declare a default vertical")
}
