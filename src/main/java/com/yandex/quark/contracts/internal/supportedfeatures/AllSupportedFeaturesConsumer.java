/*
 * Contract for receiving the whole set of supported features in one call.
 */
package com.yandex.quark.contracts.internal.supportedfeatures;

import java.util.Set;

public abstract interface AllSupportedFeaturesConsumer
{
  public abstract void consumeSupportedFeatures(Set paramSet);
}
