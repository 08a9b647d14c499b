package com.yandex.smartcamera.compose.permissions;

/**
 * Permission denied.
 */
public final class PermissionStatus$Denied implements PermissionStatus {
   /**
    * Indicates that a rationale (a popup or dialog) explaining why the app
    * requires this permission should be shown.
    */
   public final boolean shouldShowRationale;

   public PermissionStatus$Denied(boolean shouldShowRationale) {
      this.shouldShowRationale = shouldShowRationale;
   }

   @Override
   public final String toString() {
      return "Denied(shouldShowRationale=" + this.shouldShowRationale + ")";
   }

   @Override
   public final int hashCode() {
      // The hash comes from the flag alone, which keeps it consistent with equals.
      return Boolean.hashCode(this.shouldShowRationale);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality depends only on the rationale flag, so Denied(true) and Denied(false) never
      // compare equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof PermissionStatus$Denied)) {
         return false;
      } else {
         PermissionStatus$Denied denied = (PermissionStatus$Denied) other;
         return this.shouldShowRationale == denied.shouldShowRationale;
      }
   }
}
