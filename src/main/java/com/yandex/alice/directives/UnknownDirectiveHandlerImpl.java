/*
 * Declines every unknown directive: handleWithResult ignores the type and payload and always
 * returns false.
 */
package com.yandex.alice.directives;

import com.yandex.alice.vins.UnknownDirectiveHandler;

import org.json.JSONObject;

public final class UnknownDirectiveHandlerImpl implements UnknownDirectiveHandler {

    @Override
    public boolean handleWithResult(final String type, final JSONObject payload) {
        return false;
    }
}
