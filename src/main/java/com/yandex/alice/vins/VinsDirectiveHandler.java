/*
 * Base class for handlers bound to one directive kind, which is fixed at construction.
 */
package com.yandex.alice.vins;

import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;

public abstract class VinsDirectiveHandler {
    public final VinsDirectiveKind directiveKind;

    public VinsDirectiveHandler(VinsDirectiveKind vinsDirectiveKind) {
        this.directiveKind = vinsDirectiveKind;
    }

    /**
     * The default does nothing; subclasses override it to act on directives.
     */
    public void handle(VinsDirective directive) {

    }
}
