/*
 * Holds the JavaScript that links a page to the yandexSlidePanel bridge, built lazily on first
 * access. The script wraps window.addEventListener and window.removeEventListener so they still
 * call the originals with the same arguments. When the event type is exactly "message", the
 * wrappers also tell the bridge through notifyListenerAdded or notifyListenerRemoved. Finally it
 * calls attach on the bridge.
 */
package com.yandex.browser.lib.slidepanel.details.web.js.slidepanel;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class SlidePanelSetupScriptProvider {

    /**
     * Kotlin's lazy defaults to synchronized mode, so the string is built once even under
     * concurrent first access.
     */
    public static final kotlin.Lazy SETUP_SCRIPT$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            // The pieces are joined without newlines, so each statement must end with its own
            // semicolon.
            return
                    "(function() {"
                            + "    var source = window.yandexSlidePanel;"
                            + "    var originalAddEventListener = window.addEventListener;"
                            + "    var originalRemoveEventListener = window.removeEventListener;"

                            + "    window.addEventListener = function(type, listener, options) {"
                            + "        var result = originalAddEventListener.apply(this, arguments);"
                            + "        if (type === \"message\") {"
                            + "            source.notifyListenerAdded();"
                            + "        }"
                            + "    };"

                            + "    window.removeEventListener = function(type, listener, options) {"
                            + "        var result = originalRemoveEventListener.apply(this, arguments);"
                            + "        if (type === \"message\") {"
                            + "            source.notifyListenerRemoved();"
                            + "        }"
                            + "    };"

                            + "    source.attach();"
                            + "}());";
        }
    });
}
