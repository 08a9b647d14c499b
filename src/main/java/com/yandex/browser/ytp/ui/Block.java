/*
 * Defines the fixed tracker actions offered in the popup, each pairing a type code with an icon, a
 * title and a description resource. Constants come in pairs that share a type code and differ in
 * text: INSTANCE and BLOCK_FOREVER use 3, UNBLOCK and UNBLOCK_FOREVER use 2, and both REVOKE
 * constants use 0. The two REVOKE constants also differ in icon.
 */
package com.yandex.browser.ytp.ui;

import com.yandex.yazeka.R;

public final class Block extends TrackerAction {

    public static final Block INSTANCE = new Block(3, R.drawable.bro_ytp_popup_item_forever_blocked_tracker,
            R.string.bro_ytp_popup_tracker_action_block, R.string.bro_ytp_popup_tracker_action_block_description);
    public static final Block BLOCK_FOREVER = new Block(3, R.drawable.bro_ytp_popup_item_forever_blocked_tracker,
            R.string.bro_ytp_popup_tracker_action_block_forever, R.string.bro_ytp_popup_tracker_action_block_forever_description);
    public static final Block REVOKE_BLOCK = new Block(0, R.drawable.bro_ytp_popup_item_allowed_tracker,
            R.string.bro_ytp_popup_tracker_action_revoke_block, R.string.bro_ytp_popup_tracker_action_revoke_block_description);
    public static final Block REVOKE_UNBLOCK = new Block(0, R.drawable.bro_ytp_popup_item_blocked_tracker,
            R.string.bro_ytp_popup_tracker_action_revoke_unblock, R.string.bro_ytp_popup_tracker_action_revoke_unblock_description);
    public static final Block UNBLOCK = new Block(2, R.drawable.bro_ytp_popup_item_allowed_tracker,
            R.string.bro_ytp_popup_tracker_action_unblock, R.string.bro_ytp_popup_tracker_action_unblock_description);
    public static final Block UNBLOCK_FOREVER = new Block(2, R.drawable.bro_ytp_popup_item_allowed_tracker,
            R.string.bro_ytp_popup_tracker_action_unblock_forever, R.string.bro_ytp_popup_tracker_action_unblock_forever_description);

    /**
     * Arguments pass to TrackerAction unchanged and in the same order, so other code can build
     * further combinations.
     */
    public Block(int type, int iconId, int textId, int descriptionId) {
        super(type, iconId, textId, descriptionId);
    }
}
