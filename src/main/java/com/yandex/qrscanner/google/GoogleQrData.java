/*
 * Adapts an ML Kit Barcode to the scanner's QrDataModel interface. It translates the barcode's
 * value-type and format constants into QrType and BarcodeType, and builds a per-type data object
 * from the wrapped barcode each time a getter is called. The only mutable state is
 * parsedPhoneNumber, which parse() sets. Once that field is non-null, plain text that looks like a
 * phone number is reported as PHONE_NUMBER and returned by getPhoneNumber in place of the
 * barcode's own phone field. So parse() must run before those two getters for the override to
 * apply.
 */
package com.yandex.qrscanner.google;

import android.graphics.Point;
import android.text.TextUtils;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.Barcode.Address;
import com.google.mlkit.vision.barcode.common.Barcode.Email;
import com.google.mlkit.vision.barcode.common.Barcode.Phone;
import com.yandex.div.DivPaddingModifier;
import com.yandex.pay.token.MerchantUrl;
import com.yandex.qrscanner.model.BarcodeType;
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
import com.yandex.qrscanner.model.QrType;
import com.yandex.qrscanner.utils.PhoneDataParserKt;
import com.yandex.qrscanner.zxing.QrContactData;
import com.yandex.xplat.payment.sdk.Payer;
import com.yandex.xplat.xflags.VarVertex;
import com.yandex.xplat.xflags.Version;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ru.yandex.json.Home$UserInfo;

public final class GoogleQrData implements QrDataModel {
  /**
   * The scanned barcode; every getter derives its answer from it.
   */
  public final Barcode result;

  /**
   * Phone number recovered from plain text by parse(); stays null until parse() runs and finds a
   * match.
   */
  public MerchantUrl parsedPhoneNumber;

  public GoogleQrData(Barcode barcode) {
    this.result = barcode;
  }

  /**
   * Maps ML Kit value-type constants to QrType. A parsed phone number wins first, so a TEXT
   * barcode reading "8 800 555" can come back as PHONE_NUMBER. Unlisted types, including ML Kit's
   * TEXT (7), UNKNOWN (0) and DRIVER_LICENSE (12), fall through to TEXT.
   */
  public final QrType getQrType() {
    if (this.parsedPhoneNumber != null) {
      return QrType.PHONE_NUMBER;
    }
    switch (this.result.getValueType()) {
      case 1:
        return QrType.CONTACT;
      case 2:
        return QrType.EMAIL_ADDRESS;
      case 3:
        return QrType.ISBN;
      case 5:
        return QrType.PRODUCT;
      case 6:
        return QrType.SMS;
      case 8:
        return QrType.URL;
      case 9:
        return QrType.WIFI;
      case 10:
        return QrType.LOCATION;
      case 11:
        return QrType.EVENT;
      case 4:
        return QrType.PHONE_NUMBER;
      default:
        return QrType.TEXT;
    }
  }

  public final Payer getVin() {
    return null;
  }

  /**
   * Prefers the number found by parse() over the barcode's structured phone field.
   */
  public final QrDataModel$PhoneNumber getPhoneNumber() {
    if (this.parsedPhoneNumber != null) {
      return this.parsedPhoneNumber;
    }
    return new Version(this.result);
  }

  public final QrDataModel$Email getEmail() {
    return new QrEmailData(this.result);
  }

  public final QrDataModel$Wifi getWifi() {
    return new QrWifiData(this.result);
  }

  /**
   * Returns an empty list rather than null when ML Kit gives no corner points.
   */
  public final List getCornerPoints() {
    Point[] pointArr = this.result.getCornerPoints();
    return pointArr != null ? Arrays.asList(pointArr) : CollectionsKt.emptyList();
  }

