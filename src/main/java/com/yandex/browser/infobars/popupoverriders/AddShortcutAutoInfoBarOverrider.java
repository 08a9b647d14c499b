package com.yandex.browser.infobars.popupoverriders;

/**
 * Marks an infobar id whose popup is drawn in the neurobrowser style; the class id picks how the
 * layout factory reworks the popup texts and buttons.
 */
public final class AddShortcutAutoInfoBarOverrider {
    public final int $r8$classId;

    public AddShortcutAutoInfoBarOverrider(int classId) {
        this.$r8$classId = classId;
    }
}
