/*
 * Serves as one Parcelable.Creator shared by many unrelated parcelable types, picking the type by
 * the $classId given at construction. createFromParcel reads each type's fields straight off the
 * Parcel in the order they were written and hands them to that type's constructor, while newArray
 * allocates a typed array for the same id. Ids 0 to 28 each name one type and every other id falls
 * to StoredPaymentOption, so both switches must keep the same id-to-type mapping. An instance
 * holds nothing but the id, so one instance per type can sit in a static CREATOR, as
 * VoiceReaderModel does with id 0.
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
import com.yandex.xplat.common.JSONItemKind$EnumUnboxingLocalUtility;
import com.yandex.xplat.payment.sdk.ApplePaymentOption;
import com.yandex.xplat.payment.sdk.AvailableMethods;
import com.yandex.xplat.payment.sdk.CashPaymentOption;
import com.yandex.xplat.payment.sdk.FamilyInfo;
import com.yandex.xplat.payment.sdk.GooglePaymentOption;
import com.yandex.xplat.payment.sdk.IconURLs;
import com.yandex.xplat.payment.sdk.MerchantAddress;
import com.yandex.xplat.payment.sdk.MerchantInfo;
import com.yandex.xplat.payment.sdk.NewCard;
import com.yandex.xplat.payment.sdk.NewCardPaymentOption;
import com.yandex.xplat.payment.sdk.NewSbpTokenPaymentOption;
import com.yandex.xplat.payment.sdk.PartnerInfo;
import com.yandex.xplat.payment.sdk.PaymentDetails;
import com.yandex.xplat.payment.sdk.PaymentMethod;
import com.yandex.xplat.payment.sdk.PaymentSettings;
import com.yandex.xplat.payment.sdk.PaymethodMarkup;
import com.yandex.xplat.payment.sdk.SbpPaymentOption;
import com.yandex.xplat.payment.sdk.StoredPaymentOption;
import com.yandex.xplat.payment.sdk.YBCardType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; selects the type in both methods, with any value outside 0 to 28
     * treated as StoredPaymentOption.
     */
    public final int $classId;

    public ParcelCreator(int i2) {
        this.$classId = i2;
    }

    /**
     * A Parcel is read sequentially, so each case must consume values in exactly the writer's
     * order. Java evaluates constructor arguments left to right, so reads written inline as
     * arguments happen in parameter order, while reads hoisted into locals let the wire order
     * differ from the parameter order.
     */
    public final Object createFromParcel(Parcel parcel) {
        switch (this.$classId) {
            case 0:
                // Delegates to VoiceReaderModel's own Parcel constructor, which also reads the
                // nested Metadata.
                return new VoiceReaderModel(parcel);
            case 1:
                // Wire layout is a boolean stored as an int, a double, then an int presence
                // marker. A zero marker yields null without reading the optional double, and a
                // nonzero one reads it, so the marker has to precede the value.
                return new PreselectButtonState(parcel.readInt() != 0, parcel.readDouble(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 2: {
                // The flag is read before the long, so the wire order is int, long, int even
                // though the constructor takes the long first.
                boolean flag = parcel.readInt() != 0;
                long readLong = parcel.readLong();
                return new ResultScreenClosing(readLong, flag, parcel.readInt() != 0);
            }
            case 3:
                return new NfcResult(parcel.readString(), parcel.readString());
            case 4:
                return new TrustedUrl(parcel.readString(), parcel.createStringArrayList());
            case 5:
                // Reads four Point parcelables in parameter order, each resolved through
                // ImageDewarperPoints' class loader.
                return new ImageDewarperPoints((Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()), (Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()), (Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()), (Point) parcel.readParcelable(ImageDewarperPoints.class.getClassLoader()));
            case 6: {
                // Wire order is string, string, int, int, string. The constructor receives the
                // first int, both strings, the third string, then the second int, so these locals
                // must not be reordered.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                return new ImageDewarperResultDTO(readInt, readString, readString2, parcel.readString(), readInt2);
            }
            case 7: {
                int readInt = parcel.readInt();
                // The count also sizes the map's initial capacity, and LinkedHashMap keeps entries
                // in read order. A negative count makes this constructor throw
                // IllegalArgumentException before any entry is read.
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
                // Layout is two ints, a float count followed by that many floats, then a boolean
                // stored as an int. Each float is boxed into the list, and a count of 0 gives an
                // empty list.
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
            case 12:
                // Consumes one int that the constructed option doesn't take, which keeps the read
                // position aligned for anything written after it. Ids 14, 16, 21, 22 and 28 follow
                // the same pattern.
                parcel.readInt();
                return new ApplePaymentOption();
            case 13: {
                // Reads a count followed by that many parcelables, each resolved through
                // AvailableMethods' class loader. Five booleans stored as ints then follow and are
                // read inline in parameter order.
                int count = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(count);
                for (int i = 0; i != count; i++) {
                    arrayList2.add(parcel.readParcelable(AvailableMethods.class.getClassLoader()));
                }
                return new AvailableMethods(arrayList2, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 14:
                parcel.readInt();
                return new CashPaymentOption();
            case 15: {
                // The two strings are read before the two ints, so the wire order is string,
                // string, int, int, string, string, boolean while the constructor takes the ints
                // first.
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                return new FamilyInfo(parcel.readInt(), parcel.readInt(), readString, readString2, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            }
            case 16:
                parcel.readInt();
                return new GooglePaymentOption();
            case 17:
                return new IconURLs(parcel.readString(), parcel.readString());
            case 18:
                return new MerchantAddress(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 19:
                return new MerchantInfo(parcel.readString(), parcel.readString(), parcel.readString(), (MerchantAddress) parcel.readParcelable(MerchantInfo.class.getClassLoader()));
            case 20:
                // Reads four strings and a boolean stored as an int, then a name string that
                // JSONItemKind$EnumUnboxingLocalUtility.valueOf$1 turns into the int the
                // constructor takes.
                return new NewCard(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, JSONItemKind$EnumUnboxingLocalUtility.valueOf$1(parcel.readString()));
            case 21:
                parcel.readInt();
                return new NewCardPaymentOption();
            case 22:
                parcel.readInt();
                return new NewSbpTokenPaymentOption();
            case 23:
                // Reads two booleans and then a presence marker. Only a nonzero marker reads the
                // card type name and maps it with YBCardType.valueOf; a zero marker passes null.
                return new PartnerInfo(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() == 0 ? null : YBCardType.valueOf(parcel.readString()));
            case 24:
                // Two nested parcelables, AvailableMethods then PaymentSettings, both resolved
                // through PaymentDetails' class loader.
                return new PaymentDetails((AvailableMethods) parcel.readParcelable(PaymentDetails.class.getClassLoader()), (PaymentSettings) parcel.readParcelable(PaymentDetails.class.getClassLoader()));
            case 25: {
                // Sixteen values are read in wire order into locals before construction. The
                // payment method type name is the tenth value, and FamilyInfo, PartnerInfo and
                // IconURLs come right after it.
                String readString = parcel.readString();
                ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                int kind = JSONItemKind$EnumUnboxingLocalUtility.valueOf$1(parcel.readString());
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                int paymentMethodType;
                // Maps the type name to an int: "SbpToken" gives 1 and "Card" gives 2. Any other
                // name, for example "Cash", is passed in a message to
                // bl0$$ExternalSyntheticLambda0.m$1, and a null name goes to
                // mx$$ExternalSyntheticLambda0.m$1; in both of those branches the local is then
                // set to 0.
                if (readString7 != null) {
                    if (readString7.equals("SbpToken")) {
                        paymentMethodType = 1;
                    } else if (readString7.equals("Card")) {
                        paymentMethodType = 2;
                    } else {
                        bl0$$ExternalSyntheticLambda0.m$1("No enum constant com.yandex.xplat.payment.sdk.PaymentMethodType.".concat(readString7));
                        paymentMethodType = 0;
                    }
                } else {
                    mx$$ExternalSyntheticLambda0.m$1("Name is null");
                    paymentMethodType = 0;
                }
                // All three nested parcelables are resolved through PaymentMethod's class loader.
                FamilyInfo familyInfo = (FamilyInfo) parcel.readParcelable(PaymentMethod.class.getClassLoader());
                PartnerInfo partnerInfo = (PartnerInfo) parcel.readParcelable(PaymentMethod.class.getClassLoader());
                IconURLs iconURLs = (IconURLs) parcel.readParcelable(PaymentMethod.class.getClassLoader());
                ArrayList<String> createStringArrayList2 = parcel.createStringArrayList();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                return new PaymentMethod(readString, createStringArrayList, readString2, readString3, flag, kind, readString4, readString5, readString6, paymentMethodType, familyInfo, partnerInfo, iconURLs, createStringArrayList2, readString8, readString9);
            }
            case 26: {
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                // Starts at 1 and drops to 0 only when the presence marker is zero, in which case
                // no name is read. With a nonzero marker the name is read so the position stays
                // aligned. A null name goes to mx$$ExternalSyntheticLambda0.m$1 and a name other
                // than "kassa" goes in a message to bl0$$ExternalSyntheticLambda0.m$1, while
                // acquirer keeps 1.
                int acquirer = 1;
                if (parcel.readInt() == 0) {
                    acquirer = 0;
                } else {
                    String acquirerName = parcel.readString();
                    if (acquirerName != null) {
                        if (!acquirerName.equals("kassa")) {
                            bl0$$ExternalSyntheticLambda0.m$1("No enum constant com.yandex.xplat.payment.sdk.Acquirer.".concat(acquirerName));
                        }
                    } else {
                        mx$$ExternalSyntheticLambda0.m$1("Name is null");
                    }
                }
                // The remaining fields follow the optional acquirer name: a string, the
                // MerchantInfo and PaymethodMarkup parcelables, a string, a boolean stored as an
                // int, and a final string.
                String readString13 = parcel.readString();
                MerchantInfo merchantInfo = (MerchantInfo) parcel.readParcelable(PaymentSettings.class.getClassLoader());
                PaymethodMarkup paymethodMarkup = (PaymethodMarkup) parcel.readParcelable(PaymentSettings.class.getClassLoader());
                String readString14 = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                String readString15 = parcel.readString();
                return new PaymentSettings(readString10, readString11, readString12, acquirer, readString13, merchantInfo, paymethodMarkup, readString14, flag, readString15);
            }
            case 27:
                return new PaymethodMarkup(parcel.readString());
            case 28:
                parcel.readInt();
                return new SbpPaymentOption();
            default:
                // Any id outside 0 to 28, negative ones included, lands here and reads one
                // PaymentMethod parcelable.
                return new StoredPaymentOption((PaymentMethod) parcel.readParcelable(StoredPaymentOption.class.getClassLoader()));
        }
    }

    /**
     * Allocates a typed array of the requested length using the same id mapping as
     * createFromParcel, so arrays and their elements agree. A negative length throws
     * NegativeArraySizeException.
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
            case 12:
                return new ApplePaymentOption[i2];
            case 13:
                return new AvailableMethods[i2];
            case 14:
                return new CashPaymentOption[i2];
            case 15:
                return new FamilyInfo[i2];
            case 16:
                return new GooglePaymentOption[i2];
            case 17:
                return new IconURLs[i2];
            case 18:
                return new MerchantAddress[i2];
            case 19:
                return new MerchantInfo[i2];
            case 20:
                return new NewCard[i2];
            case 21:
                return new NewCardPaymentOption[i2];
            case 22:
                return new NewSbpTokenPaymentOption[i2];
            case 23:
                return new PartnerInfo[i2];
            case 24:
                return new PaymentDetails[i2];
            case 25:
                return new PaymentMethod[i2];
            case 26:
                return new PaymentSettings[i2];
            case 27:
                return new PaymethodMarkup[i2];
            case 28:
                return new SbpPaymentOption[i2];
            default:
                return new StoredPaymentOption[i2];
        }
    }
}
