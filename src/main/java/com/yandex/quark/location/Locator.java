package com.yandex.quark.location;

/** The core's locator, as the core hands it out. */
public interface Locator {
}
