package com.yandex.browser.lib.setdefault.setter;

// Opens the settings for the given package once the dialog is confirmed
public final class BaseDefaultSetter$2 extends SetDefaultPositiveClickHandler {
    public final String packageName;
    public final BaseDefaultSetter setter;

    public BaseDefaultSetter$2(BaseDefaultSetter baseDefaultSetter, String str) {
        super(baseDefaultSetter, 13);
        this.packageName = str;
        this.setter = baseDefaultSetter;
    }

    @Override
    public final void onPositiveClick() {
        // Moves the flow to stage 1. If another browser is still the default on the next
        // makeDefault, the progress is reset.
        this.setter.launchSettings(this.packageName);
    }
}
