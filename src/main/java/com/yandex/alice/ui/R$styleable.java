/*
 * Attribute id array for the AliceSuggestsView styleable, read when inflating its XML attributes.
 */
package com.yandex.alice.ui;

public abstract class R$styleable {
  public static final int[] AliceSuggestsView = {2130971099, 2130971105, 2130971106};
}
