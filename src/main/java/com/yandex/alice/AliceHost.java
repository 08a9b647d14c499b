/*
 * Holds one untyped dependency object, and each helper casts it to a different type. Only the
 * helpers that match the stored object's real type can run without a ClassCastException.
 * INITIAL_PAGE is a shared starting page.
 */
package com.yandex.alice;

import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.alice.storage.DialogPage;

public final class AliceHost implements DialogModelTypeProvider {
    public static final DialogPage INITIAL_PAGE = new DialogPage(0, 25, 1);
    public Object mAliceDependencies;

    public AliceHost() {
    }

    public AliceHost(Object obj) {
        this.mAliceDependencies = obj;
    }

    public DialogModelType getDefaultModelType() {
        // Pro mode in the preferences selects PRO; otherwise the result is BASE.
        if (((DefaultAlicePreferences) this.mAliceDependencies).getAliceProMode()) {
            return DialogModelType.PRO;
        }
        return DialogModelType.BASE;
    }

    @Override // com.yandex.alice.DialogModelTypeProvider
    public DialogModelType getDialogModelType() {
        // Delegates to another host stored as the dependency, and that host must in turn hold
        // preferences.
        return ((AliceHost) this.mAliceDependencies).getDefaultModelType();
    }

    public boolean isAliceId() {
        // Requires the dependency to be a dialog id, and compares its type to the constant by
        // reference.
        return (DialogType) ((DialogId) this.mAliceDependencies).type == DialogType.ALICE;
    }

    public boolean isDedicated() {
        return (DialogType) ((DialogId) this.mAliceDependencies).type == DialogType.DEDICATED;
    }

    public boolean isSkillId() {
        return (DialogType) ((DialogId) this.mAliceDependencies).type == DialogType.SKILL;
    }
}
