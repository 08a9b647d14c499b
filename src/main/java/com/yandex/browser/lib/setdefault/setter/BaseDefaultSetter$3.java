/*
 * Confirm handler for the dialog shown after settings. On a positive click it runs the final step
 * of makeDefault: it moves the shared progress to stage 2 and, only if that succeeds, shows the
 * https toast and starts the browser intent.
 */
package com.yandex.browser.lib.setdefault.setter;

public final class BaseDefaultSetter$3 extends SetDefaultPositiveClickHandler {
    public final BaseDefaultSetter setter;

    public BaseDefaultSetter$3(BaseDefaultSetter baseDefaultSetter) {
        super(baseDefaultSetter, 13);
        this.setter = baseDefaultSetter;
    }

    @Override
    public final void onPositiveClick() {
        BaseDefaultSetter baseDefaultSetter = this.setter;
        if (baseDefaultSetter.mProgress.goToNewStageOrReset(2)) {
            baseDefaultSetter.mToaster.show("https", null);
            SetDefaultLauncher setDefaultLauncher = baseDefaultSetter.mLauncher;
            setDefaultLauncher.mActivity.startActivity(setDefaultLauncher.mIntentFactory.makeBrowserIntent(1, true));
        }
    }
}
