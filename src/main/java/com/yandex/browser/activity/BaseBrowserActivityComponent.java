/*
 * Activity component that also lists the delegates ComponentBasedActivity runs before fragments
 * are restored.
 */
package com.yandex.browser.activity;

import java.util.List;

public interface BaseBrowserActivityComponent extends BrowserActivityComponent {

    List getBeforeFragmentsRestoredDelegates();
}
