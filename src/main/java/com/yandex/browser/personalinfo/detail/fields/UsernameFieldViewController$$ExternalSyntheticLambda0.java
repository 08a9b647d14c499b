/*
 * Handles username field actions for a CompanyFieldViewController whose company field holds a
 * Username. classId 0 stores the string argument as the name; any other classId copies the current
 * name through controller.onCopyClicked.
 */
package com.yandex.browser.personalinfo.detail.fields;

import com.yandex.browser.personalinfo.models.Username;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class UsernameFieldViewController$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ CompanyFieldViewController fieldController;

    public /* synthetic */ UsernameFieldViewController$$ExternalSyntheticLambda0(CompanyFieldViewController companyFieldViewController, int i) {
        this.classId = i;
        this.fieldController = companyFieldViewController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ((Username) this.fieldController.company).setName((String) obj);
                return Unit.INSTANCE;
            // The argument is not used; the name is read when invoke runs, so earlier edits are
            // picked up.
            default:
                this.fieldController.controller.onCopyClicked(((Username) this.fieldController.company).getName());
                return Unit.INSTANCE;
        }
    }
}
