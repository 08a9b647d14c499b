/*
 * Result indicating that dismissing a DivPro screen failed.
 */
package com.yandex.smartcam.screen.fullscreens;

public final class DivProScreenResult$DismissFail implements DivProScreenResult {
    public DivProScreenResult$DismissFail() {
    }
}
