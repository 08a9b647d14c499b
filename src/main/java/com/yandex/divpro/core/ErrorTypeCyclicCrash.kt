package com.yandex.divpro.core

import yads.AnalyticsEvent2 as AnalyticsEvent

/**
 * Every subclass uses kind 3. The name becomes the reported error name.
 */
internal sealed class ErrorTypeCyclicCrash(name: String, kind: Int) : AnalyticsEvent(name, kind) {

  /**
   * Reported when repeated failures to show a screen caused the storage to be cleaned.
   */
  object Instance : ErrorTypeCyclicCrash("Cyclic crash detected", 3)

  object DivPatchParsing : ErrorTypeCyclicCrash("DivPatch parsing failed", 3)

  object DivProDataParsing : ErrorTypeCyclicCrash("DivProData parsing failed", 3)

  object MetadataParsing : ErrorTypeCyclicCrash("Metadata parsing failed", 3)

  object ServerResponse : ErrorTypeCyclicCrash("Server response failed", 3)
}
