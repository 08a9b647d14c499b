/*
 * Single-method callback that receives an int result for CreateContact.
 */
package org.chromium.personal_data.mojom;

public interface PersonalDataPageHandler$CreateContact_Response {
    void call(int result);
}
