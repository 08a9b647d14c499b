/*
 * Strategy for computing a buffer goal; implementations return null when they give none.
 */
package ru.yandex.videoplayer.multiplatform.bgm;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;

public interface BufferGoalRule {
    Double getBufferGoal(DivBenderOmnibox omnibox);
}
