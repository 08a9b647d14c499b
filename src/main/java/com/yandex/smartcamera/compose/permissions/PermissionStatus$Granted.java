/*
 * Marks a permission as granted, with one shared INSTANCE; equals accepts any instance of this
 * class, and hashCode returns one fixed constant, so equal objects always hash alike.
 */
package com.yandex.smartcamera.compose.permissions;

/**
 * Permission granted.
 */
public final class PermissionStatus$Granted implements PermissionStatus {
   public static final PermissionStatus$Granted INSTANCE = new PermissionStatus$Granted();

   @Override
   public final String toString() {
      return "Granted";
   }

   @Override
   public final int hashCode() {
      return -1163647964;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PermissionStatus$Granted)) {
         return false;
      } else {
         // Granted has no fields, so every instance counts as equal.
         return true;
      }
   }
}
