/*
 * Single-method factory whose create returns a component as an untyped Object.
 */
package com.yandex.pay.core.di.components.abstrations;

public interface IComponentFactory {
   Object create();
}
