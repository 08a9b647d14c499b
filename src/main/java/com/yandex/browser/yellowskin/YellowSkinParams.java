/*
 * Parcelable that can only be read: CREATOR builds instances through a StartupInfoCreator, while
 * writeToParcel always throws.
 */
package com.yandex.browser.yellowskin;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;

@Deprecated
public class YellowSkinParams implements Parcelable {
   public static final Creator<YellowSkinParams> CREATOR = (Parcelable.Creator) new StartupInfoCreator(26);

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Writing is rejected so that instances cannot be written into a parcel.
      throw new UnsupportedOperationException("One shouldn't write YellowSkinParams to parcel");
   }
}
