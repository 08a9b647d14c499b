/*
 * Holds three strings whose meaning depends on classId. They can be an SMS read from a scanned
 * barcode (phone number, message and URI). They can be the running device's manufacturer, model
 * and lowercased incremental build. Or they can be a record parsed from and written back to JSON
 * under the keys t, v1 and v2. The SMS getters return the three fields in turn, so they only make
 * sense for the SMS form, while matchesWithJson compares the device form against a JSON filter and
 * writeToJSON serialises the JSON form. Every field is final and set once by the chosen
 * constructor.
 */
package ru.yandex.json;

import NAlice.NAliceApi.StringHelper;

import android.os.Build;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;
import com.yandex.qrscanner.model.QrDataModel$Sms;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.yandex.alicekit.core.json.ParsingErrorLogger;

public final class Home$UserInfo implements QrDataModel$Sms, JSONSerializable {

    // Selects which kind of record this instance holds (SMS, device, JSON entry).
    public final int classId;
    /**
     * Phone number, device manufacturer or the t value, depending on classId; only the JSON form
     * can leave it null.
     */
    public final String firstName;
    public final String lastName;
    public final String email;

    /**
     * Sets classId 2; when the barcode has no SMS part, the body stays null and the URI is still
     * built from an empty number.
     */
    public Home$UserInfo(Barcode barcode) {
        this.classId = 2;
        Barcode.Sms sms = barcode.getSms();
        String missing = null;
        String description = sms != null ? sms.getPhoneNumber() : null;
        // A missing SMS phone number becomes "", so firstName is never null for an SMS.
        this.firstName = description == null ? "" : description;
        this.lastName = sms != null ? sms.getMessage() : missing;
        // The URI is assembled from the "sms:" prefix, the number, "?body=" and the message, which
        // may be null and is handed over as is.
        this.email = ZoomStateImpl$$ExternalSyntheticOutline0.m("sms:", this.firstName, "?body=", this.lastName);
        barcode.getDisplayValue();
    }

    /**
     * Sets classId 1 from android.os.Build; each null value becomes "" so that matchesWithJson can
     * call equalsIgnoreCase on these fields.
     */
    public Home$UserInfo() {
        this.classId = 1;
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        this.firstName = manufacturer;
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        this.lastName = model;
        String incremental = Build.VERSION.INCREMENTAL;
        // Lowercased with Locale.US so that the contains check in matchesWithJson, which
        // lowercases its input the same way, ignores case whatever the device locale is.
        this.email = (incremental != null ? incremental : "").toLowerCase(Locale.US);
    }

    /**
     * Stores the values unchanged; the caller's classId decides how toString formats them.
     */
    public Home$UserInfo(String firstName, String lastName, String email, int classId) {
        this.classId = classId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /**
     * Parses the classId 5 form: t and v2 are optional, while v1 is required and must be
     * non-empty.
     */
    public Home$UserInfo(JSONObject object, ParsingErrorLogger errorLogger) {
        this.classId = 5;
        String t;
        try {
            if (false) {
                throw (JSONException) null;
            }
            t = LeftSheetDelegateApp.readString("t", object);
            // An empty t counts as absent, so firstName ends up either null or at least one
            // character long.
            if (t != null && t.length() < 1) {
                t = null;
            }
        } catch (JSONException e) {
            errorLogger.logError(e);
            t = null;
        }
        this.firstName = t;
        String v1 = LeftSheetDelegateApp.readNonNullString("v1", object);
        // An empty v1 stops construction, so no object is created.
        if (v1.length() < 1) {
            JsonConditions.m("v1 does not meet condition v1.length() >= 1");
            throw null;
        }
        this.lastName = v1;
        String v2 = null;
        try {
            if (false) {
                throw (JSONException) null;
            }
            String value = LeftSheetDelegateApp.readString("v2", object);
            // An empty v2 is never copied, which leaves v2 at its initial null, the same outcome
            // as an empty t.
            if (value == null || value.length() >= 1) {
                v2 = value;
            }
        } catch (JSONException e) {
            // A read failure is logged and v2 stays null; construction carries on.
            errorLogger.logError(e);
        }
        this.email = v2;
    }

    @Override
    public final String getBody() {
        return this.lastName;
    }

    @Override
    public final String getPhoneNumber() {
        return this.firstName;
    }

    @Override
    public final String getUri() {
        return this.email;
    }

    /** Like the other SMS payload (QrSmsData), an SMS carries no description. */
    @Override
    public final String getDescription() {
        return null;
    }

    /**
     * Returns true when the manufacturer matches ignoring case and each non-empty filter field
     * also matches. For example, {"manufacturer":"Google","version.incremental":"ABC"} matches
     * firstName "google" with email "xabcx": the model check is skipped and "abc" is contained in
     * the email.
     */
    public final boolean matchesWithJson(JSONObject object) {
        try {
            // getString throws when "manufacturer" is missing, and the catch turns that into
            // false; optString gives "" for an absent model or incremental, which turns those
            // checks off.
            String manufacturer = object.getString("manufacturer");
            String model = object.optString("model");
            String incremental = object.optString("version.incremental");
            if (!this.firstName.equalsIgnoreCase(manufacturer)) {
                return false;
            }
            if (!model.isEmpty() && !this.lastName.equalsIgnoreCase(model)) {
                return false;
            }
            if (!incremental.isEmpty()) {
                return this.email.contains(incremental.toLowerCase(Locale.US));
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public final String toString() {
        // Only ids 1 and 5 get custom text; id 2 and any other id fall back to Object.toString.
        switch (this.classId) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("Device{manufacturer='");
                sb.append(this.firstName);
                sb.append("' model='");
                sb.append(this.lastName);
                sb.append("' version.incremental='");
                return StringHelper.appendSuffix(sb, this.email, "'}");
            case 5:
                StringBuilder builder = new StringBuilder();
                DivAction$$ExternalSyntheticOutline0.m(builder, "t", "=", this.firstName, "; ");
                DivAction$$ExternalSyntheticOutline0.m(builder, "v1", "=", this.lastName, "; ");
                builder.append("v2");
                builder.append("=");
                builder.append(this.email);
                builder.append("; ");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final JSONObject writeToJSON() {
        // Uses the same keys as the JSON constructor, so the output parses back; t and v2 are left
        // out when null, while v1 is always written.
        JSONObject object = new JSONObject();
        String t = this.firstName;
        if (t != null) {
            LeftSheetDelegateApp.write(object, "t", t);
        }
        LeftSheetDelegateApp.write(object, "v1", this.lastName);
        String v2 = this.email;
        if (v2 != null) {
            LeftSheetDelegateApp.write(object, "v2", v2);
        }
        return object;
    }
}
