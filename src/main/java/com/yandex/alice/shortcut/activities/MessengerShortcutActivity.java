/*
 * Builds a shortcut from a chat-list title string resource, a messenger logo drawable and the
 * identifier "messenger-shortcut", then tags its extras with an open-source value before handing
 * it out.
 */
package com.yandex.alice.shortcut.activities;

import android.os.Bundle;

import com.yandex.alice.shortcut.AliceShortcut;
import com.yandex.alice.shortcut.Shortcut;
import com.yandex.alice.ui.R;

public class MessengerShortcutActivity extends AliceShortcutBaseActivity
{
    public MessengerShortcutActivity()
    {
        super( 1 );
    }

    @Override
    public final Shortcut getShortcut()
    {
        // Unlike the two sibling activities, this uses the constructor that takes a title
        // resource, an icon resource and an identifier string.
        Shortcut shortcut = new AliceShortcut(
                this,
                R.string.shortcut_chatlist_title,
                R.drawable.messenger_logo_new,
                "messenger-shortcut"
        );

        ((Bundle) shortcut.extras).putString( "ChatList.OPEN_SOURCE", "shortcut" );
        // Extras is cast to Bundle before the write, so it must hold a Bundle or the cast throws.
        return shortcut;
    }
}
