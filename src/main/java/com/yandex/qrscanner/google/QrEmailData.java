/*
 * Holds an email's recipients, subject and body, filled either from an ML Kit barcode or from
 * values passed in directly, and offers the first recipient as its description.
 */
package com.yandex.qrscanner.google;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.Barcode.Email;
import com.yandex.android.websearch.util.Safe;
import com.yandex.qrscanner.model.QrDataModel$Email;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class QrEmailData implements QrDataModel$Email {
  public final String body;

  /**
   * Never null: the first constructor fills it with listOfNotNull and the second checks for null.
   */
  public final List<String> recipients;

  public final String subject;

  /**
   * A barcode without an email yields no recipients and a null subject and body.
   */
  public QrEmailData(Barcode barcode) {
    Barcode.Email email = barcode.getEmail();
    this.recipients = CollectionsKt.listOfNotNull(email == null ? null : email.getAddress());
    this.subject = email == null ? null : email.getSubject();
    this.body = email == null ? null : email.getBody();
    barcode.getDisplayValue();
  }

  /**
   * Copies the given list, so later changes to the caller's list do not reach recipients; a null
   * list gives an immutable empty list.
   */
  public QrEmailData(String str, String str2, ArrayList arrayList) {
    this.subject = str;
    this.body = str2;
    if (arrayList == null) {
      this.recipients = Collections.emptyList();
    } else {
      this.recipients = new ArrayList(arrayList);
    }
  }

  public final String getBody() {
    return this.body;
  }

  /**
   * The first recipient; null when there are no recipients.
   */
  @Override
  public String getDescription() {
    List list = this.recipients;
    return Safe.isEmpty(list) ? null : (String) list.get(0);
  }

  public final List<String> getRecipients() {
    return this.recipients;
  }

  public final String getSubject() {
    return this.subject;
  }
}
