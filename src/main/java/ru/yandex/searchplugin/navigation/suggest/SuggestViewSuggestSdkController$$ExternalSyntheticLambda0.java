package ru.yandex.searchplugin.navigation.suggest;

/**
 * The suggest controller's captured-pair callback. Its readers take the two captured values
 * straight from f$0 and f$1 and run their own bodies: the back-key press (the controller and its
 * rich view), the hide callback (the controller and the closing reason) and the start-activity
 * interceptor (the intent handler and the new-intent observable).
 */
public final class SuggestViewSuggestSdkController$$ExternalSyntheticLambda0 {
    public final int kind;
    public final Object f$0;
    public final Object f$1;

    public SuggestViewSuggestSdkController$$ExternalSyntheticLambda0(int kind, Object f$0, Object f$1) {
        this.kind = kind;
        this.f$0 = f$0;
        this.f$1 = f$1;
    }
}
