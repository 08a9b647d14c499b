package ru.yandex.searchplugin.lib.ntp.bottombar;

import android.widget.FrameLayout;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonViewHolder;

/**
 * The profile button's role of the merged io.noties.markwon.MarkwonVisitorImpl: the toolbar's
 * profile container with its regular and incognito button holders, and the holder bound now. The
 * field names are the ones the toolbar reads.
 */
public final class ProfileButtonViewController {
    /** The profile container; the toolbar sets its click listener and content description. */
    public final FrameLayout configuration;
    /** The profile container, as getProfileButton returns it. */
    public final FrameLayout nodes;
    /** The holder shown outside incognito. */
    public final ButtonViewHolder renderProps;
    /** The holder shown in incognito. */
    public final ButtonViewHolder builder;
    /** The holder bound now; the regular one until the toolbar switches. */
    public ButtonViewHolder blockHandler;

    public ProfileButtonViewController(FrameLayout container, ButtonViewHolder regularHolder, ButtonViewHolder incognitoHolder) {
        this.configuration = container;
        this.nodes = container;
        this.renderProps = regularHolder;
        this.builder = incognitoHolder;
        this.blockHandler = regularHolder;
    }
}
