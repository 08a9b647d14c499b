/*
 * Supplies an AliceShortcut built from this activity with argument 1 and passes 1 to the base
 * constructor.
 */
package com.yandex.alice.shortcut.activities;

import com.yandex.alice.shortcut.AliceShortcut;
import com.yandex.alice.shortcut.Shortcut;

public class ChatListShortcutActivity extends AliceShortcutBaseActivity
{
    public ChatListShortcutActivity()
    {
        super( 1 );
    }

    @Override
    public final Shortcut getShortcut()
    {
        // This argument is the only difference from AliceShortcutActivity, which passes 0.
        return new AliceShortcut( this, 1 );
    }
}
