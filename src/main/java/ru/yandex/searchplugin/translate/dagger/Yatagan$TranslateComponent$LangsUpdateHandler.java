package ru.yandex.searchplugin.translate.dagger;

import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler;

/**
 * Hands the translate dialog's language choice to the translate event dispatcher. Moved out of
 * ru.yandex.video.player.provider.DrmTypeProvider (its Object constructor used as a
 * TranslateDialogResultHandler, created only by Yatagan$TranslateComponent), body unchanged.
 */
public final class Yatagan$TranslateComponent$LangsUpdateHandler implements TranslateDialogResultHandler {
    public final Object statefulProvider;

    public Yatagan$TranslateComponent$LangsUpdateHandler(Object obj) {
        this.statefulProvider = obj;
    }

    @Override
    public void handleLangsUpdate(String str, String str2) {
        ((AccountUserInfo) this.statefulProvider).dispatchLangsUpdated(str, str2);
    }
}
