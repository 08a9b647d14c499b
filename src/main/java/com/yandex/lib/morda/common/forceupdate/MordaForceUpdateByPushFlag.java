/*
 * A single mutable boolean, false until some other code sets it.
 */
package com.yandex.lib.morda.common.forceupdate;

public final class MordaForceUpdateByPushFlag {
    public boolean shouldForceUpdate;
}
