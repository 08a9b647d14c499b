/*
 * Builder contract whose build call yields a FullDaggerStandaloneTabComponent.
 */
package com.yandex.browser.tabs.components.tab.di;

public interface StandaloneTabComponent$Builder {
    FullDaggerStandaloneTabComponent build();
}
