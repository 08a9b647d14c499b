package com.yandex.attachments.chooser;

/**
 * One on/off mode of the attach grid (click-as-check, selection), shared by the adapter and its
 * tiles and switched by the layout's controllers. The field keeps the name its callers use.
 */
public final class AttachModeProvider {
    public boolean isRtl;

    /** The kind number only told the merged class's roles apart; it is not kept. */
    public AttachModeProvider(int kind, boolean isRtl) {
        this.isRtl = isRtl;
    }
}
