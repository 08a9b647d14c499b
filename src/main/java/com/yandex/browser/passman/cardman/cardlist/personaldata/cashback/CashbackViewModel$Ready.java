/*
 * Value object for the loaded cashback state: preformatted amount strings, display flags and four
 * click actions. The adapter puts the strings straight into text views. It uses the flags to
 * choose the available amount's color, show the pending clock icon and enable the withdraw link,
 * and wires each action to its view. Equality and hashing cover all nine fields.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

public final class CashbackViewModel$Ready implements CashbackViewModel {
   /**
    * Shown as given; the adapter does no formatting.
    */
   public final String available;
   /**
    * True selects the green accent color for the available amount, false selects the secondary
    * color.
    */
   public final boolean availableGreenAccent;
   public final String pending;
   /**
    * Controls only the clock icon; the pending string is shown either way.
    */
   public final boolean hasPending;
   /**
    * Sets the withdraw link's enabled state; the adapter wires the withdraw click action whatever
    * this flag is.
    */
   public final boolean withdrawnButtonEnabled;
   public final CashbackClickAction historyLinkClick;
   public final CashbackClickAction withdrawnButtonClick;
   public final CashbackClickAction helpButtonClick;
   public final CashbackClickAction reportProblemButtonClick;

   public CashbackViewModel$Ready(String available, boolean availableGreenAccent, String pending, boolean hasPending, boolean withdrawnButtonEnabled, CashbackClickAction historyLinkClick, CashbackClickAction withdrawnButtonClick, CashbackClickAction helpButtonClick, CashbackClickAction reportProblemButtonClick) {
      super();
      this.available = available;
      this.availableGreenAccent = availableGreenAccent;
      this.pending = pending;
      this.hasPending = hasPending;
      this.withdrawnButtonEnabled = withdrawnButtonEnabled;
      this.historyLinkClick = historyLinkClick;
      this.withdrawnButtonClick = withdrawnButtonClick;
      this.helpButtonClick = helpButtonClick;
      this.reportProblemButtonClick = reportProblemButtonClick;
   }

   @Override
   public final int hashCode() {
      // Booleans count as 1 or 0 in the 31-multiplier chain, so states that differ only in a flag
      // usually hash differently.
      int result = this.available.hashCode() * 31;
      result = (result + (this.availableGreenAccent ? 1 : 0)) * 31;
      result = (result + this.pending.hashCode()) * 31;
      result = (result + (this.hasPending ? 1 : 0)) * 31;
      result = (result + (this.withdrawnButtonEnabled ? 1 : 0)) * 31;
      result = (result + this.historyLinkClick.hashCode()) * 31;
      result = (result + this.withdrawnButtonClick.hashCode()) * 31;
      result = (result + this.helpButtonClick.hashCode()) * 31;
      return result + this.reportProblemButtonClick.hashCode();
   }

   @Override
   public final String toString() {
      return "Ready(available=" + this.available + ", availableGreenAccent=" + this.availableGreenAccent + ", pending=" + this.pending + ", hasPending=" + this.hasPending + ", withdrawnButtonEnabled=" + this.withdrawnButtonEnabled + ", historyLinkClick=" + this.historyLinkClick + ", withdrawnButtonClick=" + this.withdrawnButtonClick + ", helpButtonClick=" + this.helpButtonClick + ", reportProblemButtonClick=" + this.reportProblemButtonClick + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CashbackViewModel$Ready) {
            CashbackViewModel$Ready ready = (CashbackViewModel$Ready)other;
            // All reference fields must be non-null, because equals and hashCode call methods on
            // them directly.
            if (this.available.equals(ready.available) && this.availableGreenAccent == ready.availableGreenAccent && this.pending.equals(ready.pending) && this.hasPending == ready.hasPending && this.withdrawnButtonEnabled == ready.withdrawnButtonEnabled && this.historyLinkClick.equals(ready.historyLinkClick) && this.withdrawnButtonClick.equals(ready.withdrawnButtonClick) && this.helpButtonClick.equals(ready.helpButtonClick) && this.reportProblemButtonClick.equals(ready.reportProblemButtonClick)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
