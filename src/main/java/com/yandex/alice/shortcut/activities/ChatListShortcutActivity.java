/*
 * Splash activity that hands its base class an AliceShortcut built from this activity and the int
 * 1; the constructor passes 1 to the base.
 */
package com.yandex.alice.shortcut.activities;

import com.yandex.alice.shortcut.AliceShortcut;
import com.yandex.alice.shortcut.Shortcut;

import ru.yandex.searchlib.splash.BaseSplashActivity;

public class ChatListShortcutActivity extends BaseSplashActivity
{
    public ChatListShortcutActivity()
    {
        super( 1 );
    }

    @Override
    public final Shortcut getShortcut()
    {
        return new AliceShortcut( this, 1 );
    }
}
