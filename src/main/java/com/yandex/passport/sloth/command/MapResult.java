/*
 * Wraps a map as a command result and serializes it by building a JSON object from its entries.
 */
package com.yandex.passport.sloth.command;

import java.util.Map;

import org.json.JSONObject;

public final class MapResult
  implements JsCommandResult
{
  public final Map data;
  
  public MapResult(Map paramMap)
  {
    this.data = paramMap;
  }
  
  public boolean equals(Object paramObject)
  {
    if (this != paramObject)
    {
      if (!(paramObject instanceof MapResult)) {
        return false;
      }
      // Equality and hash follow the map's own contract, so two results with equal entries match
      // whatever Map implementation each uses.
      return this.data.equals(((MapResult)paramObject).data);
    }
    return true;
  }
  
  public int hashCode()
  {
    return this.data.hashCode();
  }
  
  public String serialize()
  {
    // Each entry becomes a top-level key, so a map {a=1} serializes to {"a":1}.
    return new JSONObject(this.data).toString();
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("MapResult(data=");
    localStringBuilder.append(this.data);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }
}
