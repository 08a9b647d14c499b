/*
 * Computes where a context-menu popup sits relative to an anchor view, choosing one of three
 * placements by the classId passed to the constructor. For classId 0 and 1 the vertical offset is
 * a fixed dimension, negated when the second view's height minus the anchor rect's bottom leaves
 * less than the popup height plus that offset. Their horizontal offset comes from the rect width
 * minus the popup width. Any other classId has no vertical offset and a negated toolbar offset
 * horizontally. The anchor and the second view come from the superclass fields name and
 * defaultValue, cast back to View.
 */
package com.yandex.alice.contextmenu.popup;

import android.content.res.Resources;
import android.view.View;

import com.yandex.yazeka.R;

public final class ContextMenuSource$User extends ContextMenuSource {
    public final int $r8$classId;

    public ContextMenuSource$User(final View name, final View defaultValue, final int classId) {
        super(11, name, defaultValue);
        this.$r8$classId = classId;
    }

    @Override
    public int yOffset(final int contentHeight) {
        switch (this.$r8$classId) {
            case 0:
                final View anchorView = (View) this.name;
                final Resources resources = anchorView.getResources();
                final int verticalOffsetFromMessage = resources.getDimensionPixelSize(R.dimen.alice_context_menu_vertical_offset_from_message);
                final View windowView = (View) this.defaultValue;

                // Example with offset 16 and popup height 80: window height 1000 and rect bottom
                // 900 leave 100, which is not below 96, giving +16; a bottom of 920 leaves 80,
                // giving -16.
                return (windowView.getHeight() - this.getRect().bottom < contentHeight + verticalOffsetFromMessage) ? -verticalOffsetFromMessage : verticalOffsetFromMessage;
            case 1:
                final View message = (View) this.name;
                final Resources resources2 = message.getResources();
                final int verticalOffsetFromMessage2 = resources2.getDimensionPixelSize(R.dimen.alice_context_menu_vertical_offset_from_message);
                final View windowView2 = (View) this.defaultValue;

                // Same rule as case 0; the two cases differ only in xOffset.
                return (windowView2.getHeight() - this.getRect().bottom < contentHeight + verticalOffsetFromMessage2) ? -verticalOffsetFromMessage2 : verticalOffsetFromMessage2;
            default:
                return 0;
        }
    }

    @Override
    public int xOffset(final int contentWidth) {
        switch (this.$r8$classId) {
            case 0:
                // Example: rect width 300 and popup width 200 give 100; a popup wider than the
                // rect gives a negative value.
                return this.getRect().width() - contentWidth;
            case 1:
                // A popup wider than the rect gets half the rect width instead of a negative
                // value; for example, rect 120 and popup 200 give 60.
                return (this.getRect().width() < contentWidth) ? this.getRect().width() / 2 : this.getRect().width() - contentWidth;
            default:
                // Negated so the popup shifts the other way by the toolbar offset dimension.
                return -((View) this.name).getResources().getDimensionPixelSize(R.dimen.alice_context_menu_horizontal_offset_from_toolbar);
        }
    }

    @Override
    public int getGravity() {
        switch (this.$r8$classId) {
            case 0:
            case 1:
                return 8388659;
            default:
                return 8388693;
        }
    }
}
