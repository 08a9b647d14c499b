package ru.yandex.searchplugin.morda.bender.profile;

import com.yandex.browser.base.utils.Observable;

/**
 * Account flags and avatar state. Interested parties listen through Observable.
 */
public interface DivBenderAccountStateProvider extends Observable {

    boolean getHasPlus();

    boolean isChild();

    DivBenderAvatarState getAvatarState();
}
