/*
 * Carries a ready-built JSON object as a command result, and serialization is just that object's
 * own text, so its keys pass through unchanged.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONObject;

public final class JSONObjectResult
  implements JsCommandResult
{
  public final JSONObject data;
  
  public JSONObjectResult(JSONObject paramJSONObject)
  {
    this.data = paramJSONObject;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if (!(paramObject instanceof JSONObjectResult)) {
        return false;
      }
      // Equality and hashing defer to the wrapped object's equals and hashCode, so a null data
      // throws NullPointerException here.
      return this.data.equals(((JSONObjectResult)paramObject).data);
    }
    return true;
  }
  
  public int hashCode()
  {
    return this.data.hashCode();
  }
  
  public String serialize()
  {
    String str = this.data.toString();
    return str;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("JSONObjectResult(data=");
    localStringBuilder.append(this.data);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }
}
