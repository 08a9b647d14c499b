package ru.yandex.searchplugin.widgetsapi;

import org.json.JSONException;

/**
 * Ends the parsing of a JSON block whose field breaks its condition.
 */
public final class JsonConditions {

    private JsonConditions() {
    }

    /**
     * Throws a JSONException with the message. It is thrown undeclared, so parsing constructors
     * without a throws clause fail the same way as those with one.
     */
    public static void m(String message) {
        JsonConditions.<RuntimeException>throwUnchecked(new JSONException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
