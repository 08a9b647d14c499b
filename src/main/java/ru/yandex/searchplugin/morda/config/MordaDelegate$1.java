/*
 * MordaDelegate whose onResume and onPause both do nothing.
 */
package ru.yandex.searchplugin.morda.config;

public final class MordaDelegate$1 implements MordaDelegate {

    @Override
    public final void onResume() {

    }

    @Override
    public final void onPause() {

    }
}
