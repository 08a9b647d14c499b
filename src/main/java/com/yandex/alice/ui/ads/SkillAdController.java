/*
 * Contract for an in-skill ad that is shown for a string argument and can be hidden.
 */
package com.yandex.alice.ui.ads;

public interface SkillAdController {
    void hide();

    void show(String str);
}
