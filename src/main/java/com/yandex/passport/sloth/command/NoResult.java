/*
 * Result for commands that have no data to return, with two shared instances: one gives no reply
 * text and one gives a status of ok.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality is not overridden, so two NoResults with the same classId are equal only when they are
 * the same instance.
 */
public final class NoResult
  implements JsCommandResult
{
  public static final NoResult INSTANCE = new NoResult(0);
  public static final NoResult OK_INSTANCE = new NoResult(1);
  // 0: no payload; any other value: {"status":"ok"}
  public final int classId;
  
  public NoResult(int classId)
  {
    this.classId = classId;
  }
  
  public String serialize() throws JSONException
  {
    switch (this.classId) {
      case 0:
        return null;
      default:
        {
          JSONObject localJSONObject = new JSONObject();
          localJSONObject.put("status", "ok");
          return localJSONObject.toString();
        }
    }
  }
}
