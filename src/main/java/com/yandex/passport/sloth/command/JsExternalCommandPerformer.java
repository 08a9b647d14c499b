/*
 * Contract for performers that also receive the session parameters alongside the command data and
 * continuation, and may throw JSONException.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.sloth.data.SlothParams;

import org.json.JSONException;

public interface JsExternalCommandPerformer {
    Object performCommand(SlothParams slothParams, Object data,
                          JsCommandInterpreter$performJsCommand$1 continuation) throws JSONException;
}
