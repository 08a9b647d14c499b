/*
 * Describes one home-screen shortcut: the Alice assistant, the messenger chat list, or a messenger
 * entry from the four-argument constructor. classId selects the provider path, minimum app
 * version, open action and preference key returned by the overrides.
 */
package com.yandex.alice.shortcut;

import android.content.Context;
import android.os.Bundle;

import com.yandex.alice.icon.AliceAppInfo;
import com.yandex.yazeka.R;

public final class AliceShortcut extends Shortcut {
    /**
     * Set to 0 or 1 by the first constructor and to 2 by the second; each switch sends any value
     * other than 0 or 1 to its default branch.
     */
    public final int classId;

    public AliceShortcut(Context context, int i) {
        // Any i other than 1 takes the Alice title, icon and id; for example, i = 0 gives
        // "alice-shortcut".
        super(
                context,
                i == 1 ? R.string.shortcut_chatlist_title : R.string.shortcut_alice_title,
                i == 1 ? R.drawable.messenger_logo : R.drawable.alice_logo_colored,
                i == 1 ? "chatlist-shortcut" : "alice-shortcut");
        this.classId = i;
        // Only the chat list shortcut tags its extras with a "shortcut" open source.
        if (i == 1) {
            ((Bundle) this.extras).putString("ChatList.OPEN_SOURCE", "shortcut");
        }
    }

    @Override // com.yandex.alice.shortcut.Shortcut
    public final String getExternalProviderPath() {
        switch (this.classId) {
            case 0:
                return "alice";
            case 1:
                return "messenger/chatlist";
            default:
                return "messenger/chatlist";
        }
    }

    @Override // com.yandex.alice.shortcut.Shortcut
    public final int getMinimumSupportedVersionCode(AliceAppInfo aliceAppInfo) {
        switch (this.classId) {
            case 0:
                return aliceAppInfo.mVersionCodeWithAlice;
            case 1:
                return aliceAppInfo.mVersionCodeWithMessenger;
            default:
                return aliceAppInfo.mVersionCodeWithMessenger;
        }
    }

    @Override // com.yandex.alice.shortcut.Shortcut
    public final String getOpenAction() {
        switch (this.classId) {
            case 0:
                return "com.yandex.alicenger.Alice.OPEN";
            case 1:
                return "com.yandex.alicenger.ChatList.OPEN";
            default:
                return "com.yandex.messenger.ChatList.OPEN";
        }
    }

    @Override // com.yandex.alice.shortcut.Shortcut
    public final String getOwnerPackagePrefKey() {
        switch (this.classId) {
            case 0:
                return "ALICE_ICON_OWNER_PACKAGE_KEY";
            case 1:
                return "MESSENGER_CHATLIST_ICON_OWNER_PACKAGE_KEY";
            default:
                return "MESSENGER_ICON_OWNER_PACKAGE_KEY";
        }
    }

    /**
     * Title, icon and id come straight from the caller. classId 2 makes the getters return the
     * messenger open action, the MESSENGER_ICON_OWNER_PACKAGE_KEY key and the chat list path.
     */
    public AliceShortcut(Context context, int i, int i2, String str) {
        super(context, i, i2, str);
        this.classId = 2;
    }
}
