/*
 * Builds and inspects directive data: it joins raw directive strings into JSON-array text, reads
 * image-search parameters from a parsed directive object, fills JSON templates to create
 * semantic-frame directives, and decides whether a directive is early. The rate-response builder
 * passes its frame text into the semantic-frame builder. No method keeps state between calls.
 */
package com.yandex.alice.vins

import android.graphics.PointF
import android.graphics.RectF
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility` as EnumUnboxingLocalUtility
import com.yandex.alice.engine.ImageSearchRequestParams
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import org.json.JSONException
import org.json.JSONObject

object VinsDirectiveHelper : VinsDirectiveModifier {
    @JvmStatic
    fun formatDirectives(vararg directives: String): String? {
        // Empty input yields null rather than "[]".
        if (directives.isEmpty()) {
            return null
        }
        val sb = StringBuilder("[")
        // Each element except the last gets a trailing comma, so ("a","b") gives "[a,b]"; elements
        // are appended verbatim, unquoted.
        repeat(directives.size - 1) { i -> sb.append(directives[i]).append(',') }
        sb.append(directives[directives.size - 1]).append(']')
        return sb.toString()
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseImageInputDirectiveParams(rawDirective: JSONObject): ImageSearchRequestParams {
        // A missing img_url or capture_mode throws JSONException; optional keys are read with opt
        // and a safe cast, so absent or non-string values become null.
        val imgUrl = rawDirective.getString("img_url")
        val captureMode = rawDirective.getString("capture_mode")
        val sourceImageUrl = rawDirective.opt("source_image_url") as? String
        // "1;2;3;4" gives RectF(1,2,3,4); empty segments are dropped, any count other than four
        // leaves null, and a non-numeric segment makes toFloat throw NumberFormatException.
        val cropRegion = (rawDirective.opt("crop_coordinates") as? String)
            ?.takeIf { it.isNotBlank() }
            ?.split(";")
            ?.filter { it.isNotBlank() }
            ?.takeIf { it.size == 4 }
            ?.let { coords ->
                RectF(
                    coords[0].toFloat(),
                    coords[1].toFloat(),
                    coords[2].toFloat(),
                    coords[3].toFloat()
                )
            }
        // The same string is reread as x;y pairs, so "1;2;3;4" also gives points (1,2) and (3,4);
        // an odd count leaves null.
        val cropPolygonPoints = (rawDirective.opt("crop_coordinates") as? String)
            ?.takeIf { it.isNotBlank() }
            ?.split(";")
            ?.filter { it.isNotBlank() }
            ?.takeIf { it.isNotEmpty() && it.size % 2 == 0 }
            ?.let {
                val points = mutableListOf<PointF>()
                // For size 6 the loop visits indices 0, 2 and 4, one per pair.
                for (index in 0..(it.size - 2) step 2) {
                    points.add(PointF(it[index].toFloat(), it[index + 1].toFloat()))
                }
                points
            }

        val rawText = rawDirective.opt("text") as? String
        return ImageSearchRequestParams(
            imgUrl,
            captureMode,
            sourceImageUrl,
            cropRegion,
            cropPolygonPoints,
            rawText
        )
    }

    fun createRateAliceResponseDirective(requestId: String, isRated: String): VinsDirective {
        val formRequestId = """
            {
                "request_id": {
                    "string_value": $requestId
                }
            }
            """.trimIndent()
        return createSemanticFrameDirective(
            /* 'arg' */
            isRated,
            /* 'purpose' */
            "chat",
            /* 'typed_semantic_frame' */
            formRequestId
        )
    }

    fun createSemanticFrameDirective(
        arg: String, purpose: String,
        typedSemanticFrame: String = "{}",
        requestParams: String = "{}"
    ): VinsDirective {
        // Arguments are interpolated verbatim, so each must already be valid JSON text at its
        // position; the defaults supply empty objects.
        val json = """
                {
                  "typed_semantic_frame": {
                    "$arg": $typedSemanticFrame
                  },
                  "analytics": {
                    "purpose": $purpose,
                    "origin": "ThisClient"
                  },
                  "request_params": $requestParams
                }
            """.trimIndent()
        return VinsDirective.from(VinsDirectiveKind.MM_SEMANTIC_FRAME, json)
    }

    override fun isEarly(directive: VinsDirective, earlyDirectives: Int): Boolean {
        // OPEN_URI is early only for the cloud_ui screen, whatever earlyDirectives holds.
        if (directive.mKind === VinsDirectiveKind.OPEN_URI) {
            return "cloud_ui" == directive.screenId
        }
        // The four cloud-UI kinds count as early only when getEarlyDirectives accepts
        // earlyDirectives; every other kind is never early.
        return (directive.mKind === VinsDirectiveKind.FILL_CLOUD_UI || directive.mKind === VinsDirectiveKind.SHOW_BUTTONS || directive.mKind === VinsDirectiveKind.SHOW_VIEW || directive.mKind === VinsDirectiveKind.CHANGE_CLOUD_UI_STATE) && EnumUnboxingLocalUtility.getEarlyDirectives(
            earlyDirectives
        )
    }
}
