package com.yandex.passport.sloth.ui.dependencies;

/**
 * The source of the debug information that the sloth screens may show; callers call no member.
 */
public interface SlothDebugInformationDelegate {
}
