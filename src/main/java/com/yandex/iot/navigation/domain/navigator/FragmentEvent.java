/*
 * Value object that pairs a navigation fragment with an int-coded lifecycle event type. Equality
 * and hashing both use the fragment and the type, so two events match only when both agree.
 */
package com.yandex.iot.navigation.domain.navigator;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.iot.qr.core.QrValueType$EnumUnboxingLocalUtility;

public final class FragmentEvent {
   // Event types, numbered as toString names them.
   public static final int Attach = 1;
   public static final int Detach = 2;
   public static final int Create = 3;
   public static final int Destroy = 4;
   public static final int DestroyView = 5;
   public static final int ViewCreated = 6;
   public static final int Start = 7;
   public static final int StopView = 8;
   public static final int PauseView = 9;
   public static final int Resume = 10;

   /**
    * Must not be null, because equals and hashCode call methods on it.
    */
   public final NavigationFragment fragment;
   public final int type;

   public FragmentEvent(NavigationFragment fragment, int type) {
      this.fragment = fragment;
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FragmentEvent)) {
         return false;
      } else {
         // Reached only for another FragmentEvent. The fragments are compared with equals and the
         // types by value.
         FragmentEvent event = (FragmentEvent)other;
         if (!this.fragment.equals(event.fragment)) {
            return false;
         } else {
            return this.type == event.type;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fragment hash times 31 plus a value derived from the type. Events that are equal by equals
      // get the same hash.
      return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.type) + this.fragment.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String className = "FragmentEvent";
      return className + "(fragment=" + this.fragment + ", type="
            + QrValueType$EnumUnboxingLocalUtility.lifecycleEventString(this.type) + ")";
   }

}
