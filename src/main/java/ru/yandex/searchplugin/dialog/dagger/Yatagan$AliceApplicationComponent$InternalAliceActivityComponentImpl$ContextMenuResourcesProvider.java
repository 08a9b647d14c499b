package ru.yandex.searchplugin.dialog.dagger;

/**
 * The Alice activity's context-menu resources provider, cached by the activity component and
 * handed to Alice2PopupWindowFactory; no file calls a member of it. It was kind 8 of the merged
 * com.yandex.browser.base.PopupState, none of whose members that kind used.
 */
public final class Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl$ContextMenuResourcesProvider {
}
