/*
 * Contributes nothing beyond Flag; the sole constructor passes requestCode, callback and token
 * through to super.
 */
package com.yandex.quark.notes.sync.internal.storage.converter;

import com.yandex.xplat.xflags.Flag;

public final class SubtasksConverter extends Flag{
    public SubtasksConverter(int requestCode, Object callback, Object token) {
        super(requestCode, callback, token);
    }
}
