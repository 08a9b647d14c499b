/*
 * Turns analytics events into parameter maps and hands each map to the transport under a fixed
 * event name. Every event carries "sid" taken from env.value. Methods with a location argument use
 * it when it is given, fall back to defaults["location"] when it is null, and check the result
 * against a fixed set before sending. withDefaultLocation returns a new logger that shares the
 * transport and env but has its own copy of the defaults, so a screen can fix its location once
 * and omit it on each call.
 */
package ru.yandex.mt.logger

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf

import com.yandex.xplat.xflags.Version

import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport

/**
 * transport must actually be a UnifiedLoggerTransport: every send path casts it, so any other
 * Transport fails with ClassCastException on the first event. defaults is read only for its
 * "location" entry.
 */
class UnifiedLogger(
    @JvmField val transport: Transport,
    @JvmField val env: Version,
    val defaults: ArrayMap<String, Any?>
) {

    /**
     * Declares no members, so senders must downcast before they can send anything.
     */
    interface Transport

    /**
     * Each instance builds its own copy of this set. Any location outside it makes
     * assertLocationParam throw.
     */
    val locations = setOf("translation", "dialog", "history", "collection", "doc_scanner", "ocr", "photo", "quick_tr", "card_learn", "realtime_lite", "realtime", "realtime_word", "screen_translate");
    /**
     * A missing "location" key reads as null, which is not in the set, so it also throws
     * IllegalStateException. A non-String default such as 5 fails too, because the set holds only
     * strings.
     */
    fun assertLocationParam(params: ArrayMap<String, Any?>) {
        val loc = params["location"]
        if (!locations.contains(loc)) {
            error("unknown location $loc")
        }
    }

    /**
     * Does no location handling. A null reason is stored as a null value, not left out.
     */
    fun asrStop(reason: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["reason"] = reason
        (transport as UnifiedLoggerTransport).send("asr_stop", params)
    }

    /**
     * The argument wins. If it is null, the default is used, and if that is also absent or null,
     * error throws before anything is sent. With defaults {location=ocr}, dictSectionShowed(null)
     * sends {sid, location=ocr}, while dictSectionShowed("foo") throws "unknown location foo".
     */
    fun dictSectionShowed(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        // Checking after resolution covers both explicit and defaulted values. On failure nothing
        // reaches the transport.
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("dict_section_showed", params)
    }
    
    /**
     * Same resolution and check as dictSectionShowed, only the event name differs.
     */
    fun dictTabChecked(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("dict_tab_checked", params)
    }

    fun examplesGroupToggled(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        // Always "1", whatever the real toggle state is.
        params["visible"] = "1"
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("examples_group_toggled", params)
    }

    /**
     * Same location resolution and check as dictSectionShowed.
     */
    fun examplesSectionShowed(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("examples_section_showed", params)
    }
    
    /**
     * Same location resolution and check as dictSectionShowed.
     */
    fun examplesTabChecked(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("examples_tab_checked", params)
    }
    
    /**
     * type is passed through unchecked, and a null becomes a null value in the map.
     */
    fun ocrBoxTap(type: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["type"] = type
        (transport as UnifiedLoggerTransport).send("ocr_box_tap", params)
    }
    
    fun ocrCardClose(type: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["type"] = type
        (transport as UnifiedLoggerTransport).send("ocr_card_close", params)
    }
    
    fun ocrCardCopy(type: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["type"] = type
        (transport as UnifiedLoggerTransport).send("ocr_card_copy", params)
    }
    
    /**
     * None of the three values is validated, so any of them may be sent as null.
     */
    fun ocrCardShow(dir: String?, type: String?, source: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["dir"] = dir
        params["type"] = type
        params["source"] = source
        (transport as UnifiedLoggerTransport).send("ocr_card_show", params)
    }
    
    /**
     * Same location resolution and check as dictSectionShowed.
     */
    fun ocrLangselectFlip(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("ocr_langselect_flip", params)
    }

    /**
     * Same location resolution and check as dictSectionShowed.
     */
    fun relatedWordsSectionShowed(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("related_words_section_showed", params)
    }

    /**
     * Same location resolution and check as dictSectionShowed.
     */
    fun relatedWordsTabChecked(location: String?) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        (transport as UnifiedLoggerTransport).send("related_words_tab_checked", params)
    }


    /**
     * location defaults to null, so callers that omit it always rely on defaults["location"] and
     * throw if that is missing.
     */
    fun examplesOriginShow(type: String?, location: String? = null) {
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["type"] = type
        if (location != null) {
            params["location"] = location
        } else {
            val locationDefaultParam = defaults["location"] ?: error("value for implicit parameter location is not present")
            params["location"] = locationDefaultParam
        }
        assertLocationParam(params)
        // Always "0". It is added after the check, which reads only "location".
        params["has_context"] = "0"
        (transport as UnifiedLoggerTransport).send("examples_origin_show", params)
    }

    /**
     * Sends an event that has no method of its own, with sid and the default location added
     * before the given parameters.
     */
    fun report(name: String, extra: Map<String, Any?>) {
        // Unlike the typed methods, the location here is never validated, and a missing default is
        // sent as null instead of throwing.
        val params: ArrayMap<String, Any?> = arrayMapOf()
        params["sid"] = env.value
        params["location"] = defaults["location"]
        // extra is applied last, so its own "sid" or "location" entries overwrite the ones set
        // above. For example, extra {location=photo} replaces a default of ocr.
        params.putAll(extra)
        (transport as UnifiedLoggerTransport).send(name, params)
    }

    /**
     * The receiver is left unchanged. Passing null stores a null location, so later calls that
     * rely on the implicit location throw, and report sends null.
     */
    fun withDefaultLocation(location: String?): UnifiedLogger {
        val patch: ArrayMap<String, Any?> = arrayMapOf("location" to location as Any?)
        val newDefaults: ArrayMap<String, Any?> = arrayMapOf()
        // The defaults are copied first and the patch is applied second, so the new location
        // overrides the old one while every other default entry carries over.
        newDefaults.putAll(this.defaults as Map<String, Any?>)
        newDefaults.putAll(patch as Map<String, Any?>)
        return UnifiedLogger(this.transport, this.env, newDefaults);
    }

}
