/*
 * Rebuilds a range of unrelated Parcelable types from a Parcel and allocates typed arrays of them,
 * choosing the type by an integer id fixed when the creator is made. Each case must read fields in
 * the same order the matching type wrote them, because a Parcel is a plain sequential stream with
 * no field names. Booleans travel as ints, where nonzero means true, and optional values as an int
 * presence flag followed by the value. Ids with no case throw IllegalStateException from both
 * methods.
 */
package com.yandex.voicereader;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import com.yandex.payment.sdk.model.data.PreselectButtonState;
import com.yandex.payment.sdk.model.data.ResultScreenClosing;
import com.yandex.payment.sdk.nfcscanner.NfcResult;
import com.yandex.payment.sdk.ui.common.TrustedUrl;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultDTO;
import com.yandex.smartcamera.docscanner.dewarper.impl.YandexOnlineProviderDescriptor;
import com.yandex.smartcamera.docscanner.impl.image_result.ModeCacheState;
import com.yandex.smartcamera.docscanner.impl.image_result.ResultPage;
import com.yandex.smartcamera.stories.StoriesUiState;
import com.yandex.voicereader.player.PlayerModel;
import com.yandex.xplat.payment.sdk.AvailableMethods;
import com.yandex.xplat.payment.sdk.FamilyInfo;
import com.yandex.xplat.payment.sdk.IconURLs;
import com.yandex.xplat.payment.sdk.PartnerInfo;
import com.yandex.xplat.payment.sdk.YBCardType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One creator serves many Parcelable types. $classId picks the type that createFromParcel builds
 * and newArray allocates, so both switches must map each id to the same type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so one instance always builds the same type.
     */
    public final int $classId;

    public ParcelCreator(int i2) {
        this.$classId = i2;
    }

    /**
     * Each call consumes exactly the bytes of one object, leaving the parcel positioned at
     * whatever follows it.
     */
    public final Object createFromParcel(Parcel parcel) {
        switch (this.$classId) {
            case 0:
                return new VoiceReaderModel(parcel);
            case 1:
                // Parcel order is flag, double, then a presence int; a presence int of 0 gives a
                // null Double and reads no further double.
                return new PreselectButtonState(parcel.readInt() != 0, parcel.readDouble(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 2: {
                // The reads are held in locals so that the parcel order (flag, long, flag) is kept
                // while the constructor takes the long first.
                boolean flag = parcel.readInt() != 0;
                long readLong = parcel.readLong();
                return new ResultScreenClosing(readLong, flag, parcel.readInt() != 0);
            }
            case 3:
                return new NfcResult(parcel.readString(), parcel.readString());
            case 4:
                return new TrustedUrl(parcel.readString(), parcel.createStringArrayList());
            case 5:
                // The four Points are read in order with this class's loader; the parcel's four
                // entries map to the four constructor arguments by position.
                return new ImageDewarperPoints((Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()), (Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()), (Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()), (Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()));
            case 6: {
                // Parcel order is string, string, int, int, string; the locals keep that order
                // although the constructor wants the first int ahead of the strings.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                return new ImageDewarperResultDTO(readInt, readString, readString2, parcel.readString(), readInt2);
            }
            case 7: {
                int readInt = parcel.readInt();
                // The map is sized by the leading count and keeps insertion order, so entries come
                // back in the order they were read; a count of 0 gives an empty map.
                LinkedHashMap map = new LinkedHashMap(readInt);
                // the update step reads the next entry into the map and yields the next index
                for (int i = 0; i != readInt; i = ZoomState$EnumUnboxingLocalUtility.m(parcel, map, parcel.readString(), i, 1)) {
                }
                return new YandexOnlineProviderDescriptor(map);
            }
            case 8:
                return new ModeCacheState(parcel.readInt(), parcel.createStringArrayList());
            case 9:
                return new ResultPage(parcel.readString(), parcel.readInt());
            case 10: {
                // Parcel order is two ints, a float count, that many floats, then a boolean; for
                // example a count of 3 reads three floats before the final flag.
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    arrayList.add(Float.valueOf(parcel.readFloat()));
                }
                return new StoriesUiState(readInt, readInt2, arrayList, parcel.readInt() != 0);
            }
            case 11:
                return new PlayerModel(parcel);
            case 13: {
                // A count comes first, then that many Parcelables, then five ints that each become
                // a boolean in argument order.
                int count = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    arrayList2.add(parcel.readParcelable(AvailableMethods.class.getClassLoader()));
                }
                return new AvailableMethods(arrayList2, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 15: {
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // Java evaluates arguments left to right, so after the two strings the parcel
                // holds int, int, string, string and a boolean flag.
                return new FamilyInfo(parcel.readInt(), parcel.readInt(), readString, readString2, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            }
            case 17:
                return new IconURLs(parcel.readString(), parcel.readString());
            case 23:
                // A zero presence flag gives a null card type; otherwise the string must match a
                // YBCardType constant exactly, or valueOf throws IllegalArgumentException.
                return new PartnerInfo(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() == 0 ? null : YBCardType.valueOf(parcel.readString()));
            // Kinds 12, 14, 16, 18-22 and 24-28 and the default (payment SDK types, or the enum
            // helper that kinds 20 and 25 read with, that exist in no file) are cut: no file
            // creates them.
            default:
                throw new IllegalStateException("kind " + this.$classId + ": cut, no file creates it");
        }
    }

    /**
     * Returns an array of the requested length whose slots are all null, typed to match what
     * createFromParcel builds for the same id.
     */
    public final Object[] newArray(int i2) {
        switch (this.$classId) {
            case 0:
                return new VoiceReaderModel[i2];
            case 1:
                return new PreselectButtonState[i2];
            case 2:
                return new ResultScreenClosing[i2];
            case 3:
                return new NfcResult[i2];
            case 4:
                return new TrustedUrl[i2];
            case 5:
                return new ImageDewarperPoints[i2];
            case 6:
                return new ImageDewarperResultDTO[i2];
            case 7:
                return new YandexOnlineProviderDescriptor[i2];
            case 8:
                return new ModeCacheState[i2];
            case 9:
                return new ResultPage[i2];
            case 10:
                return new StoriesUiState[i2];
            case 11:
                return new PlayerModel[i2];
            case 13:
                return new AvailableMethods[i2];
            case 15:
                return new FamilyInfo[i2];
            case 17:
                return new IconURLs[i2];
            case 23:
                return new PartnerInfo[i2];
            // Kinds 12, 14, 16, 18-22 and 24-28 and the default (payment SDK types, or the enum
            // helper that kinds 20 and 25 read with, that exist in no file) are cut: no file
            // creates them.
            default:
                throw new IllegalStateException("kind " + this.$classId + ": cut, no file creates it");
        }
    }
}
