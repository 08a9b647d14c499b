/*
 * Size state for one browser control. `size` is the collapsible span (base height minus collapsed
 * height), `invariantSize` is the collapsed height that always remains, and `actualSize` is the
 * shown share of `size` given by `shownRatio`. `mShrinkSize` records the size that shrinks page
 * content, which is zero when the control's visibility state is 3.
 */
package com.yandex.browser.tabs.controls;

public final class WebContentsBrowserControlsManagerImpl$WrapperControlPart {
    public final BrowserControl mControl;

    public int mShrinkSize;

    public int size;

    public int invariantSize;

    public int actualSize;
    public float shownRatio;

    public WebContentsBrowserControlsManagerImpl$WrapperControlPart(BrowserControl browserControl) {
        this.mControl = browserControl;
    }

    /**
     * For example, with size 100 and f = 0.25, actualSize becomes 25. NaN gives 0 but is still
     * stored as the ratio, and a non-positive size always gives 0.
     */
    public final void updateActualSize(float f) {
        if (this.size > 0) {
            if (Float.isNaN(f)) {
                this.actualSize = 0;
            } else {
                this.actualSize = Math.round(((float) this.size) * f);
            }
            this.shownRatio = f;
        } else {
            this.actualSize = 0;
            this.shownRatio = f;
        }
        // Prepare the native resource of the part that is mostly visible.
        BrowserControl browserControl = this.mControl;
        if (f > 0.5f) {
            browserControl.mBasePart.ensureNativeResourceInitialized();
        } else {
            browserControl.mCollapsedPart.ensureNativeResourceInitialized();
        }
    }

    public final boolean updateAndCheckSizeChanged() {
        BrowserControl browserControl = this.mControl;
        int collapsedSize = browserControl.getCollapsedSize();
        int sizeByPart = browserControl.getSizeByPart(browserControl.mBasePart) - collapsedSize;
        // This reads the stored size before it is overwritten below.
        int i = browserControl.mVisibilityState != 3 ? this.size : 0;
        // Returns false only when all three tracked values are unchanged, which lets callers skip
        // redundant work.
        if (this.size == sizeByPart && this.invariantSize == collapsedSize && this.mShrinkSize == i) {
            return false;
        }
        this.invariantSize = collapsedSize;
        this.mShrinkSize = i;
        this.size = sizeByPart;
        // Rescales using the last ratio: a new size of 80 at ratio 0.5 gives 40.
        this.actualSize = Math.round(sizeByPart * this.shownRatio);
        return true;
    }
}
