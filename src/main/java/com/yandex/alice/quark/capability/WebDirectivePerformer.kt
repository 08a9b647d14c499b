/*
 * Adapts VinsDirective objects to a three-argument callback that takes type, name and payload
 * text. Batches are passed on one directive at a time, in list order.
 */
package com.yandex.alice.quark.capability

import com.yandex.alice.model.VinsDirective
import com.yandex.alice.vins.directives.DirectivePerformer

class WebDirectivePerformer(val handler: ((String, String, String?) -> Unit)) : DirectivePerformer {
    override fun handleDirective(directive: VinsDirective) {
        // A missing payload reaches the handler as null.
        val payload = directive.mPayload?.toString()
        handler(directive.mType, directive.mName, payload)
    }

    override fun handleDirectives(directives: List<VinsDirective>) {
        for(directive in directives) {
            handleDirective(directive)
        }
    }

}
