/*
 * Observer for new intents that resets the bonus-cards back stack whenever an intent arrives
 * without the bonus-card navigation flag.
 */
package com.yandex.browser.bonuscards;

import android.content.Intent;

import com.yandex.browser.navigation.OnNewIntentObservable$Observer;

public final class BonuscardsNavigationListener$IntentObserve implements OnNewIntentObservable$Observer {

  public final BonuscardsNavigationListener navigationListener;

  public BonuscardsNavigationListener$IntentObserve(BonuscardsNavigationListener navigationListener) {
    this.navigationListener = navigationListener;
  }

  @Override
  public final void onNewIntent(Intent intent) {
    // A missing extra counts as false, so only intents marked true keep the stack; dump runs
    // before clear, while the entries are still present.
    if (!intent.getBooleanExtra("bonus_card_navigation", false)) {
      BonusCardsNavigationImpl bonusCardsBackstack = navigationListener.bonusCardsBackstack;
      bonusCardsBackstack.dump();
      bonusCardsBackstack.stack.clear();
    }
  }
}
