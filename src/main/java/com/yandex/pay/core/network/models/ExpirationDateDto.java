/*
 * Immutable value that holds an expiration month and year as ints. Instances are built through the
 * serializer's bit-mask constructor, and equality, hash and text form are all computed from both
 * fields.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ExpirationDateDto {
   @NotNull
   public static final ExpirationDateDto$Companion Companion = new ExpirationDateDto$Companion();
   public final int month;
   public final int year;

   // seenFields is the bit mask of the fields read by the serializer; both are required
   public ExpirationDateDto(int seenFields, int month, int year) {
      // Masking with 3 keeps only the two field bits, so a mask of 2 (year only) fails here, while
      // extra high bits are ignored.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ExpirationDateDto$$serializer.INSTANCE.getDescriptor());
         // throwMissingFieldException always throws; this line is never reached and only ends the
         // path for the compiler.
         throw null;
      }
      this.month = month;
      this.year = year;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExpirationDateDto)) {
         return false;
      } else {
         ExpirationDateDto dto = (ExpirationDateDto)other;
         if (this.month != dto.month) {
            return false;
         } else {
            return this.year == dto.year;
         }
      }
   }

   public int hashCode() {
      int monthHash = Integer.hashCode(this.month);
      // The two hashes combine as month*31+year, so month 5 and year 2030 give 5*31+2030 = 2185.
      return monthHash * 31 + Integer.hashCode(this.year);
   }

   @NotNull
   public String toString() {
      return "ExpirationDateDto(month=" + this.month + ", year=" + this.year + ')';
   }
}
