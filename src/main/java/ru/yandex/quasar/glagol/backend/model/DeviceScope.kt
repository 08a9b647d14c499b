/*
 * Two device scopes, each carrying its lowercase string form in paramName.
 */
package ru.yandex.quasar.glagol.backend.model

enum class DeviceScope(val paramName: String) {
    AUDIO("audio"), VIDEO("video")
}
