/*
 * Interface that pushes a Contact array on change, plus a test ping; neither call returns data.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PersonalDataPage extends Interface {

    void onContactsChanged(Contact[] contacts);
    void pingForTest();
}
