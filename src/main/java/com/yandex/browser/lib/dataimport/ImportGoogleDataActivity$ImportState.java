package com.yandex.browser.lib.dataimport;

/**
 * The import flow's state object (was PopupState's kind 27): handed to the interactor, the tab
 * offsets controller and the view controller, none of which reads a member of it.
 */
public final class ImportGoogleDataActivity$ImportState {
}
