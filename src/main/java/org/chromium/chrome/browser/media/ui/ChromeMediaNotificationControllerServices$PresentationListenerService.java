/*
 * Declares an abstract SplitCompatService subclass that adds no members of its own.
 */
package org.chromium.chrome.browser.media.ui;

import org.chromium.chrome.browser.base.SplitCompatService;

public abstract class ChromeMediaNotificationControllerServices$PresentationListenerService
        extends SplitCompatService {}
