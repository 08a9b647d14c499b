/*
 * Holds the three JSON arrays read from a permission-request directive payload.
 */
package com.yandex.quark.contracts.internal.alice.scenario

import org.json.JSONArray

internal data class RequestPermissionsPayload(
    val failPayload: JSONArray,
    val successPayload: JSONArray,
    val permissions: JSONArray,
)
