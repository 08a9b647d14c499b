/*
 * Builds, once at class initialization, a lookup table that turns an AliceModelType ordinal into a
 * small case number for a switch, and keeps it in the single public static array. Each assignment
 * sits in its own try that swallows NoSuchFieldError, so one failed entry leaves only that slot
 * unset, at the array default of 0.
 */
package com.yandex.quark.alice.impl;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.quark.alice.AliceModelType;

public abstract class AliceModelExtensionsKt$WhenMappings {
  /**
   * Indexed by ordinal: it holds 1 for ordinal 1, 2 for ordinal 0, and 0 for any other ordinal,
   * which matches no numbered case.
   */
  public static final int[] $EnumSwitchMapping$0;

  static {
    // The array is sized by the enum's constant count, and index 1 is written, so the enum needs
    // at least two constants; an index error is not among the caught errors and would fail class
    // initialization.
    int[] modelTypeMapping = new int[AliceModelType.values().length];
    try {
      modelTypeMapping[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // The numbering does not follow ordinal order: ordinal 0 gets case 2, so
      // $EnumSwitchMapping$0[0] reads 2 while $EnumSwitchMapping$0[1] reads 1.
      modelTypeMapping[0] = 2;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = modelTypeMapping;

    // The following tables are built but never stored.
    int[] largeMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(23).length];
    // Each local table follows one pattern, with index i receiving i + 1, so here ordinal 0 maps
    // to 1 and ordinal 22 to 23.
    try {
      largeMapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[5] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[6] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[7] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[8] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[9] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[10] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[11] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[12] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[13] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[14] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[15] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[16] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[17] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[18] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[19] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[20] = 21;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[21] = 22;
    } catch (NoSuchFieldError e) {}
    try {
      largeMapping[22] = 23;
    } catch (NoSuchFieldError e) {}
    int[] firstSmallMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(6).length];
    try {
      firstSmallMapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      firstSmallMapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      firstSmallMapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      firstSmallMapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      firstSmallMapping[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      firstSmallMapping[5] = 6;
    } catch (NoSuchFieldError e) {}
    int[] secondSmallMapping = new int[ZoomStateImpl$$ExternalSyntheticOutline0.values(6).length];
    try {
      secondSmallMapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      secondSmallMapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      secondSmallMapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      secondSmallMapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      secondSmallMapping[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      secondSmallMapping[5] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
