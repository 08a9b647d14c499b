package ru.yandex.searchplugin.dialog.vins;

import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.vins.VinsDirectiveHandler;

/**
 * Accepts a directive of its kind and does nothing with it, so that the directive isn't reported
 * as unknown. kind tells the callers' sites apart and doesn't change the handling.
 */
public final class NoopDirectiveHandler extends VinsDirectiveHandler {
    public final int kind;

    public NoopDirectiveHandler(VinsDirectiveKind directiveKind, int kind) {
        super(directiveKind);
        this.kind = kind;
    }
}
