/*
 * Event with no data and no action id, exposed as a shared EVENT instance.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$RenderProcessCrash implements InsideEvent {

    public static final InsideEvent$RenderProcessCrash EVENT = new InsideEvent$RenderProcessCrash();
}
