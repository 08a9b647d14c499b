/*
 * Callback that receives an int result together with a Contact array.
 */
package org.chromium.personal_data.mojom;

public interface PersonalDataPageHandler$GetContacts_Response {
    void call(int result, Contact[] contacts);
}
