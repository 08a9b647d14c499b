/*
 * Satisfies the debug information dependency interface by keeping the DebugInfoUtil given at
 * construction in a public final field for callers to read.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate;

public final class SlothDebugInformationDelegateImpl implements SlothDebugInformationDelegate {
    public final DebugInfoUtil debugInfoUtil;

    public SlothDebugInformationDelegateImpl(DebugInfoUtil debugInfoUtil) {
        this.debugInfoUtil = debugInfoUtil;
    }
}
