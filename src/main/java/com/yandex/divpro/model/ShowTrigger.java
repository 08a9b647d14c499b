package com.yandex.divpro.model;

import com.yandex.div.json.JSONSerializable;

import org.json.JSONObject;

/**
 * Serializes as whichever variant this is, so the JSON carries no wrapper level. A new subclass
 * must be added to writeToJSON or it throws.
 */
public abstract class ShowTrigger implements JSONSerializable {

    @Override
    public JSONObject writeToJSON() {
        // A variant with a null value throws NullPointerException here.
        if (this instanceof ShowTrigger.OnStart) {
            return ((ShowTrigger.OnStart) this).value.writeToJSON();
        } else if (this instanceof ShowTrigger.OnEvent) {
            return ((ShowTrigger.OnEvent) this).value.writeToJSON();
        } else if (this instanceof ShowTrigger.OnUrl) {
            return ((ShowTrigger.OnUrl) this).value.writeToJSON();
        } else {
            // Reached only by a subclass not listed above.
            throw new UnsupportedOperationException();
        }
    }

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

}
