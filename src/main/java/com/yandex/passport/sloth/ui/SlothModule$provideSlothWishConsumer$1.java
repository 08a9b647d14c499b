/*
 * Wraps a wish consumer so that every UI wish is both forwarded to the delegate and reported as a
 * metrica error event.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.internal.ui.sloth.SlothComposeUiReporterImpl;
import com.yandex.passport.sloth.SlothMetricaEvent;
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer;

public final class SlothModule$provideSlothWishConsumer$1 implements SlothWishConsumer {
    public final SlothWishConsumer $slothWishConsumer;
    public final SlothComposeUiReporter $reporter;

    public SlothModule$provideSlothWishConsumer$1(SlothWishConsumer slothWishConsumer, SlothComposeUiReporter slothComposeUiReporter) {
        this.$slothWishConsumer = slothWishConsumer;
        this.$reporter = slothComposeUiReporter;
    }

    @Override
    public final void wish(SlothUiWish wish) {
        // Forwarding happens first, so if the delegate throws, no event is reported. The reporter
        // must be a SlothComposeUiReporterImpl, or the cast fails with ClassCastException. The
        // event carries the wish's string form and the code 20.
        this.$slothWishConsumer.wish(wish);
        ((SlothComposeUiReporterImpl) this.$reporter).report(new SlothMetricaEvent.Error(wish.toString(), 20));
    }
}
