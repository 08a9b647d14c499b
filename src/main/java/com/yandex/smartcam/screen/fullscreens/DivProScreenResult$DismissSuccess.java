/*
 * Result indicating that dismissing a DivPro screen succeeded.
 */
package com.yandex.smartcam.screen.fullscreens;

public final class DivProScreenResult$DismissSuccess implements DivProScreenResult {
    public DivProScreenResult$DismissSuccess() {
    }
}
