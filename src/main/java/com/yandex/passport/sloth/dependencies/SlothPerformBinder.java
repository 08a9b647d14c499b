/*
 * Maps an integer command id to the external performer that handles it.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.command.JsExternalCommandPerformer;

public interface SlothPerformBinder {
    JsExternalCommandPerformer getPerformerForCommand(int command);
}
