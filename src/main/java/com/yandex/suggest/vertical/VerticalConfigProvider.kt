/*
 * Maps vertical names to configs and throws at construction unless "default" exists.
 */
package com.yandex.suggest.vertical

class VerticalConfigProvider(val verticalsMap: HashMap<String, VerticalConfig>) {

    val defaultVerticalConfig: VerticalConfig = verticalsMap["default"]
        ?: error("You must declare a default vertical")
}
