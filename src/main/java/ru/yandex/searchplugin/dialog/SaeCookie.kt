package ru.yandex.searchplugin.dialog

import com.yandex.experiments.`ExperimentsManager$FilterOptions`
import ru.yandex.common.abt.AbtParams

// Moved, body unchanged, out of okhttp3.logging (Utf8.kt), beside its only caller.

/**
 * Fields are joined by colons after "sae=", starting "sae=0:<sdkId>:"; the casts throw if suffix.first
 * or suffix.second have other types.
 */
internal fun saeCookie(sdkId: String, suffix: AbtParams) = buildList {
    add("0")
    add(sdkId)
    add(AbtParams.getBuildType().take(1))
    val options = suffix.first as `ExperimentsManager$FilterOptions`
    add(options.versionName)
    add((suffix.second as String).take(1))
    add(options.formFactor.take(1))
    add(options.country)
    add(suffix.asYYYYMMDD(options.installDate))
}.joinToString(
    prefix = "sae=",
    separator = ":"
)
