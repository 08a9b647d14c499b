package com.yandex.alice.histories;

import com.yandex.alice.DialogModelType;
import com.yandex.alice.history.core.storage.entities.DialogEntity;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo;
import ru.yandex.alice.protos.api.dialog_history.common.TDialog;

import yads.NoWhenBranch$$ExternalSyntheticLambda0;

/**
 * Converts dialog-history protos into local storage entities and maps protocol modes to dialog
 * model types.
 */
public abstract class HistoryDataConvertersKt {
    /**
     * Each known mode maps one-to-one, except DeepResearch, which maps to DEEP_SEARCH. Any other
     * constant goes to the default branch, which calls m() and then returns null.
     */
    public static final DialogModelType dialogModelType(TAlice2ModeInfo.EMode eMode) {
        switch (eMode) {
            case Undefined: {
                return DialogModelType.UNDEFINED;
            }
            case Base: {
                return DialogModelType.BASE;
            }
            case Pro: {
                return DialogModelType.PRO;
            }
            case External: {
                return DialogModelType.EXTERNAL;
            }
            case Search: {
                return DialogModelType.SEARCH;
            }
            case DeepResearch: {
                return DialogModelType.DEEP_SEARCH;
            }
            default: {
                NoWhenBranch$$ExternalSyntheticLambda0.m();
                return null;
            }
        }
    }

    public static final DialogEntity toDialogEntity(TDialog dialog) {
        String dialogId = dialog.DialogId;
        String title = dialog.Title;
        String subtitle = dialog.Subtitle;
        String logoUrl = dialog.LogoUrl;
        long creationTsMs = dialog.CreationTsMs;
        long lastUpdateTsMs = dialog.LastUpdateTsMs;
        TAlice2ModeInfo tAlice2ModeInfo = dialog.Alice2Settings;
        TAlice2ModeInfo.EMode eMode = tAlice2ModeInfo != null ? tAlice2ModeInfo.Mode : null;
        // A missing Alice2Settings message or a missing mode gives id 0 without any lookup.
        int dialogModelType = eMode != null ? dialogModelType(eMode).id : 0;
        // Every converted dialog gets the literal 3 and an empty final string; only the other
        // fields come from the proto.
        return new DialogEntity(dialogId, 3, title, subtitle, logoUrl, creationTsMs, lastUpdateTsMs, dialogModelType, "");
    }
}
