package ru.yandex.searchplugin.settings;

import javax.inject.Provider;

import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;

/**
 * Works out once whether the assistant dialog is enabled: it is off in the countries that get
 * the choice screen, as the spotter setting is.
 */
final class DialogEnabledProvider implements Provider<Boolean> {
    private final Provider<?> mChoiceScreenFlagOverrides;

    DialogEnabledProvider(Provider<?> choiceScreenFlagOverrides) {
        mChoiceScreenFlagOverrides = choiceScreenFlagOverrides;
    }

    @Override
    public Boolean get() {
        return !((ChoiceScreenFlagOverrides) mChoiceScreenFlagOverrides.get()).isChoiceScreenCountry();
    }
}
