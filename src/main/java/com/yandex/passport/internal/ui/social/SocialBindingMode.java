/*
 * Models how an account binding can run as a closed set of subclasses. Browser has two shared
 * instances compared by identity. Native carries an Intent and compares by it.
 */
package com.yandex.passport.internal.ui.social;

import android.content.Intent;
/**
 * Настройки способа привязки аккаунта
 *
 * @see SocialBindingMode.Browser
 * @see SocialBindingMode.Native
 */
public abstract class SocialBindingMode {

    public static final class Browser extends SocialBindingMode {
        public static final Browser INSTANCE = new Browser();
        /**
         * A second Browser instance that never equals INSTANCE. The factory passes it for the
         * web-view binding case and passes INSTANCE for the plain browser case.
         */
        public static final Browser INSTANCE_ALT = new Browser();
    }

    /**
     * Нативным способ привязки
     */
    public static final class Native extends SocialBindingMode {
        public final Intent nativeSocialIntent;

        public Native(Intent nativeSocialIntent) {
            this.nativeSocialIntent = nativeSocialIntent;
        }

        /**
         * Equality and hashing both delegate to the stored intent, so two Native modes match
         * exactly when their intents do. A null intent makes equals and hashCode throw
         * NullPointerException.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof Native)) return false;
            Native other = (Native) object;
            return nativeSocialIntent.equals(other.nativeSocialIntent);
        }

        @Override
        public int hashCode() {
            return nativeSocialIntent.hashCode();
        }

        @Override
        public String toString() {
            return "Native(nativeSocialIntent=" + nativeSocialIntent + ")";
        }
    }
}
