/*
 * Declares the bdui feature as a final Feature implementation with no members.
 */
package com.yandex.pay.feature.bdui.impl.internal;

import com.yandex.pay.core.di.feature.Feature;

public final class BduiFeatureImpl implements Feature {

}
