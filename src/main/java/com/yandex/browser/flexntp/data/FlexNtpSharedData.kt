/*
 * Bundles a response's metadata, country and geo values, language, ttl and ttv, content blocks,
 * several optional service, palette, welcome-tab and template objects, and tooltip triggers into
 * one SharedData.Slice. Value semantics come from equals and hashCode over all sixteen constructor
 * properties. merge lets a newer slice of this type take the place of the current one.
 */
package com.yandex.browser.flexntp.data

import flex.core.model.SharedData

import org.chromium.base.CallbackController

import ru.yandex.json.Palette
import ru.yandex.json.ResponseMetadata
import ru.yandex.searchplugin.portal.api2.DivServices
import ru.yandex.videoplayer.multiplatform.utils.Signal

import ru.yandex.searchplugin.portal.api2.WelcomeTab

import kotlinx.serialization.json.JsonObject

/**
 * The properties are read-only references, but blocks is an ArrayList, so its contents can still
 * change after construction, and with them the results of equals and hashCode.
 */
public class FlexNtpSharedData(
  public val metadata: ResponseMetadata,
  public val country: kotlin.String?,
  public val geo: kotlin.Int?,
  public val geoCountry: kotlin.Int?,
  public val language: kotlin.String,
  public val ttl: kotlin.Int,
  public val ttv: kotlin.Int,
  public val blocks: kotlin.collections.ArrayList<kotlin.Any>,
  public val divProfile: Signal?,
  public val aiForDummies: CallbackController?,
  public val divServices: DivServices?,
  public val palette: Palette<String>?,
  public val welcomeTab: WelcomeTab?,
  public val inputGiftUrl: kotlin.String?,
  public val divTooltipTriggers: kotlin.collections.List<kotlin.Any>,
  public val mordaTemplates: JsonObject?,
) : SharedData.Slice {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    return when {
        // Identity returns true at once; otherwise every property must match by ==, which treats
        // two nulls as equal and null against non-null as unequal, and compares blocks element by
        // element in order, as ArrayList equality does.
        this === other -> true
        else -> other is FlexNtpSharedData &&
                this.metadata == other.metadata &&
                this.country == other.country &&
                this.geo == other.geo &&
                this.geoCountry == other.geoCountry &&
                this.language == other.language &&
                this.ttl == other.ttl &&
                this.ttv == other.ttv &&
                this.blocks == other.blocks &&
                this.divProfile == other.divProfile &&
                this.aiForDummies == other.aiForDummies &&
                this.divServices == other.divServices &&
                this.palette == other.palette &&
                this.welcomeTab == other.welcomeTab &&
                this.inputGiftUrl == other.inputGiftUrl &&
                this.divTooltipTriggers == other.divTooltipTriggers &&
                this.mordaTemplates == other.mordaTemplates
    }
  }

  /**
   * Folds the same sixteen properties in declaration order as result*31+h, so objects equal under
   * equals hash equally; Int arithmetic wraps on overflow instead of failing.
   */
  override fun hashCode(): kotlin.Int {
    var result = metadata.hashCode()
    // A null property adds 0; for example, a null country leaves result at metadata.hashCode()*31
    // before geo is folded in.
    result = result * 31 + (country?.hashCode() ?: 0)
    result = result * 31 + (geo?.hashCode() ?: 0)
    result = result * 31 + (geoCountry?.hashCode() ?: 0)
    result = result * 31 + language.hashCode()
    result = result * 31 + ttl.hashCode()
    result = result * 31 + ttv.hashCode()
    result = result * 31 + blocks.hashCode()
    result = result * 31 + (divProfile?.hashCode() ?: 0)
    result = result * 31 + (aiForDummies?.hashCode() ?: 0)
    result = result * 31 + (divServices?.hashCode() ?: 0)
    result = result * 31 + (palette?.hashCode() ?: 0)
    result = result * 31 + (welcomeTab?.hashCode() ?: 0)
    result = result * 31 + (inputGiftUrl?.hashCode() ?: 0)
    result = result * 31 + divTooltipTriggers.hashCode()
    result = result * 31 + (mordaTemplates?.hashCode() ?: 0)
    return result
  }

  /**
   * Last writer wins: a.merge(b) returns b whole whenever b is a FlexNtpSharedData, without
   * combining fields, and returns a unchanged for a slice of any other type, so a.merge(b) and
   * b.merge(a) differ.
   */
  override fun merge(slice: SharedData.Slice): SharedData.Slice = when {
    slice is FlexNtpSharedData -> slice
    else -> this
  }

  /**
   * Lists every property in declaration order; string templates print a null property as the text
   * null.
   */
  override fun toString(): kotlin.String {
    return "FlexNtpSharedData(" +
          "metadata=" + "$metadata" + ", " +
          "country=" + "$country" + ", " +
          "geo=" + "$geo" + ", " +
          "geoCountry=" + "$geoCountry" + ", " +
          "language=" + "$language" + ", " +
          "ttl=" + "$ttl" + ", " +
          "ttv=" + "$ttv" + ", " +
          "blocks=" + "$blocks" + ", " +
          "divProfile=" + "$divProfile" + ", " +
          "aiForDummies=" + "$aiForDummies" + ", " +
          "divServices=" + "$divServices" + ", " +
          "palette=" + "$palette" + ", " +
          "welcomeTab=" + "$welcomeTab" + ", " +
          "inputGiftUrl=" + "$inputGiftUrl" + ", " +
          "divTooltipTriggers=" + "$divTooltipTriggers" + ", " +
          "mordaTemplates=" + "$mordaTemplates" +
          ")"
  }
}
