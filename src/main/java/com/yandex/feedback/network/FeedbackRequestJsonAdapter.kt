/*
 * Converts FeedbackRequest to and from JSON through Moshi's streaming reader and writer. The
 * constructor takes one delegate adapter per property type from the supplied Moshi instance, and
 * both directions route every field through those delegates. Reading matches keys by index against
 * a fixed options table and skips unknown keys. It rejects an explicit null for a non-null
 * property at once, but reports a missing property only after the whole object has been consumed.
 * Writing names the eight JSON keys in a fixed order.
 */
package com.yandex.feedback.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRequest>() {
    /**
     * Each name's position here is the case number used in fromJson, for example "exps" is 7, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "email", "GUID", "subject", "lang", "destination", "footer", "exps")

    /**
     * One non-null String adapter serves message, email, subject, lang and destination.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    /**
     * Kept apart from stringAdapter so that guid accepts a JSON null instead of failing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "guid")

    private val nullableFooterAdapter: JsonAdapter<Footer?> = moshi.adapter<Footer?>(Footer::class.java, emptySet(), "footer")

    /**
     * Builds the runtime type List<Experiment> with Types because a plain Class token loses the
     * element type.
     */
    private val listOfExperimentAdapter = moshi.adapter<List<Experiment>>(
        Types.newParameterizedType(List::class.java, Experiment::class.java),
        emptySet(),
        "experiments"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackRequest {
        // The locals start as null to mean "not seen yet", and a repeated key simply overwrites
        // the earlier value.
        var message: String? = null
        var email: String? = null
        var guid: String? = null
        var subject: String? = null
        var lang: String? = null
        var destination: String? = null
        var footer: Footer? = null
        var experiments: List<Experiment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // -1 means the key is not in options, so both the name and its value must be
                    // skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = this.stringAdapter.fromJson(reader)
                    // An explicit null is refused here, naming both the property and the JSON key,
                    // so {"message": null} fails before the rest of the object is read.
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                1 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                2 -> {
                    // guid has no null check, so a JSON null or an absent key both leave it null.
                    guid = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    subject = this.stringAdapter.fromJson(reader)
                    if (subject == null) {
                        throw Util.unexpectedNull("subject", "subject", reader)
                    }
                }
                4 -> {
                    lang = this.stringAdapter.fromJson(reader)
                    if (lang == null) {
                        throw Util.unexpectedNull("lang", "lang", reader)
                    }
                }
                5 -> {
                    destination = this.stringAdapter.fromJson(reader)
                    if (destination == null) {
                        throw Util.unexpectedNull("destination", "destination", reader)
                    }
                }
                6 -> {
                    footer = this.nullableFooterAdapter.fromJson(reader)
                }
                7 -> {
                    experiments = this.listOfExperimentAdapter.fromJson(reader)
                    if (experiments == null) {
                        // The property name and the JSON key differ here: the property is
                        // experiments and the key is exps.
                        throw Util.unexpectedNull("experiments", "exps", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so only the first absent required property is
        // reported; an object lacking both email and lang fails on email.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        } else if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        } else if (subject == null) {
            throw Util.missingProperty("subject", "subject", reader)
        } else if (lang == null) {
            throw Util.missingProperty("lang", "lang", reader)
        } else if (destination == null) {
            throw Util.missingProperty("destination", "destination", reader)
        } else if (experiments == null) {
            throw Util.missingProperty("experiments", "exps", reader)
        }
        // Every required local is non-null by this point, which lets smart casts pass them
        // straight to the constructor.
        return FeedbackRequest(message, email, guid, subject, lang, destination, footer, experiments)
    }

    override fun toJson(writer: JsonWriter, value: FeedbackRequest?) {
        @Suppress("NAME_SHADOWING")
        val value = requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // The keys use the JSON names from options rather than the Kotlin property names, so the
        // written output reads back through fromJson.
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("GUID")
        this.nullableStringAdapter.toJson(writer, value.guid)
        writer.name("subject")
        this.stringAdapter.toJson(writer, value.subject)
        writer.name("lang")
        this.stringAdapter.toJson(writer, value.lang)
        writer.name("destination")
        this.stringAdapter.toJson(writer, value.destination)
        writer.name("footer")
        this.nullableFooterAdapter.toJson(writer, value.footer)
        writer.name("exps")
        this.listOfExperimentAdapter.toJson(writer, value.experiments)
        writer.endObject()
    }
}
