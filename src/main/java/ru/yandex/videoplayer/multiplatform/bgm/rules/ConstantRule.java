/*
 * Returns the same buffer goal on every call, ignoring the DivBenderOmnibox argument.
 */
package ru.yandex.videoplayer.multiplatform.bgm.rules;

import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.videoplayer.multiplatform.bgm.BufferGoalRule;

public final class ConstantRule implements BufferGoalRule {
    /**
     * Set once in the constructor with no range check, so negative or NaN values pass through
     * unchanged.
     */
    public final double bufferGoal;

    public ConstantRule(double bufferGoal) {
        this.bufferGoal = bufferGoal;
    }

    @Override // ru.yandex.videoplayer.multiplatform.bgm.BufferGoalRule
    public final Double getBufferGoal(DivBenderOmnibox divBenderOmnibox) {
        return Double.valueOf(this.bufferGoal);
    }
}
