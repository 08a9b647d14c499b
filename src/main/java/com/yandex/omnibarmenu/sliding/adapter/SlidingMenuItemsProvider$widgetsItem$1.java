/*
 * A list entry whose view type is picked by classId, selecting one of the special view holders
 * built in SlidingMenuWithWidgetsAdapter.onCreateViewHolder.
 */
package com.yandex.omnibarmenu.sliding.adapter;

public final class SlidingMenuItemsProvider$widgetsItem$1 extends AdapterItem {
    public final int classId;

    public SlidingMenuItemsProvider$widgetsItem$1(int i) {
        super();
        this.classId = i;
    }

    @Override
    public final int type() {
        // Example: classId 1 gives 13, the horizontal items row; any classId outside 0–2,
        // negatives included, gives 12, the header.
        switch (this.classId) {
            case 0:
                return 10;
            case 1:
                return 13;
            case 2:
                return 11;
            default:
                return 12;
        }
    }
}
