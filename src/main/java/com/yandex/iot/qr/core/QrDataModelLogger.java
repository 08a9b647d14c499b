/*
 * Converts a scanned QrDataModel into a flat JSONObject for logging. toJson writes the common
 * fields first, then one nested object per optional part: contact, event, email, location, isbn,
 * product, sms, phoneNumber, text, url, vin and wifi. element turns list-valued fields into single
 * strings. A null string, list or section is written as the literal text "null" rather than left
 * out, so each top-level key is present in every returned object. The output holds no JSON arrays,
 * because lists become their toString text.
 */
package com.yandex.iot.qr.core;

import com.yandex.qrscanner.model.QrDataModel;
import com.yandex.qrscanner.model.QrDataModel$Contact;
import com.yandex.qrscanner.model.QrDataModel$Email;
import com.yandex.qrscanner.model.QrDataModel$Event;
import com.yandex.qrscanner.model.QrDataModel$Isbn;
import com.yandex.qrscanner.model.QrDataModel$Location;
import com.yandex.qrscanner.model.QrDataModel$PhoneNumber;
import com.yandex.qrscanner.model.QrDataModel$Product;
import com.yandex.qrscanner.model.QrDataModel$Sms;
import com.yandex.qrscanner.model.QrDataModel$Text;
import com.yandex.qrscanner.model.QrDataModel$Url;
import com.yandex.qrscanner.model.QrDataModel$Wifi;
import com.yandex.xplat.payment.sdk.Payer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class QrDataModelLogger {
    /**
     * Writes a list field as one string under key, not as a JSON array. For a list holding "a" and
     * "b", a standard List gives "[a, b]", and a null list gives "null". The target object is
     * changed in place and nothing is returned.
     */
    public static void element(String key, List<?> list, JSONObject json) throws JSONException {
        String value;
        // The assignment inside the condition runs only when list is non-null, because ||
        // short-circuits, so toString is never called on a null list.
        if (list == null || (value = list.toString()) == null) {
            value = "null";
        }
        json.put(key, value);
    }

    /**
     * Builds a fresh object on each call and fills it in a fixed order. put can throw
     * JSONException, which is not caught here, so the caller gets either a complete object or the
     * exception.
     */
    public static JSONObject toJson(QrDataModel dataModel) throws JSONException {
        JSONObject json = new JSONObject();
        // cornerPoints, qrType and barcodeType are stored as their toString text, so the JSON
        // carries their readable form rather than nested structure.
        String cornerPoints = dataModel.getCornerPoints().toString();
        if (cornerPoints == null) {
            cornerPoints = "null";
        }
        json.put("cornerPoints", cornerPoints);
        String qrType = dataModel.getQrType().toString();
        if (qrType == null) {
            qrType = "null";
        }
        json.put("qrType", qrType);
        String barcodeType = dataModel.getBarcodeType().toString();
        if (barcodeType == null) {
            barcodeType = "null";
        }
        json.put("barcodeType", barcodeType);
        // Each optional part follows the same pattern. A nested object is built only when the
        // model has that part, and then either the object or the string "null" is put under the
        // section key.
        QrDataModel$Contact contact = dataModel.getContact();
        JSONObject contactJson = null;
        if (contact != null) {
            contactJson = new JSONObject();
            element("names", contact.getNames(), contactJson);
            element("phoneNumbers", contact.getPhoneNumbers(), contactJson);
            element("emails", contact.getEmails(), contactJson);
            element("addresses", contact.getAddresses(), contactJson);
            String instantMessenger = contact.getInstantMessenger();
            if (instantMessenger == null) {
                instantMessenger = "null";
            }
            contactJson.put("instantMessenger", instantMessenger);
            String contactUrl = contact.getUrl();
            if (contactUrl == null) {
                contactUrl = "null";
            }
            contactJson.put("url", contactUrl);
            // String.valueOf turns a null geo into "null" and any other value into its toString
            // text, matching the fallback used for the plain strings.
            contactJson.put("geo", String.valueOf(contact.getGeo()));
            String organization = contact.getOrganization();
            if (organization == null) {
                organization = "null";
            }
            contactJson.put("organization", organization);
            String contactTitle = contact.getTitle();
            if (contactTitle == null) {
                contactTitle = "null";
            }
            contactJson.put("title", contactTitle);
            String note = contact.getNote();
            if (note == null) {
                note = "null";
            }
            contactJson.put("note", note);
        }
        // An absent contact is stored as the string "null", not JSONObject.NULL, so readers detect
        // a missing section by that text.
        json.put("contact", contactJson != null ? contactJson : "null");
        QrDataModel$Event event = dataModel.getEvent();
        JSONObject eventJson = null;
        if (event != null) {
            eventJson = new JSONObject();
            String summary = event.getSummary();
            if (summary == null) {
                summary = "null";
            }
            eventJson.put("summary", summary);
            String organizer = event.getOrganizer();
            if (organizer == null) {
                organizer = "null";
            }
            eventJson.put("organizer", organizer);
            // Timestamps are stored as JSON numbers, unchanged, with no unit conversion applied.
            eventJson.put("startTimestamp", Long.valueOf(event.getStartTimestamp()));
            eventJson.put("endTimestamp", Long.valueOf(event.getEndTimestamp()));
            // isStartAllDay is stored as a JSON boolean, not as text.
            eventJson.put("isStartAllDay", event.isStartAllDay());
            String eventLocation = event.getLocation();
            if (eventLocation == null) {
                eventLocation = "null";
            }
            eventJson.put("location", eventLocation);
            // Attendees follow the same list-to-string rule as the contact lists and are written
            // last in the event object.
            element("attendees", event.getAttendees(), eventJson);
        }
        json.put("event", eventJson != null ? eventJson : "null");
        QrDataModel$Email email = dataModel.getEmail();
        JSONObject emailJson = null;
        if (email != null) {
            emailJson = new JSONObject();
            element("recipients", email.getRecipients(), emailJson);
            String subject = email.getSubject();
            if (subject == null) {
                subject = "null";
            }
            emailJson.put("subject", subject);
            String emailBody = email.getBody();
            if (emailBody == null) {
                emailBody = "null";
            }
            emailJson.put("body", emailBody);
        }
        json.put("email", emailJson != null ? emailJson : "null");
        QrDataModel$Location location = dataModel.getLocation();
        JSONObject locationJson = null;
        if (location != null) {
            locationJson = new JSONObject();
            String query = location.getQuery();
            if (query == null) {
                query = "null";
            }
            locationJson.put("query", query);
            // Coordinates are stored as numbers. org.json rejects NaN and infinite doubles in put
            // with a JSONException, which would end the whole conversion.
            locationJson.put("latitude", Double.valueOf(location.getLatitude()));
            locationJson.put("longitude", Double.valueOf(location.getLongitude()));
        }
        json.put("location", locationJson != null ? locationJson : "null");
        QrDataModel$Isbn isbn = dataModel.getIsbn();
        JSONObject isbnJson = null;
        if (isbn != null) {
            isbnJson = new JSONObject();
            String isbnValue = isbn.getIsbn();
            if (isbnValue == null) {
                isbnValue = "null";
            }
            isbnJson.put("isbn", isbnValue);
        }
        json.put("isbn", isbnJson != null ? isbnJson : "null");
        QrDataModel$Product product = dataModel.getProduct();
        JSONObject productJson = null;
        if (product != null) {
            productJson = new JSONObject();
            String productValue = product.getProduct();
            if (productValue == null) {
                productValue = "null";
            }
            productJson.put("product", productValue);
        }
        json.put("product", productJson != null ? productJson : "null");
        QrDataModel$Sms sms = dataModel.getSms();
        JSONObject smsJson = null;
        if (sms != null) {
            smsJson = new JSONObject();
            String smsPhoneNumber = sms.getPhoneNumber();
            if (smsPhoneNumber == null) {
                smsPhoneNumber = "null";
            }
            smsJson.put("phoneNumber", smsPhoneNumber);
            String smsBody = sms.getBody();
            if (smsBody == null) {
                smsBody = "null";
            }
            smsJson.put("body", smsBody);
            String uri = sms.getUri();
            if (uri == null) {
                uri = "null";
            }
            smsJson.put("uri", uri);
        }
        json.put("sms", smsJson != null ? smsJson : "null");
        QrDataModel$PhoneNumber phoneNumber = dataModel.getPhoneNumber();
        JSONObject phoneNumberJson = null;
        if (phoneNumber != null) {
            phoneNumberJson = new JSONObject();
            String phoneNumberValue = phoneNumber.getPhoneNumber();
            if (phoneNumberValue == null) {
                phoneNumberValue = "null";
            }
            phoneNumberJson.put("phoneNumber", phoneNumberValue);
        }
        json.put("phoneNumber", phoneNumberJson != null ? phoneNumberJson : "null");
        QrDataModel$Text text = dataModel.getText();
        JSONObject textJson = null;
        if (text != null) {
            textJson = new JSONObject();
            String textValue = text.getText();
            if (textValue == null) {
                textValue = "null";
            }
            textJson.put("text", textValue);
        }
        json.put("text", textJson != null ? textJson : "null");
        QrDataModel$Url url = dataModel.getUrl();
        JSONObject urlJson = null;
        if (url != null) {
            urlJson = new JSONObject();
            String urlTitle = url.getTitle();
            if (urlTitle == null) {
                urlTitle = "null";
            }
            urlJson.put("title", urlTitle);
            String urlValue = url.getUrl();
            if (urlValue == null) {
                urlValue = "null";
            }
            urlJson.put("url", urlValue);
        }
        json.put("url", urlJson != null ? urlJson : "null");
        // The vin part is typed Payer, and its oauthToken field is the value stored under the
        // nested vin key.
        Payer vin = dataModel.getVin();
        JSONObject vinJson = null;
        if (vin != null) {
            vinJson = new JSONObject();
            // There is no "null" fallback here, unlike the other fields. org.json treats put with
            // a null value as removing the key, so a null oauthToken leaves the nested vin object
            // empty.
            vinJson.put("vin", vin.oauthToken);
        }
        json.put("vin", vinJson != null ? vinJson : "null");
        QrDataModel$Wifi wifi = dataModel.getWifi();
        JSONObject wifiJson = null;
        if (wifi != null) {
            wifiJson = new JSONObject();
            // Both Wi-Fi strings are written as plain text, with the same "null" fallback as the
            // other fields.
            String ssid = wifi.getSsid();
            if (ssid == null) {
                ssid = "null";
            }
            wifiJson.put("ssid", ssid);
            String password = wifi.getPassword();
            if (password == null) {
                password = "null";
            }
            wifiJson.put("password", password);
        }
        json.put("wifi", wifiJson != null ? wifiJson : "null");
        // The class keeps no fields, so no state is carried between calls, and the caller gets the
        // only reference to the filled object.
        return json;
    }
}
