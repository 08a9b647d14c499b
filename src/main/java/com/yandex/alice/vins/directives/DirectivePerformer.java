/*
 * Contract for acting on VinsDirective objects, taking either one directive or a whole list.
 */
package com.yandex.alice.vins.directives;

import com.yandex.alice.model.VinsDirective;

import java.util.List;

public interface DirectivePerformer {

    void handleDirective(final VinsDirective directive);

    void handleDirectives(final List<VinsDirective> directives);
}
