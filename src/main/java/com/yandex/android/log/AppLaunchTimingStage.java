/*
 * Launch stages whose timing is logged, each mapped to the event name string kept in mStageName.
 * LogsProvider.logAppLaunchTimingEvent takes one of these values.
 */
package com.yandex.android.log;

public enum AppLaunchTimingStage {
    APPLICATION_INIT("App.Init"),
    APPLICATION_ON_CREATE_STARTED("App.OnCreateStart"),
    APPLICATION_ON_CREATE_METRIKA_WAIT_START("App.OnCreateMetrikaWaitStart"),
    APPLICATION_ON_CREATE_METRIKA_WAIT_FINISH("App.OnCreateMetrikaWaitFinish"),
    APPLICATION_ON_CREATE_FINISHED("App.OnCreateFinish"),
    MAIN_ACTIVITY_ON_CREATE_STARTED("MainActivity.OnCreateStarted"),
    MAIN_ACTIVITY_ON_CREATE_FINISHED("MainActivity.OnCreateFinished"),
    MAIN_ACTIVITY_ON_START_STARTED("MainActivity.OnStartStarted"),
    MORDA_FRAGMENT_ON_CREATE_STARTED("Morda.OnCreateStarted"),
    MORDA_FRAGMENT_ON_RESUME_STARTED("Morda.OnResumeStarted"),
    /**
     * The services panel stage name extends this stage's name with one more dotted segment.
     */
    MORDA_FRAGMENT_BENDER_IS_SHOWN("Morda.Bender"),
    MORDA_FRAGMENT_BENDER_SERVICES_NAVIGATION_PANEL_LOADED("Morda.Bender.ServicesNavigationPanel"),
    MORDA_SPINNER_IS_DONE("Morda.Spinner"),
    /**
     * The names do not follow the constant names: this stage is "Morda.Cards.Show", while the
     * first-card stage below is plain "Morda.Cards".
     */
    MORDA_FRAGMENT_CARD_IS_SHOWN("Morda.Cards.Show"),
    MORDA_FRAGMENT_FIRST_CARD_IS_SHOWN("Morda.Cards"),
    MORDA_WAS_LEFT("Morda.WasLeft"),
    MAIN_ACTIVITY_WAS_LEFT("MainActivity.WasLeft"),
    MULTIMORDA_VERTICAL_IS_LOADED("Morda.VerticalIsLoaded"),
    SEARCH_MAIN_FRAGMENT_ON_CREATE_STARTED("Search.OnCreateStarted"),
    SEARCH_MAIN_FRAGMENT_ON_CREATE_VIEW_STARTED("Search.OnCreateViewStarted"),
    SEARCH_MAIN_FRAGMENT_ON_RESUME_STARTED("Search.OnResumeStarted"),
    SEARCH_MAIN_FRAGMENT_OMNIBOX_SHOWN("Search.Omnibox"),
    SUGGEST_VIEW_IS_SHOWN("SuggestView.Show"),
    ALICE_ACTIVITY_ON_RESUME("AliceActivity.OnResume"),
    ALICE_ACTIVITY_DRAW("AliceActivity.Draw"),
    ALICE_RECOGNITION_STARTED("AliceActivity.RecognitionStart");

    /**
     * Event names share screen prefixes such as Morda., Search. and AliceActivity., so stages of
     * one screen can be grouped by prefix.
     */
    public final String mStageName;

    /**
     * Enum constructors are always private, so the keyword changes nothing. Inserting a constant
     * anywhere but the end shifts the ordinal() of every later one.
     */
    private AppLaunchTimingStage(String stageName) {
        this.mStageName = stageName;
    }
}
