/*
 * Holds a light map and a dark map, with equality, hashing and the string form built from both.
 */
package com.yandex.quark.div;

import java.util.Map;

public final class DivPalette
{
  public final Map light;
  public final Map dark;
  
  public DivPalette(Map light, Map dark)
  {
    this.light = light;this.dark = dark;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (this != o)
    {
      if (o instanceof DivPalette)
      {
        DivPalette palette = (DivPalette) o;
        // Map equality compares entries, so palettes built from different map objects with the
        // same contents are equal.
        if (this.light.equals(palette.light) && this.dark.equals(palette.dark)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // Light is hashed first and then dark, the same field order that equals checks.
    int hash = this.light.hashCode() * 31;
    return this.dark.hashCode() + hash;
  }
  
  @Override
  public final String toString()
  {
    return "DivPalette(light=" + this.light + ", dark=" + this.dark + ")";
  }
}
