package com.yandex.omnibarmenu;

/**
 * A layout state of the menu; each event may move the menu to another state.
 */
public abstract class OmnibarMenuItems$State {
    public abstract void onCollapsed();

    public abstract void onExpanded();

    public abstract void onRotateToLandscape();

    public abstract void onRotateToOpenFlat();

    public abstract void onRotateToPortrait();
}
