/*
 * Decorates a SlothWishConsumer so that each wish goes first to the wrapped consumer and then to
 * the reporter, as an error event that carries the wish's text.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.SlothMetricaEvent;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

/**
 * Forwards wishes to the wrapped consumer and reports each of them.
 */
public final class SlothWishConsumerWrapper implements SlothWishConsumer {
  public final SlothWishConsumer wrapped;
  public final SlothUiReporter reporter;

  public SlothWishConsumerWrapper(SlothWishConsumer wrapped, SlothUiReporter reporter) {
    this.wrapped = wrapped;
    this.reporter = reporter;
  }

  @Override
  public void wish(SlothUiWish wish) {
    wrapped.wish(wish);
    // The event is built only after wrapped.wish returns, so a wish whose handling throws is never
    // reported.
    SlothMetricaEvent.Error event = new SlothMetricaEvent.Error(wish.toString(), 20);
    reporter.report(event);
  }
}