  /**
   * Builds a contact from the barcode's contact info. With no contact info, names is empty and
   * phoneNumbers, emails, addresses, org, title and url are null. With contact info, phone numbers
   * and email addresses that are null are dropped from the lists.
   */
  public final QrDataModel$Contact getContact() {
    String displayValue;
    QrContactData contact = new QrContactData();
    Barcode.ContactInfo contactInfo = this.result.getContactInfo();
    Barcode.PersonName fullName = contactInfo == null ? null : contactInfo.getName();
    // listOfNotNull yields an empty list, not a one-element list holding null, when there is no
    // formatted name.
    contact.names = CollectionsKt.listOfNotNull(fullName == null ? null : fullName.getFormattedName());
    ArrayList arrayList;
    if (contactInfo != null) {
      arrayList = new ArrayList();
      Iterator it = contactInfo.getPhones().iterator();
      while (it.hasNext()) {
        String str = ((Barcode.Phone) it.next()).getNumber();
        if (str != null) {
          arrayList.add(str);
        }
      }
    } else {
      arrayList = null;
    }
    contact.phoneNumbers = arrayList;
    if (contactInfo != null) {
      arrayList = new ArrayList();
      Iterator it2 = contactInfo.getEmails().iterator();
      while (it2.hasNext()) {
        String str2 = ((Barcode.Email) it2.next()).getAddress();
        if (str2 != null) {
          arrayList.add(str2);
        }
      }
    } else {
      arrayList = null;
    }
    contact.emails = arrayList;
    if (contactInfo != null) {
      Iterable addresses = contactInfo.getAddresses();
      // Presized to the address count, or to 10 when the iterable is not a Collection.
      arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(addresses, 10));
      for (Object address : addresses) {
        // Each address becomes one space-joined string, e.g. lines ["1 Main St", "Springfield"]
        // give "1 Main St Springfield".
        arrayList.add(TextUtils.join(" ", ((Barcode.Address) address).getAddressLines()));
      }
    } else {
      arrayList = null;
    }
    contact.addresses = arrayList;
    List urls = contactInfo == null ? null : contactInfo.getUrls();
    // Only the first URL is kept; an empty list gives null.
    contact.url = urls == null ? null : (String) CollectionsKt.firstOrNull(urls);
    Barcode.GeoPoint geoPoint = this.result.getGeoPoint();
    // The geo point is read from the barcode itself, not from the contact info.
    contact.location = geoPoint != null ? new QrLocationData(this.result) : null;
    contact.org = contactInfo == null ? null : contactInfo.getOrganization();
    if (contactInfo == null) {
      displayValue = null;
    } else {
      displayValue = contactInfo.getTitle();
    }
    contact.title = displayValue;
    // Falls back to an empty string so displayResult is never null.
    displayValue = this.result.getDisplayValue();
    if (displayValue == null) {
      displayValue = "";
    }
    contact.displayResult = displayValue;
    return contact;
  }

  public final QrDataModel$Product getProduct() {
    return new Payer(this.result);
  }

  public final QrDataModel$Isbn getIsbn() {
    return new VarVertex(this.result);
  }

  public final QrDataModel$Url getUrl() {
    return new DivPaddingModifier(this.result);
  }

  public final QrDataModel$Event getEvent() {
    return new QrEventData(this.result);
  }

  public final QrDataModel$Location getLocation() {
    return new QrLocationData(this.result);
  }

  public final QrDataModel$Sms getSms() {
    return new Home$UserInfo(this.result);
  }

  /**
   * Wraps the display value as text, using "" when the barcode has none; parse() relies on text
   * being non-null when it strips characters from it.
   */
  public final QrDataModel$Text getText() {
    QrTextData qrTextData = new QrTextData();
    String str = "";
    String displayValue = this.result.getDisplayValue();
    if (displayValue != null) {
      str = displayValue;
    }
    qrTextData.text = str;
    return qrTextData;
  }

  /**
   * Maps ML Kit format bit flags to BarcodeType. QR_CODE (256) has no case of its own and reaches
   * the default, which also catches any unlisted format.
   */
  public final BarcodeType getBarcodeType() {
    switch (this.result.getFormat()) {
      case 1:
        return BarcodeType.CODE_128;
      case 2:
        return BarcodeType.CODE_39;
      case 4:
        return BarcodeType.CODE_93;
      case 8:
        return BarcodeType.CODABAR;
      case 16:
        return BarcodeType.DATA_MATRIX;
      case 32:
        return BarcodeType.EAN_13;
      case 64:
        return BarcodeType.EAN_8;
      case 128:
        return BarcodeType.ITF;
      case 512:
        return BarcodeType.UPC_A;
      case 1024:
        return BarcodeType.UPC_E;
      case 2048:
        return BarcodeType.PDF_417;
      case 4096:
        return BarcodeType.AZTEC;
      default:
        return BarcodeType.QR_CODE;
    }
  }

  /**
   * Looks for a phone number inside a plain-text barcode. Only TEXT barcodes are examined; any
   * other type leaves parsedPhoneNumber null.
   */
  public final void parse() {
    QrType qrType = getQrType();
    QrTextData text = (QrTextData) getText();
    MerchantUrl phoneNumber = null;
    String str = "";
    if (qrType == QrType.TEXT) {
      // Spaces and carriage returns are stripped first, e.g. "8 800 555\r" becomes "8800555", so
      // the pattern sees the digits together.
      String replace = StringsKt.replace(StringsKt.replace(text.text, " ", str, false), "\r", str, false);
      Matcher matcher = PhoneDataParserKt.PHONE_PATTERN.matcher(replace);
      // matches() requires the whole cleaned string to fit the pattern, so group(0) is that whole
      // string; with no match, str stays "".
      if (matcher.matches()) {
        String group = matcher.group(0);
        if (group != null) {
          str = group;
        }
      }
      replace = str;
      // An empty result means no phone number was found, so the field is left null.
      if (replace.length() > 0) {
        phoneNumber = new MerchantUrl(replace, 3);
      }
    }
    // Assigned even when null, so this replaces any value set by an earlier call.
    this.parsedPhoneNumber = phoneNumber;
  }
}
