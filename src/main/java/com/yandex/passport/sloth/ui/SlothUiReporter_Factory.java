/*
 * Dagger factory whose get builds a fresh SlothUiReporter on every call, so no instance is shared
 * between callers.
 */
package com.yandex.passport.sloth.ui;

import dagger.internal.Factory;

public final class SlothUiReporter_Factory implements Factory<SlothUiReporter> {
  @Override
  public SlothUiReporter get() {
    return new SlothUiReporter();
  }
}
