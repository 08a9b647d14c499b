/*
 * Value object for the failed cashback state. It carries the history, help and report-problem
 * actions that the adapter wires to its links. Equality and hashing cover all three actions.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

public final class CashbackViewModel$Failed implements CashbackViewModel {
   public final CashbackClickAction historyLinkClick;
   public final CashbackClickAction helpButtonClick;
   public final CashbackClickAction reportProblemButtonClick;

   public CashbackViewModel$Failed(CashbackClickAction historyLinkClick, CashbackClickAction helpButtonClick, CashbackClickAction reportProblemButtonClick) {
      super();
      this.historyLinkClick = historyLinkClick;
      this.helpButtonClick = helpButtonClick;
      this.reportProblemButtonClick = reportProblemButtonClick;
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier combination. With action hashes a, b and c, the result is
      // (a*31 + b)*31 + c, and int overflow wraps silently.
      int result = historyLinkClick.hashCode() * 31;
      result = (result + helpButtonClick.hashCode()) * 31;
      return result + reportProblemButtonClick.hashCode();
   }

   @Override
   public final String toString() {
      return "Failed(historyLinkClick=" + this.historyLinkClick + ", helpButtonClick=" + this.helpButtonClick + ", reportProblemButtonClick=" + this.reportProblemButtonClick + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CashbackViewModel$Failed) {
            CashbackViewModel$Failed failed = (CashbackViewModel$Failed)other;
            // Every action must be non-null, since equals and hashCode dereference them without
            // checks.
            if (this.historyLinkClick.equals(failed.historyLinkClick) && this.helpButtonClick.equals(failed.helpButtonClick) && this.reportProblemButtonClick.equals(failed.reportProblemButtonClick)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
