/*
 * Common contract for command results, where serialize produces the reply text, or null for the
 * empty NoResult.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONException;

public interface JsCommandResult {
   String serialize() throws JSONException;
}
