/*
 * Callback that receives an int result together with one Contact.
 */
package org.chromium.personal_data.mojom;

public interface PersonalDataPageHandler$GetContact_Response {
    void call(int result, Contact contact);
}
