/*
 * Zero-argument function that carries only a QuarkNativeImpl and an index, so one class serves
 * sixteen separate no-argument callbacks. Indices 0 through 14 each map to one named body on the
 * impl, and any other value, including negatives, falls through to the compound-flags synchronous
 * override body. The chosen body's result is returned unchanged.
 */
package com.yandex.quark.jni

// Shared lambda class; `$classId` selects which body runs.
internal class QuarkNativeImplLambda3(
  public val `this$0`: QuarkNativeImpl,
  public val `$classId`: Int,
) : () -> Any? {

  override fun invoke(): Any? = when (`$classId`) {
    0 -> `this$0`.`initialize$lambda-3`()
    1 -> `this$0`.`registerSupportedFeaturesListener$lambda-3`()
    2 -> `this$0`.`unregisterSupportedFeaturesListener$lambda-3`()
    3 -> `this$0`.`registerFlags$lambda-3`()
    4 -> `this$0`.`isFeatureSupported$lambda-3`()
    5 -> `this$0`.`isFeatureRegistered$lambda-3`()
    6 -> `this$0`.`registerFeaturedFlags$lambda-3`()
    7 -> `this$0`.`initFlagsChangeListener$lambda-3`()
    8 -> `this$0`.`initFeaturedFlagsChangeListener$lambda-3`()
    9 -> `this$0`.`isFlagValueOverridden$lambda-3`()
    10 -> `this$0`.`resetFlagValueOverrides$lambda-3`()
    11 -> `this$0`.`overrideSimpleFlags$lambda-3`()
    12 -> `this$0`.`overrideCompoundFlags$lambda-3`()
    13 -> `this$0`.`acquireFlagOverridesSynchronously$lambda-5`()
    14 -> `this$0`.`overrideSimpleFlagsSynchronously$lambda-8`()
    else -> `this$0`.`overrideCompoundFlagsSynchronously$lambda-10`()
  }
}
