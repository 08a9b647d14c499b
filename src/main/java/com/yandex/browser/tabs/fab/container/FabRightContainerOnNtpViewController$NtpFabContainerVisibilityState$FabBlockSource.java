/*
 * Block sources that can keep the NTP fab container hidden.
 */
package com.yandex.browser.tabs.fab.container;

public enum FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource {
  NTP_CLOSED, FULLSCREEN, WELCOME_SCREEN, ALICE_CLOUD
}
