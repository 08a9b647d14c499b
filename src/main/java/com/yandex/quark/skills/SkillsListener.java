/*
 * Callback contract for skill dialogs being opened, closed, or having their info updated.
 */
package com.yandex.quark.skills;

import android.net.Uri;

import com.yandex.quark.dialog.DialogId;

public interface SkillsListener {
    void onCloseSkill(DialogId id);

    void onOpenSkill(DialogId id);

    void onSkillInfoUpdated(Uri uri, String str);
}
