/*
 * A closed set of screen-show triggers, OnStart, OnEvent and OnUrl, each wrapping its own
 * serializable value. writeToJSON delegates to the wrapped value, which writes its own "type" tag,
 * and fromJson branches on that same tag to rebuild the matching wrapper. The tags "on_start",
 * "on_event" and "on_url" must match between the value classes and fromJson for a round trip to
 * work.
 */
package com.yandex.divpro.model;

import com.yandex.div.json.JSONSerializable;

import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.json.ParsingExceptionKt;
import org.json.JSONObject;

public abstract class ShowTrigger implements JSONSerializable {

    @Override
    public JSONObject writeToJSON() {
        // The output is the wrapped value's flat object, with no extra nesting added by the
        // wrapper.
        if (this instanceof ShowTrigger.OnStart) {
            return ((ShowTrigger.OnStart) this).value.writeToJSON();
        } else if (this instanceof ShowTrigger.OnEvent) {
            return ((ShowTrigger.OnEvent) this).value.writeToJSON();
        } else if (this instanceof ShowTrigger.OnUrl) {
            return ((ShowTrigger.OnUrl) this).value.writeToJSON();
        } else {
            // Any other subclass has no JSON form here.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Trigger that carries no data besides its type tag.
     */
    public static final class OnStart extends ShowTrigger {

        public final ShowTriggerOnStart value;

        public OnStart(ShowTriggerOnStart value) {
            this.value = value;
        }

    }

    public static final class OnEvent extends ShowTrigger {

        public final ShowTriggerOnEvent value;

        public OnEvent(ShowTriggerOnEvent value) {
            this.value = value;
        }

    }

    public static final class OnUrl extends ShowTrigger {

        public final ShowTriggerOnUrl value;

        public OnUrl(ShowTriggerOnUrl value) {
            this.value = value;
        }

    }


    /** Reads a trigger by its "type", as {@link #writeToJSON()} writes it; an unknown type throws. */
    public static ShowTrigger fromJson(ParsingEnvironment env, JSONObject json) {
        // "type" is required and must be a string, otherwise the cast fails.
        final String type = (String) JsonParsers.read(json, "type");
        switch (type) {
            case "on_start":
                return new OnStart(new ShowTriggerOnStart());
            case "on_event":
                // "event_id" is required, and only this branch reads it.
                return new OnEvent(new ShowTriggerOnEvent((String) JsonParsers.read(json, "event_id")));
            case "on_url":
                // "url" is required, and its string is parsed into a Uri without further checks.
                return new OnUrl(new ShowTriggerOnUrl(android.net.Uri.parse((String) JsonParsers.read(json, "url"))));
            default:
                // Unknown tags, for example "on_click", raise a parsing error that names the
                // "type" key and the bad value.
                throw ParsingExceptionKt.invalidValue(json, "type", type, null);
        }
    }
}
