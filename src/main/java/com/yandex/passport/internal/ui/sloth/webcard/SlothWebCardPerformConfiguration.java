/*
 * Holds a single WebCardSlothPerformBinder, which is set once in the constructor and exposed as a
 * public final field with no other behavior.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;

public final class SlothWebCardPerformConfiguration {
    public final WebCardSlothPerformBinder webCardSlothPerformBinder;

    public SlothWebCardPerformConfiguration(WebCardSlothPerformBinder webCardSlothPerformBinder) {
        this.webCardSlothPerformBinder = webCardSlothPerformBinder;
    }
}
