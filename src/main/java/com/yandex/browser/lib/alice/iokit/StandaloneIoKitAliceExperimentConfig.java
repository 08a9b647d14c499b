package com.yandex.browser.lib.alice.iokit;

import com.google.crypto.tink.Registry$1;

/**
 * Declares no members, so all behavior comes from Registry$1.
 */
public final class StandaloneIoKitAliceExperimentConfig extends Registry$1 {
}
