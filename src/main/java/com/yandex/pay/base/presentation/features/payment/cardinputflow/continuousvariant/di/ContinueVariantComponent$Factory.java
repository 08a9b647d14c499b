/*
 * Marker factory interface for the continue-variant component; it declares nothing beyond what
 * IComponentFactory provides.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public abstract interface ContinueVariantComponent$Factory
  extends IComponentFactory {}
