/*
 * Only holds a lazily resolved dependency, set once by the constructor.
 */
package com.yandex.alice.engine;

import com.yandex.yatagan.Lazy;

public final class AudioFocusLostListener {
    public final Lazy engine;

    public AudioFocusLostListener(final Lazy engine) {
        this.engine = engine;
    }
}
