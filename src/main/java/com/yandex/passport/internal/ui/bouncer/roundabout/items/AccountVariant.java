package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public sealed interface AccountVariant {
    public final class Child implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final Child INSTANCE = new Child();
    }

    public final class Default implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final Default INSTANCE = new Default();
    }

    public final class Federatish implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final Federatish INSTANCE = new Federatish();
    }

    public final class Lite implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final Lite INSTANCE = new Lite();
    }

    public final class PDD implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final PDD INSTANCE = new PDD();
    }

    public final class Portal implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final Portal INSTANCE = new Portal();
    }

    public final class Social implements AccountVariant {
        public final int provider;

        public Social(int provider) {
            this.provider = provider;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Social)) {
                return false;
            }
            return this.provider == ((Social) obj).provider;
        }

        @Override
        public final int hashCode() {
            // The hash depends only on provider, matching equals, which compares nothing else.
            return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.provider);
        }

        @Override
        public final String toString() {
            // Provider values 1 to 7 map to names; any other value prints as "null".
            return new StringBuilder("Social(provider=").append(this.provider != 1 ? this.provider != 2 ? this.provider != 3 ? this.provider != 4 ? this.provider != 5 ? this.provider != 6 ? this.provider != 7 ? "null" : "ESIA" : "GOOGLE" : "MAILRU" : "ODNOKLASSNIKI" : "TWITTER" : "FACEBOOK" : "VKONTAKTE").append(')').toString();
        }
    }

    public final class YandexTeam implements AccountVariant {
        /**
         * Stateless, so one shared INSTANCE is used and compared by identity.
         */
        public static final YandexTeam INSTANCE = new YandexTeam();
    }
}
