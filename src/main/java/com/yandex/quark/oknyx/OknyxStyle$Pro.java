/*
 * OknyxStyle with no members of its own, shared through one INSTANCE.
 */
package com.yandex.quark.oknyx;

public final class OknyxStyle$Pro implements OknyxStyle {
    public static final OknyxStyle$Pro INSTANCE = new OknyxStyle$Pro();
}
