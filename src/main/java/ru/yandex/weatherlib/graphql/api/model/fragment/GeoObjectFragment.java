/*
 * Holds a GraphQL fragment with a typename, an integer id and a name, and builds it from an Apollo
 * ResponseReader. RESPONSE_FIELDS describes the three fields once, and invoke reads them by index,
 * so the array order and the read order must match. equals, hashCode and toString cover the same
 * three fields.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GeoObjectFragment {
  public static final ResponseField[] RESPONSE_FIELDS;

  public final String __typename;

  public final int id;

  public final String name;

  static {
    // Every field takes no arguments, is non-optional (false) and has no conditions; one empty map
    // and one empty list are shared across all three.
    Map map = Collections.emptyMap();
    List list = Collections.emptyList();
    RESPONSE_FIELDS = new ResponseField[]{
        ResponseField.forString("__typename", "__typename", map, false, list),
        ResponseField.forInt("id", "id", map, false, list),
        ResponseField.forString("name", "name", map, false, list)};
  }

  public GeoObjectFragment(String __typename, int id, String name) {
    this.__typename = __typename;
    this.id = id;
    this.name = name;
  }

  /** Reads the fields in RESPONSE_FIELDS order; a missing id throws. */
  public static GeoObjectFragment invoke(ResponseReader reader) {
    return new GeoObjectFragment(reader.readString(RESPONSE_FIELDS[0]), reader.readInt(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]));
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof GeoObjectFragment) {
      GeoObjectFragment fragment = (GeoObjectFragment) other;
      // Calls equals on __typename and name, so both must be non-null; hashCode needs the same.
      return this.__typename.equals(fragment.__typename) && this.id == fragment.id
          && this.name.equals(fragment.name);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = this.__typename.hashCode();
    // With typename hash h, id 5 and name hash n, the result is (h*31+5)*31+n in int arithmetic,
    // which wraps on overflow.
    return (result * 31 + this.id) * 31 + this.name.hashCode();
  }

  @Override
  public final String toString() {
    // Id 7 with typename T and name N prints GeoObjectFragment(__typename=T, id=7, name=N).
    return new StringBuilder("GeoObjectFragment(__typename=")
        .append(this.__typename).append(", id=").append(this.id).append(", name=")
        .append(this.name).append(")").toString();
  }
}
