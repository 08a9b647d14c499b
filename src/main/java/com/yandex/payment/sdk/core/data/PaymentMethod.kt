/*
 * Models the payment options a user can pick from as one sealed hierarchy that Android can pass
 * between components as Parcelable values. Card, YBMethod and SbpToken carry data, and each
 * CREATOR reads their fields back in exactly the order writeToParcel wrote them. The singleton
 * objects carry no state: they write one placeholder int and restore as the same instance. Each
 * subclass has its own CREATOR, so when a value goes through Parcel.writeParcelable, the class
 * name stored with it picks which creator restores it.
 */
package com.yandex.payment.sdk.core.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Некоторый способ оплаты или токен, по которому можно оплатить.
 */
sealed class PaymentMethod : Parcelable {
    /**
     * Тип платежного метода: **Банковская карта из [com.yandex.payment.sdk.core.data.CardPaymentSystem]**
     * @property [id] ID карты.
     * @property [system][CardPaymentSystem] store, к которой пренадлежит карта(VISA, MIR,etc).
     * @property [aliases] массив alias payload'ов.
     * @property [payload] payload данного метода.
     * @property [bankName] имя банка-эмитента из [com.yandex.payment.sdk.core.data.BankName].
     */
    class Card @JvmOverloads constructor(
        val id: CardId,
        val system: CardPaymentSystem,
        val account: String,
        val bankName: BankName = BankName.UnknownBank,
        val familyInfo: FamilyInfo? = null,
        val restrictions: List<String>? = null,
        val errorRespCode: String? = null,
        val aliases: List<String> = emptyList(),
        val payload: String? = null
    ) : PaymentMethod() {

        /**
         * The hash comes from the card id's value alone, so two Card instances with the same id
         * hash alike even if account, bank or payload differ.
         */
        override fun hashCode(): Int = id.value.hashCode()

        override fun describeContents() = 0

        /**
         * Parcel is positional, with no field names. Every write here must match the argument
         * order in CREATOR.createFromParcel: id, system, account, bankName, the family flag and
         * block, restrictions, errorRespCode, aliases, payload. Adding or reordering one field on
         * either side shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            id.writeToParcel(this, flags)
            // Enums are stored by constant name and read back with valueOf. Renaming a constant
            // therefore makes restoring an older parcel throw IllegalArgumentException.
            writeString(system.name)
            writeString(account)
            writeString(bankName.name)
            // A leading 0 or 1 tells the reader whether a FamilyInfo block follows. Without it, a
            // null familyInfo could not be told apart from the bytes of the next field.
            if(familyInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                familyInfo.writeToParcel(this, flags)
            }
            // A null list is written as length -1 and comes back from createStringArrayList as
            // null. An empty list comes back as an empty list.
            writeStringList(restrictions)
            writeString(errorRespCode)
            writeStringList(aliases)
            writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {

                // Kotlin evaluates constructor arguments left to right, so this argument list is
                // the read order. CardId is rebuilt through parcelableCreator, the counterpart of
                // id.writeToParcel. The family flag is read first, and FamilyInfo is only read
                // when the flag is non-zero.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Card(
                        parcelableCreator<CardId>().createFromParcel(parcel),
                        CardPaymentSystem.valueOf(readString()),
                        readString(),
                        BankName.valueOf(readString()),
                        if(readInt() == 0) null else FamilyInfo.CREATOR.createFromParcel(parcel),
                        createStringArrayList(),
                        readString(),
                        createStringArrayList(),
                        readString()
                    )
                }

                // Required by the Parcelable.Creator contract for typed arrays. The slots start
                // out null.
                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no fields, so all instances are this one object. The same applies to the other
     * argument-less options below.
     */
    object Cash : PaymentMethod() {

        override fun describeContents() = 0

        /**
         * Writes one marker int so the object still takes up a slot in the parcel. Its read
         * counterpart below consumes that int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Cash> = object : Parcelable.Creator<Cash> {
            // The marker's value is ignored, but it must be read to keep the parcel position in
            // step with what was written. Returning the object itself keeps identity checks such
            // as === working after a round trip.
            override fun createFromParcel(parcel: Parcel): Cash {
                parcel.readInt()
                return Cash
            }

            override fun newArray(size: Int): Array<Cash?> = arrayOfNulls(size)
        }
    }

    object NewCard : PaymentMethod() {

        override fun describeContents() = 0

        /**
         * Uses the same one-int marker as Cash and restores to the singleton.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NewCard> = object : Parcelable.Creator<NewCard> {
            override fun createFromParcel(parcel: Parcel): NewCard {
                parcel.readInt()
                return NewCard
            }

            override fun newArray(size: Int): Array<NewCard?> = arrayOfNulls(size)
        }
    }

    object NewSbpToken : PaymentMethod() {

        override fun describeContents() = 0

        /**
         * Uses the same marker scheme. It is distinct from SbpToken, which carries bank data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NewSbpToken> = object : Parcelable.Creator<NewSbpToken> {
            override fun createFromParcel(parcel: Parcel): NewSbpToken {
                parcel.readInt()
                return NewSbpToken
            }

            override fun newArray(size: Int): Array<NewSbpToken?> = arrayOfNulls(size)
        }
    }

    object Sbp : PaymentMethod() {

        override fun describeContents() = 0

        /**
         * Uses the same one-int marker as Cash.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Sbp> = object : Parcelable.Creator<Sbp> {
            override fun createFromParcel(parcel: Parcel): Sbp {
                parcel.readInt()
                return Sbp
            }

            override fun newArray(size: Int): Array<Sbp?> = arrayOfNulls(size)
        }
    }

    object GooglePay : PaymentMethod() {

        override fun describeContents() = 0

        /**
         * Uses the same one-int marker as Cash, so restoring never builds a second instance.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePay> = object : Parcelable.Creator<GooglePay> {
            override fun createFromParcel(parcel: Parcel): GooglePay {
                parcel.readInt()
                return GooglePay
            }

            override fun newArray(size: Int): Array<GooglePay?> = arrayOfNulls(size)
        }
    }

    /**
     * Тип платежного метода: **Токен, привязанный к пользователю(@Yandex.Bank-pay).**
     * @property [id] уникальный идентификатор способа оплат.
     * @property [type] категория банковской банковской карты.
     * @property [familyInfo] информация о контексте FamilyCard методого.
     * @property [aliases] массив alias payload'ов.
     * @property [payload] payload данного метода.
     * @property [isOwner] является ли пользователь владельцем метода или участником семьи.
     */
    class YBMethod @JvmOverloads constructor(
        val id: String,
        val isOwner: Boolean,
        val type: YBCardType,
        val familyInfo: FamilyInfo? = null,
        val errorRespCode: String? = null,
        val aliases: List<String> = emptyList(),
        val payload: String? = null
    ) : PaymentMethod() {

        /**
         * Hashes by id only, so methods sharing an id hash equal whatever their other fields.
         */
        override fun hashCode(): Int = id.hashCode()

        override fun describeContents(): Int = 0

        /**
         * Order is id, isOwner, type, family flag and block, errorRespCode, aliases, payload. The
         * named arguments in createFromParcel must list them in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            // The Boolean is stored as an int. The reader treats any non-zero value as true, so 1
            // becomes true and 0 becomes false.
            writeInt(if(isOwner) 1 else 0)
            // type serialises itself inline, and YBCardType.CREATOR reads it back at the same
            // position.
            type.writeToParcel(this, flags)
            if(familyInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                familyInfo.writeToParcel(this, flags)
            }
            writeString(errorRespCode)
            writeStringList(aliases)
            writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YBMethod> = object : Parcelable.Creator<YBMethod> {

                // Named arguments do not change evaluation order. Values are read in the order the
                // arguments are written here, so moving a line reorders the reads, even though the
                // names still match.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    YBMethod(
                        id = readString(),
                        isOwner = readInt() != 0,
                        type = YBCardType.CREATOR.createFromParcel(parcel),
                        familyInfo = if(readInt() == 0) null else FamilyInfo.CREATOR.createFromParcel(parcel),
                        errorRespCode = readString(),
                        aliases = createStringArrayList(),
                        payload = readString())
                }

                override fun newArray(size: Int): Array<YBMethod?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Тип платежного метода: **Токен, привязанный к пользователю(SBP)**
     * @property [id] уникальный идентификатор.
     * @property [memberId] ID банка.
     * @property [memberName] имя банка на англи.
     * @property [memberNameRus] имя банка на русском.
     * @property [lightLogoURL] ссылка на светлое лого банка.
     * @property [darkLogoURL] ссылка на темное лого банка.
     * @property [aliases] массив alias payload'ов.
     * @property [payload] payload данного метода.
     */
    class SbpToken @JvmOverloads constructor(
        val id: String,
        val memberId: String,
        val memberName: String,
        val memberNameRus: String,
        val lightLogoURL: Uri?,
        val darkLogoURL: Uri?,
        val errorRespCode: String? = null,
        val aliases: List<String> = emptyList(),
        val payload: String? = null
    ) : PaymentMethod() {

        /**
         * Hashes by id only, like the other data-carrying methods.
         */
        override fun hashCode(): Int = id.hashCode()

        override fun describeContents() = 0

        /**
         * Order is id, the three member strings, both logo Uris, errorRespCode, aliases, payload.
         * The positional constructor call in CREATOR follows the same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(id)
            writeString(memberId)
            writeString(memberName)
            writeString(memberNameRus)
            // writeParcelable stores the Uri's class name before its data, or a null marker.
            // Either logo may therefore be null and still round-trip.
            writeParcelable(lightLogoURL, flags)
            writeParcelable(darkLogoURL, flags)
            writeString(errorRespCode)
            writeStringList(aliases)
            writeString(payload)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SbpToken> = object : Parcelable.Creator<SbpToken> {
                // The four leading readString calls map by position to id, memberId, memberName
                // and memberNameRus. Swapping two writes would silently swap those values.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    SbpToken(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readParcelable(SbpToken::class.java.classLoader),
                        readParcelable(SbpToken::class.java.classLoader),
                        readString(),
                        createStringArrayList(),
                        readString()
                    )
                }

                override fun newArray(size: Int): Array<SbpToken?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Still parcelled with the one-int marker, so parcels holding this value stay readable.
     */
    @Deprecated("This payment method is deprecated")
    object TinkoffCredit : PaymentMethod() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TinkoffCredit> = object : Parcelable.Creator<TinkoffCredit> {
            override fun createFromParcel(parcel: Parcel): TinkoffCredit {
                parcel.readInt()
                return TinkoffCredit
            }

            override fun newArray(size: Int): Array<TinkoffCredit?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int marker as Cash and restores to the singleton instance.
     */
    object Split : PaymentMethod() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Split> = object : Parcelable.Creator<Split> {
            override fun createFromParcel(parcel: Parcel): Split {
                parcel.readInt()
                return Split
            }

            override fun newArray(size: Int): Array<Split?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int marker scheme. Reading it back returns this object rather than a new
     * one.
     */
    object ChallengePollingMethod : PaymentMethod() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengePollingMethod> = object : Parcelable.Creator<ChallengePollingMethod> {
            override fun createFromParcel(parcel: Parcel): ChallengePollingMethod {
                parcel.readInt()
                return ChallengePollingMethod
            }

            override fun newArray(size: Int): Array<ChallengePollingMethod?> = arrayOfNulls(size)
        }
    }
}
