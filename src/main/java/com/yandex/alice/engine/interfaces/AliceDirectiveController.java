/*
 * Contract to store a pending Div2 action and to send a VINS directive.
 */
package com.yandex.alice.engine.interfaces;

import com.yandex.alice.model.Div2Content;
import com.yandex.alice.model.VinsDirective;

public interface AliceDirectiveController {

    void setPendingAction(Div2Content pendingAction);

    void sendDirective(VinsDirective directive);
}
