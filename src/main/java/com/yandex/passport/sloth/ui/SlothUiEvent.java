/*
 * Defines sloth UI events as small classes under one interface. Fail and Error carry data and
 * compare by value, FailedCurrentAuth has no fields, and Crash offers two fixed instances.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.common.url.CommonUrl;

public interface SlothUiEvent {
    static final class Fail implements SlothUiEvent {
        public final boolean runInNative;

        public Fail(boolean runInNative) {
            this.runInNative = runInNative;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and the hash depend only on runInNative, so two Fail(true) events compare
            // equal.
            return this == o || (o instanceof Fail && runInNative == ((Fail) o).runInNative);
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(runInNative);
        }

        @Override
        public String toString() {
            return "Fail(runInNative=" + runInNative + ")";
        }
    }

    static final class FailedCurrentAuth implements SlothUiEvent {

        @Override
        public boolean equals(Object o) {
            // Has no fields, so every FailedCurrentAuth equals every other and all share one
            // constant hash. toString still prints showMessage=false.
            return this == o || o instanceof FailedCurrentAuth;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(false);
        }

        @Override
        public String toString() {
            return "FailedCurrentAuth(showMessage=false)";
        }
    }

    static final class Error implements SlothUiEvent {
        public final int code;
        public final String url;

        public Error(int code, String url) {
            this.code = code;
            this.url = url;
        }

        /**
         * url must not be null, because equals and hashCode call methods on it. Two errors are
         * equal when both the code and the url string match.
         */
        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof Error &&
                code == ((Error) o).code &&
                url.equals(((Error) o).url));
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(code);
            result = 31 * result + url.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Error(code=" + code + ", url=" + CommonUrl.toString_impl(url) + ")";
        }
    }

    static final class Crash implements SlothUiEvent {
        /**
         * Crash does not override equals, so OTHER_INSTANCE and INSTANCE are distinct objects that
         * compare unequal. Code that checks against one of them does not match the other.
         */
        public static final Crash OTHER_INSTANCE = new Crash();
        public static final Crash INSTANCE = new Crash();
    }

}
