/*
 * Defines the events a challenge web view can emit as a closed set of small value types, each
 * implementing the marker interface ChallengeWebViewEvent. The four types carrying a string
 * compare and hash by that string alone, so two events with equal text are interchangeable, while
 * PageReady carries no data and is used through its single shared INSTANCE.
 */
package com.yandex.passport.internal.ui.challenge.webview;

import com.yandex.passport.common.url.CommonUrl;
import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;
public interface ChallengeWebViewEvent {

    public final class OpenUrl implements ChallengeWebViewEvent {
        public final String url;

        public OpenUrl(String str) {
            this.url = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Calls equals on this.url, so url must be non-null; a null url throws here and in
            // hashCode.
            return (obj instanceof OpenUrl) && this.url.equals(((OpenUrl) obj).url);
        }

        @Override
        public final int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public final String toString() {
            // Hands the prefix builder, the url and a closing parenthesis to a shared helper,
            // yielding a form like OpenUrl(url=...).
            return TLocalIoTSource$$ExternalSyntheticOutline0.m(new StringBuilder("OpenUrl(url="), this.url, ')');
        }
    }

    public final class PageReady implements ChallengeWebViewEvent {
        /**
         * Holds no fields, so every PageReady is equal to every other one; equals checks the type
         * only.
         */
        public static final PageReady INSTANCE = new PageReady();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof PageReady;
        }

        @Override
        public final int hashCode() {
            // Fixed constant, which keeps hashCode consistent with equals since all instances are
            // equal.
            return 1083956213;
        }

        @Override
        public final String toString() {
            return "PageReady";
        }
    }

    public final class ProcessReturnUrl implements ChallengeWebViewEvent {
        public final String url;

        public ProcessReturnUrl(String str) {
            this.url = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ProcessReturnUrl) && this.url.equals(((ProcessReturnUrl) obj).url);
        }

        @Override
        public final int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public final String toString() {
            // Unlike the other types, the url is rendered through CommonUrl.toString_impl instead
            // of being appended directly.
            return "ProcessReturnUrl(url=" + CommonUrl.toString_impl(this.url) + ")";
        }
    }

    /**
     * The same non-null rule as OpenUrl applies to message in ShowError and ShowToast.
     */
    public final class ShowError implements ChallengeWebViewEvent {
        public final String message;

        public ShowError(String str) {
            this.message = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ShowError) && this.message.equals(((ShowError) obj).message);
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public final String toString() {
            return TLocalIoTSource$$ExternalSyntheticOutline0.m(new StringBuilder("ShowError(message="), this.message, ')');
        }
    }

    public final class ShowToast implements ChallengeWebViewEvent {
        public final String message;

        public ShowToast(String str) {
            this.message = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ShowToast) && this.message.equals(((ShowToast) obj).message);
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public final String toString() {
            return TLocalIoTSource$$ExternalSyntheticOutline0.m(new StringBuilder("ShowToast(message="), this.message, ')');
        }
    }
}
