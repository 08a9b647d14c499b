/*
 * Single-method callback that receives an int result for UpdateContact.
 */
package org.chromium.personal_data.mojom;

public interface PersonalDataPageHandler$UpdateContact_Response {
    void call(int result);
}
