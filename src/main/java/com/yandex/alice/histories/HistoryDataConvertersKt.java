/*
 * Converts dialog-history data between the protobuf TDialog, the stored DialogEntity and the
 * AliceDialogInfo model. toDialogEntity copies the proto fields and turns the Alice 2 mode into a
 * numeric id through dialogModelType. fromDialogEntity reverses this by searching DialogType and
 * DialogModelType for constants whose id matches the stored value. The model-type id is the shared
 * key, so ids written by toDialogEntity must match the enum ids read back.
 */
package com.yandex.alice.histories;

import com.yandex.alice.DialogModelType;
import com.yandex.alice.DialogType;
import com.yandex.alice.history.core.storage.entities.DialogEntity;
import com.yandex.alice.model.AliceDialogInfo;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2ModeInfo;
import ru.yandex.alice.protos.api.dialog_history.common.TDialog;

import yads.NoWhenBranch$$ExternalSyntheticLambda0;

public abstract class HistoryDataConvertersKt {
    public static final DialogModelType dialogModelType(TAlice2ModeInfo.EMode eMode) {
        // eMode must be non-null, because a switch on a null enum throws NullPointerException. Any
        // value outside the six cases reaches the default branch, which calls m() and returns null
        // if that call returns.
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
                // This is the one case whose names differ: DeepResearch maps to DEEP_SEARCH.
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
        // When the settings are missing or the mode is null, the model id is 0 and dialogModelType
        // is never called, so its switch cannot throw on null.
        TAlice2ModeInfo.EMode eMode = tAlice2ModeInfo != null ? tAlice2ModeInfo.Mode : null;
        int dialogModelType = eMode != null ? dialogModelType(eMode).id : 0;
        // Every dialog converted here is stored with type 3 and an empty string as the last
        // argument.
        return new DialogEntity(dialogId, 3, title, subtitle, logoUrl, creationTsMs, lastUpdateTsMs, dialogModelType, "");
    }

    /**
     * Only what the entity stores is filled; image, url, menu, styles and ad block take their
     * defaults. An unknown type id leaves the dialog type null.
     */
    public static final AliceDialogInfo fromDialogEntity(DialogEntity entity) {
        DialogType dialogType = null;
        // The scan has no break, so if two constants share an id the last one wins. No match
        // leaves dialogType null.
        for (DialogType type : DialogType.values()) {
            if (type.id == entity.getType()) {
                dialogType = type;
            }
        }
        // Unlike the dialog type, an unmatched model id falls back to UNDEFINED instead of null.
        DialogModelType modelType = DialogModelType.UNDEFINED;
        for (DialogModelType type : DialogModelType.values()) {
            if (type.id == entity.getModelType()) {
                modelType = type;
            }
        }
        return new AliceDialogInfo(dialogType, entity.getId(), entity.getTitle(), null, null, null, null, null,
                entity.getJson(), null, entity.getSubtitle(), entity.getLogoUrl(), entity.getCreationTime(), modelType, 0x2F8);
    }
}
