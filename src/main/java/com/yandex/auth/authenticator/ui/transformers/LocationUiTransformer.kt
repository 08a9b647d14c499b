/*
 * Joins the non-blank city and operating system with ", ", e.g. "Moscow, Android", returning null
 * when both are null or blank.
 */
package com.yandex.auth.authenticator.ui.transformers

class LocationUiTransformer : Transformer<LocationUiTransformer.Params, String?> {

    data class Params(
        val city: String?,
        val operatingSystem: String?,
    )

    override fun transform(input: Params): String? = listOfNotNull(
        input.city,
        input.operatingSystem,
    )
        .filter { it.isNotBlank() }
        .joinToString(", ")
        .takeIf { it.isNotEmpty() }
}
