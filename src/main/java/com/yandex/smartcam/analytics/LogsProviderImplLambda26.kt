package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics

// Shared body of several lambdas; classId selects which one runs.
class `LogsProviderImpl$$ExternalSyntheticLambda26`(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val sixth: Any?,
  val seventh: Any?,
  val eighth: Any?,
  val ninth: Any?,
  val tenth: Any?,
  val eleventh: Any?,
  val classId: Int
) : (Any?) -> Any? {
  /**
   * The cast of eleventh to Map<String, Any>? checks only that it is a Map; key and value types
   * are not verified at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(input: Any?): Any? {
    // The meaning of each constructor slot depends on classId. If a slot holds a different type
    // from what its branch expects, the cast throws ClassCastException.
    when (classId) {
      0 -> {
        // In branch 0 every slot may be null, and nulls are passed on to param unchanged.
        val cbirId = first as String?
        val markerId = second as String?
        val title = third as String?
        val detectorType = fourth as String?
        val detectorClass = fifth as String?
        val type = sixth as String?
        val subtype = seventh as String?
        val controlId = eighth as String?
        val action = ninth as String?
        val logInfo = tenth as String?
        val data = eleventh as Map<String, Any>?
        val builder = input as Analytics.ParamsBuilder
        builder.param(cbirId, "cbirId")
        builder.param(markerId, "markerId")
        builder.param(title, "title")
        builder.param(detectorType, "detectorType")
        builder.param(detectorClass, "detectorClass")
        builder.param(type, "type")
        builder.param(subtype, "subtype")
        builder.param(controlId, "controlId")
        builder.param(action, "action")
        builder.param(logInfo, "logInfo")
        builder.param(data, "data")
        return Unit
      }
      // Cut: every other classId (the profile login screen's lazy list of info, data prompt, sync
      // data, searchapp and delete items, whose lambdas and items are in no file); no file
      // creates it.
    }
    return Unit
  }
}
