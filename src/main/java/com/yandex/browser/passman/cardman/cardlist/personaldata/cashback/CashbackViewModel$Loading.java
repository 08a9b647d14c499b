/*
 * Value object for the loading cashback state. It holds only the help action, which the adapter
 * keeps clickable while the shimmers show.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

public final class CashbackViewModel$Loading implements CashbackViewModel {
   public final CashbackClickAction helpButtonClick;

   public CashbackViewModel$Loading(CashbackClickAction helpButtonClick) {
      super();
      this.helpButtonClick = helpButtonClick;
   }

   @Override
   public final int hashCode() {
      // Equality and the hash delegate entirely to the help action. It must be non-null, because
      // it is dereferenced without a check.
      return this.helpButtonClick.hashCode();
   }

   @Override
   public final String toString() {
      return "Loading(helpButtonClick=" + this.helpButtonClick + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CashbackViewModel$Loading) {
            CashbackViewModel$Loading loading = (CashbackViewModel$Loading)other;
            if (this.helpButtonClick.equals(loading.helpButtonClick)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
