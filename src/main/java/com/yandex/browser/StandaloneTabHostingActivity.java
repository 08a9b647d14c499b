/*
 * Contract for an activity that can expose itself as an Activity and supply a builder for a
 * standalone tab component.
 */
package com.yandex.browser;

import android.app.Activity;

import com.yandex.browser.tabs.components.tab.di.StandaloneTabComponent$Builder;

public interface StandaloneTabHostingActivity {

    Activity asActivity();

    StandaloneTabComponent$Builder getStandaloneTabComponentBuilder();

}
