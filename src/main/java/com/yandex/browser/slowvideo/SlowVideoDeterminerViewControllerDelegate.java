/*
 * Base for controllers that show, update or close an infobar and hold a pointer value; destroy
 * resets that value to 0.
 */
package com.yandex.browser.slowvideo;

public abstract class SlowVideoDeterminerViewControllerDelegate {
    public long mNativePtr;

    public abstract void closeInfobar();

    public final void destroy() {
        this.mNativePtr = 0L;
    }

    public abstract void showOrUpdateInfobar(boolean show, boolean update);
}
