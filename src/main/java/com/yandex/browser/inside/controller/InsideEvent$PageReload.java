/*
 * Event with no data and no action id, exposed as a shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$PageReload implements InsideEvent {

    public static final InsideEvent$PageReload EVENT = new InsideEvent$PageReload();
}
