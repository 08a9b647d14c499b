/*
 * Holds one location read from a GraphQL response: its coordinates, a numeric geo id and an
 * optional hierarchy of district, locality and province. Each of those three wraps an optional
 * GeoObjectFragment through its own Fragments holder, so data nests as LocationFragment, then
 * GeoHierarchy, then District, Locality or Province, then Fragments. Every class implements
 * equals, hashCode and toString by hand over all its properties, so instances compare by content
 * and can serve as map or set keys. Each level's companion RESPONSE_FIELDS array lists
 * ResponseField descriptors for the fields that level carries.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField

class LocationFragment(
  val __typename: String?,
  val lat: Double,
  val lon: Double,
  val geoId: Int,
  val geoHierarchy: GeoHierarchy?
) {
  override fun equals(other: Any?): Boolean {
    // Identity shortcut; an instance always equals itself without comparing any fields.
    if (this === other) return true
    if (other !is LocationFragment) return false
    // The doubles are compared with compareTo rather than ==, which matches Double.hashCode and
    // keeps equals and hashCode consistent: a lat of NaN on both sides gives compareTo 0, so they
    // are equal, while 0.0 against -0.0 gives 1, so they differ.
    return __typename == other.__typename &&
        this.lat.compareTo(other.lat) == 0 &&
        this.lon.compareTo(other.lon) == 0 &&
        geoId == other.geoId &&
        geoHierarchy == other.geoHierarchy
  }

  /**
   * Folds each property into the result by multiplying by 31 and adding the next hash, with null
   * properties adding 0; Int overflow simply wraps, so large intermediate values are harmless.
   */
  override fun hashCode(): Int {
    var result = __typename?.hashCode() ?: 0
    result = 31 * result + lat.hashCode()
    result = 31 * result + lon.hashCode()
    // geoId is an Int, so it is added directly as its own hash; a geoId of 213 adds exactly 213
    // after the previous total is multiplied by 31.
    result = 31 * result + geoId
    result = 31 * result + (geoHierarchy?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "LocationFragment(__typename=$__typename, lat=$lat, lon=$lon, geoId=$geoId, geoHierarchy=$geoHierarchy)"

  /**
   * All three levels are nullable, so a location may carry any subset of district, locality and
   * province, and two hierarchies are equal only when the same levels are present and equal.
   */
  class GeoHierarchy(
    val __typename: String?,
    val district: District?,
    val locality: Locality?,
    val province: Province?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GeoHierarchy) return false
      return __typename == other.__typename &&
          district == other.district &&
          locality == other.locality &&
          province == other.province
    }

    override fun hashCode(): Int {
      var result = __typename?.hashCode() ?: 0
      result = 31 * result + (district?.hashCode() ?: 0)
      result = 31 * result + (locality?.hashCode() ?: 0)
      result = 31 * result + (province?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "GeoHierarchy(__typename=$__typename, district=$district, locality=$locality, " +
            "province=$province)"

    companion object {
      /**
       * The ResponseField entries follow the constructor parameters in order, and each field name
       * matches its response name.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          Util.forString("__typename", "__typename"),
          Util.forObject("district", "district", true),
          Util.forObject("locality", "locality", true),
          Util.forObject("province", "province", true)
      )
    }
  }

  /**
   * District, Locality and Province have the same shape: a type name plus a Fragments holder. A
   * change to one of them should be repeated in the other two.
   */
  class District(
    val __typename: String?,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is District) return false
      return __typename == other.__typename &&
          fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename?.hashCode() ?: 0
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "District(__typename=$__typename, fragments=$fragments)"

    /**
     * Carries only the optional GeoObjectFragment, so equality, hash and text form all depend on
     * that single value.
     */
    class Fragments(
      val geoObjectFragment: GeoObjectFragment?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return geoObjectFragment == other.geoObjectFragment
      }

      /**
       * A null fragment hashes to 0, which agrees with equals treating two null fragments as
       * equal; a District with a null type name and such a holder therefore hashes to 31 * 0 + 0 =
       * 0.
       */
      override fun hashCode(): Int = geoObjectFragment?.hashCode() ?: 0

      override fun toString(): String = "Fragments(geoObjectFragment=$geoObjectFragment)"

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  class Locality(
    val __typename: String?,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Locality) return false
      return __typename == other.__typename &&
          fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename?.hashCode() ?: 0
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Locality(__typename=$__typename, fragments=$fragments)"

    class Fragments(
      val geoObjectFragment: GeoObjectFragment?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return geoObjectFragment == other.geoObjectFragment
      }

      override fun hashCode(): Int = geoObjectFragment?.hashCode() ?: 0

      override fun toString(): String = "Fragments(geoObjectFragment=$geoObjectFragment)"

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  class Province(
    val __typename: String?,
    val fragments: Fragments
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Province) return false
      return __typename == other.__typename &&
          fragments == other.fragments
    }

    override fun hashCode(): Int {
      var result = __typename?.hashCode() ?: 0
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Province(__typename=$__typename, fragments=$fragments)"

    class Fragments(
      val geoObjectFragment: GeoObjectFragment?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return geoObjectFragment == other.geoObjectFragment
      }

      override fun hashCode(): Int = geoObjectFragment?.hashCode() ?: 0

      override fun toString(): String = "Fragments(geoObjectFragment=$geoObjectFragment)"

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
      )
    }
  }

  /**
   * Top-level descriptors in constructor order: type name, lat, lon, geoId and then the nested
   * geoHierarchy object.
   */
  companion object {
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        Util.forString("__typename", "__typename"),
        Util.forDouble("lat", "lat"),
        Util.forDouble("lon", "lon"),
        Util.forInt("geoId", "geoId"),
        Util.forObject("geoHierarchy", "geoHierarchy", false)
    )
  }
}
