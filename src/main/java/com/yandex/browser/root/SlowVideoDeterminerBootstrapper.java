package com.yandex.browser.root;

/**
 * Stands for the slow-video determiner being set up: its component makes the shared determiner
 * controller before building this, only while the feature is on.
 */
public final class SlowVideoDeterminerBootstrapper {
}
