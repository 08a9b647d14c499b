/*
 * Back-reference to a SkillStoreBrick, added to the promotion's observer list while that brick is
 * attached.
 */
package ru.yandex.searchplugin.dialog.ui;

public final class SkillStoreBrick$SkillPromotionListener {

    public final SkillStoreBrick skillStoreBrick;

    public SkillStoreBrick$SkillPromotionListener(SkillStoreBrick stateActivity) {
        this.skillStoreBrick = stateActivity;
    }
}
