/*
 * Event with no data and no action id, exposed as a shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$MenuOpeningStarted implements InsideEvent {

    public static final InsideEvent$MenuOpeningStarted EVENT = new InsideEvent$MenuOpeningStarted();
}
