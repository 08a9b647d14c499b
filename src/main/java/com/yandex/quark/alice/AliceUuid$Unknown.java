/*
 * Singleton for an identifier that is not known. Any two Unknown instances are equal, and hashCode
 * returns one fixed constant to agree with that.
 */
package com.yandex.quark.alice;

public final class AliceUuid$Unknown implements AliceUuid {

        public static final AliceUuid$Unknown INSTANCE = new AliceUuid$Unknown();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AliceUuid$Unknown;
        }

        public int hashCode() {
            return -463811999;
        }

        @Override
        public String toString() {
            return "Unknown";
        }
    }
