package com.yandex.passport.sloth.command;

import org.json.JSONException;

public interface JsCommandPerformer {
  /**
   * May throw JSONException while reading data or building its result.
   */
  Object performCommand(Object data,
                        JsCommandInterpreter$performJsCommand$1 continuation) throws JSONException;
}
