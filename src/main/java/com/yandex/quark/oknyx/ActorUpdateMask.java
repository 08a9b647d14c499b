package com.yandex.quark.oknyx;

/**
 * Which properties of an animated oknyx object the last actors changed, so the view redraws or
 * rebuilds only what changed.
 */
public final class ActorUpdateMask {
    public boolean changed;
    public boolean dirty;
    public boolean sizeChanged;
    public boolean sizeUpdated;
    public boolean pathChanged;
    public boolean pathDataChanged;
}
