/*
 * Declares one check that decides from a DefaultStateResult whether making the app default is
 * still needed.
 */
package com.yandex.browser.lib.setdefault.api.state;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;

public interface DefaultStateChecker {
    boolean needToMakeDefault(DefaultStateResult defaultStateResult);
}
