/*
 * Lists tutorial presets, and toStringEnumValue returns each constant's exact name, so a stored
 * preset value must match that name case for case.
 */
package com.yandex.browser.config;

public enum DivStoriesTutorialFeature$DivTutorialPreset implements StringToEnumMapping {
    BRO2_NEURO_STORIES_V4,
    BRO_ECOM_STORIES,
    BRO_ECOM_STORIES_SHORT,
    BRO_ALICE_AI,
    SEARCHAPP_WITH_ALICE_STORIES,
    SEARCHAPP_WITH_ALICE_STORIES_V2,
    SEARCHAPP_YAZEKA_ONBOARDING,
    SEARCHAPP_ALICE_HOMEWORK;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
