/*
 * Wraps a string identifier; equality, hashing and text form all follow that string.
 */
package com.yandex.quark.alice;

import kotlin.text.StringsKt;

public final class AliceUuid$Known implements AliceUuid {

        public final String value;

        /**
         * The value is stored without a null check, and hashCode and equals dereference it, so a
         * null value makes them throw NullPointerException.
         */
        public AliceUuid$Known(String value) {
            this.value = value;
            // The result is not used: blank values are accepted
            StringsKt.isBlank(value);
        }

        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof AliceUuid$Known) && this.value.equals(((AliceUuid$Known) obj).value));
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return "Known(value=" + this.value + ')';
        }
    }
