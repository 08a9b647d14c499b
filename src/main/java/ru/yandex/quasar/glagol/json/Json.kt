/*
 * Shared JSON settings that let decoding skip keys no class declares.
 */
package ru.yandex.quasar.glagol.json

import kotlinx.serialization.json.Json

val GlagolJson = Json {
    ignoreUnknownKeys = true
}
