/*
 * A Kotlin function that tests whether an item is one particular RoundaboutItem subtype, chosen by
 * classId: 0 CreateProfile, 1 AddNew, 2 Phonish, 3 DefaultAccount, and any other value
 * MasterMember. The adapter pairs each of the five shared instances with the slab factory of the
 * same index.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutItem;

import kotlin.jvm.functions.Function1;

public final class RoundaboutItemTypeFilter implements Function1 {
    public static final RoundaboutItemTypeFilter INSTANCE = new RoundaboutItemTypeFilter(0);
    public static final RoundaboutItemTypeFilter INSTANCE_1 = new RoundaboutItemTypeFilter(1);
    public static final RoundaboutItemTypeFilter INSTANCE_2 = new RoundaboutItemTypeFilter(2);
    public static final RoundaboutItemTypeFilter INSTANCE_3 = new RoundaboutItemTypeFilter(3);
    public static final RoundaboutItemTypeFilter INSTANCE_4 = new RoundaboutItemTypeFilter(4);

    /**
     * Any value outside 0 to 3 falls to the MasterMember test, so INSTANCE_4 and a filter built
     * with 7 behave the same.
     */
    public final int classId;

    public RoundaboutItemTypeFilter(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object item) {
        boolean z;
      switch (this.classId) {
          case 0:
              if (item instanceof RoundaboutItem.CreateProfile) {
                  z = true;
              } else {
                  z = false;
              }
              return z;
          case 1:
              if (item instanceof RoundaboutItem.AddNew) {
                  z = true;
              } else {
                  z = false;
              }
              return z;
          case 2:
              if (item instanceof RoundaboutItem.Phonish) {
                  z = true;
              } else {
                  z = false;
              }
              return z;
          case 3:
              if (item instanceof RoundaboutItem.DefaultAccount) {
                  z = true;
              } else {
                  z = false;
              }
              return z;
          default:
              if (item instanceof RoundaboutItem.MasterMember) {
                  z = true;
              } else {
                  z = false;
              }
              return z;
      }
  }
}
