/*
 * Pairs an owning object with an integer kind; the gallery controller stores one with kind 0 as
 * its activity-result entry.
 */
package com.yandex.attachments.chooser;

public final class AttachGalleryController$Callback {
    public final int kind;
    public final Object owner;

    public AttachGalleryController$Callback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
