/*
 * Wraps a single boolean as a command result and turns it into a JSON object with one "status"
 * key, while equality, hashing and the text form all follow that one flag.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanResult
  implements JsCommandResult
{
  public final boolean data;
  
  public BooleanResult(boolean paramBoolean)
  {
    this.data = paramBoolean;
  }
  
  public boolean equals(Object paramObject)
  {
    // The same instance is equal at once; otherwise the other object must be a BooleanResult
    // holding the same flag.
    if (this != paramObject)
    {
      if (!(paramObject instanceof BooleanResult)) {
        return false;
      }
      paramObject = (BooleanResult)paramObject;
      if (this.data != ((BooleanResult)paramObject).data) {
        return false;
      }
    }
    return true;
  }
  
  public int hashCode()
  {
    return Boolean.hashCode(this.data);
  }
  
  public String serialize() throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    // The flag is stored as the string "true" or "false", not as a JSON boolean, so true
    // serializes to {"status":"true"}.
    localJSONObject.put("status", String.valueOf(this.data));
    String str = localJSONObject.toString();
    return str;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("BooleanResult(data=");
    localStringBuilder.append(this.data);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }
}
