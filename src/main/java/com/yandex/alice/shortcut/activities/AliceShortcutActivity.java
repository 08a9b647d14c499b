/*
 * Supplies a shortcut that is an AliceShortcut built from this activity with the integer argument
 * 0, and passes 1 to the base activity constructor.
 */
package com.yandex.alice.shortcut.activities;

import com.yandex.alice.shortcut.AliceShortcut;
import com.yandex.alice.shortcut.Shortcut;

public class AliceShortcutActivity extends AliceShortcutBaseActivity
{
    public AliceShortcutActivity()
    {
        super( 1 );
    }

    @Override
    public final Shortcut getShortcut()
    {
        // A new shortcut object is built on every call and nothing is cached.
        return new AliceShortcut( this, 0 );
    }
}
