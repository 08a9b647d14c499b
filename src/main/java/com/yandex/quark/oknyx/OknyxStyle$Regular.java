/*
 * OknyxStyle with no members of its own, shared through one INSTANCE.
 */
package com.yandex.quark.oknyx;

public final class OknyxStyle$Regular implements OknyxStyle {
    public static final OknyxStyle$Regular INSTANCE = new OknyxStyle$Regular();
}
