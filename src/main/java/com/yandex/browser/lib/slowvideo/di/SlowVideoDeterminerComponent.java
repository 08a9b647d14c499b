/*
 * Exposes boot and getSlowVideoDeterminerController, each returned wrapped in an Optional.
 */
package com.yandex.browser.lib.slowvideo.di;

import com.yandex.yatagan.Optional;

public interface SlowVideoDeterminerComponent {
    Optional boot();

    Optional getSlowVideoDeterminerController();
}
