/*
 * Wraps one string as a command result and serializes it as a JSON object with a single "value"
 * key.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringResult
  implements JsCommandResult
{
  public final String data;
  
  public StringResult(String paramString)
  {
    this.data = paramString;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if (!(paramObject instanceof StringResult)) {
        return false;
      }
      // A null data makes equals and hashCode throw NullPointerException, since both call methods
      // on it.
      return this.data.equals(((StringResult)paramObject).data);
    }
    return true;
  }
  
  public int hashCode()
  {
    return this.data.hashCode();
  }
  
  public String serialize() throws JSONException
  {
    JSONObject localJSONObject = new JSONObject();
    // For data "abc" the output is {"value":"abc"}, with quotes and control characters inside the
    // string escaped by JSONObject.
    localJSONObject.put("value", this.data);
    String str = localJSONObject.toString();
    return str;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("StringResult(data=");
    localStringBuilder.append(this.data);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }
}
