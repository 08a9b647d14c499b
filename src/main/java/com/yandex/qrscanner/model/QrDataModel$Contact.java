/*
 * Read-only view of a scanned contact card. Every getter may return null, and the list getters use
 * a raw List, so element types come from the implementation; getGeo reuses the location view.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

import java.util.List;

public interface QrDataModel$Contact extends QrDataModel$GenericData {
   @Nullable
   String getInstantMessenger();

   @Nullable
   String getNote();

   @Nullable
   String getOrganization();

   @Nullable
   String getTitle();

   @Nullable
   List getAddresses();

   @Nullable
   List getEmails();

   @Nullable
   QrDataModel$Location getGeo();

   @Nullable
   List getNames();

   @Nullable
   List getPhoneNumbers();

   @Nullable
   String getUrl();
}
