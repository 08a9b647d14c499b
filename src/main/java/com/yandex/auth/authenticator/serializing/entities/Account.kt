/*
 * Holds a serializable copy of an account and converts it to and from the app's model types. The
 * sealed class has two variants, Regular and Yandex, and each conversion picks the matching
 * variant with a `when`. toAccount turns a stored entry into an AccountBlueprint, turning the
 * image string into a Uri and the creation time in seconds into a Time. Both `from` functions go
 * the other way, keeping the image as its string and the creation time as whole seconds.
 */
package com.yandex.auth.authenticator.serializing.entities

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.serialization.Serializable

/**
 * Because the class is sealed and serializable, kotlinx.serialization encodes it polymorphically,
 * with a type discriminator naming Regular or Yandex.
 */
@Serializable
public sealed class Account {
  public abstract val id: Id
  public abstract val login: Login
  public abstract val issuer: Issuer?
  public abstract val otpLength: OtpLength
  /**
   * Stored as the image Uri's string form and parsed back with Uri.from in toAccount.
   */
  public abstract val image: String?
  public abstract val createdAt: Long?
  public abstract val creationType: AccountCreationType

  /**
   * The image, createdAt and creationType parameters have defaults, so kotlinx.serialization can
   * decode input that leaves them out. Missing values become null, null and UNKNOWN.
   */
  @Serializable
  public class Regular(
    override val id: Id,
    override val login: Login,
    override val issuer: Issuer?,
    override val otpLength: OtpLength,
    override val image: String? = null,
    override val createdAt: Long? = null,
    override val creationType: AccountCreationType =
      AccountCreationType.UNKNOWN,
  ) : Account()

  /**
   * Keeps the Yandex-specific profile and PIN settings. Unlike Regular, it does not take an OTP
   * length or issuer as input.
   */
  @Serializable
  public class Yandex(
    override val id: Id,
    override val login: Login,
    public val machineReadableLogin: Login? = null,
    public val displayName: String?,
    public val uid: Uid?,
    override val image: String?,
    public val pinLength: Int,
    public val isTeam: Boolean,
    public val is2FaEnabled: Boolean,
    public val isPinSetByUser: Boolean = false,
    override val createdAt: Long? = null,
    override val creationType: AccountCreationType
    = AccountCreationType.UNKNOWN,
    public val preselectSavePin: Boolean = true,
    public val isPicturesLoginEnabled: Boolean = false,
  ) : Account() {
    /**
     * Fixed for every Yandex entry, whatever the source data held, so these two values never come
     * from the constructor.
     */
    override val otpLength: OtpLength = OtpLength.Yandex
    override val issuer: Issuer = Issuer.Yandex
  }

  /**
   * The `when` must cover both subclasses. Nothing here rejects input: a null image or createdAt
   * stays null in the blueprint. A Yandex blueprint always gets `OtpChars.alpha`, because no
   * character set is stored.
   */
  public fun toAccount(): AccountBlueprint = when (this) {
    is Regular -> AccountBlueprint.Regular(
      id = id,
      login = login,
      issuer = issuer,
      otpLength = otpLength,
      image = image?.let { Uri.from(it) },
      createdAt = createdAt?.let {
        // The stored Long counts seconds: a value of 90 becomes a 90-second Duration wrapped in
        // Time.
        Time(it.toDuration(DurationUnit.SECONDS))
      },
      creationType = creationType
    )

    is Yandex -> AccountBlueprint.Yandex(
      id = id,
      login = login,
      machineReadableLogin = machineReadableLogin,
      displayName = displayName,
      uid = uid,
      image = image?.let { Uri.from(it) },
      isTeam = isTeam,
      is2FaEnabled = is2FaEnabled,
      isPinSetByUser = isPinSetByUser,
      createdAt = createdAt?.let {
        Time(it.toDuration(DurationUnit.SECONDS))
      },
      creationType = creationType,
      preselectSavePin = preselectSavePin,
      isPicturesLoginEnabled = isPicturesLoginEnabled,
      pinLength = pinLength,
      chars = OtpChars.alpha
    )
  }

  public companion object {
    /**
     * Reverses toAccount. A Yandex blueprint's OTP length, issuer and chars are not copied; the
     * Yandex variant sets its own OTP length and issuer.
     */
    public fun from(account: AccountBlueprint): Account = when (account) {
      is AccountBlueprint.Regular -> Regular(
        id = account.id,
        login = account.login,
        issuer = account.issuer,
        otpLength = account.otpLength,
        image = account.image?.string,
        createdAt = account.createdAt?.seconds,
        creationType = account.creationType
      )

      is AccountBlueprint.Yandex -> Yandex(
        id = account.id,
        login = account.login,
        machineReadableLogin = account.machineReadableLogin,
        displayName = account.displayName,
        uid = account.uid,
        image = account.image?.string,
        isTeam = account.isTeam,
        is2FaEnabled = account.is2FaEnabled,
        isPinSetByUser = account.isPinSetByUser,
        createdAt = account.createdAt?.seconds,
        creationType = account.creationType,
        preselectSavePin = account.preselectSavePin,
        isPicturesLoginEnabled = account.isPicturesLoginEnabled,
        pinLength = account.pinLength)
    }
  }

  /**
   * Does the same mapping as the companion `from`, but takes the models Account type. Being a
   * member, it can only be called on an existing Account, and it never reads that receiver.
   */
  public fun from(account: com.yandex.auth.authenticator.models.Account): Account = when (account) {
    is com.yandex.auth.authenticator.models.Account.Regular -> Regular(
      id = account.id,
      login = account.login,
      issuer = account.issuer,
      otpLength = account.otpLength,
      image = account.image?.string,
      createdAt = account.createdAt?.seconds,
      creationType = account.creationType
    )

    is com.yandex.auth.authenticator.models.Account.Yandex -> Yandex(
      id = account.id,
      login = account.login,
      machineReadableLogin = account.machineReadableLogin,
      displayName = account.displayName,
      uid = account.uid,
      image = account.image?.string,
      isTeam = account.isTeam,
      is2FaEnabled = account.is2FaEnabled,
      isPinSetByUser = account.isPinSetByUser,
      createdAt = account.createdAt?.seconds,
      creationType = account.creationType,
      preselectSavePin = account.preselectSavePin,
      isPicturesLoginEnabled = account.isPicturesLoginEnabled,
      pinLength = account.pinLength)
  }
}
