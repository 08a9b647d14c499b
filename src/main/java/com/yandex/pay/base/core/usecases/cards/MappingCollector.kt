/*
 * Adapts the values of a source flow for a downstream collector, using an integer mode fixed at
 * construction to decide how every value is treated. Some modes act as filters and pass a value
 * through only when it has one subtype. Others unwrap a state holder into its payload or null,
 * replace a null list with an empty one, or translate one event type into another. MappingFlow
 * builds a new instance on each collect and hands in its own collector as downstream, so each
 * value goes from the source through emit to downstream.emit, and no state is kept between values.
 * Modes that cast the value throw ClassCastException when the source emits some other type.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.core.auth.model.`AuthTokenEvent$SavedToken`
import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState`
import com.yandex.passport.internal.ui.challenge.`ChallengeViewModel$State$Result`
import com.yandex.pay.auth.model.`AuthEvent$AuthCancelled`
import com.yandex.pay.auth.model.`AuthEvent$GotUid`
import com.yandex.pay.base.core.models.contacts.`BillingContactsState$Data`
import com.yandex.pay.base.core.models.contacts.`BillingContactsState$Initial`
import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Data`
import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Error`
import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Initial`
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$AuthCancelled`
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$ClearedToken`
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$GotUid`
import com.yandex.pay.feature.auth.api.model.`AuthFeatureEvent$SavedToken`
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.upgrader.UpgradeStatusUpdateScheduler
import com.yandex.pay.auth.model.AuthEvent
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.core.auth.model.AuthTokenEvent
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import com.yandex.pay.feature.auth.api.model.AuthFeatureEvent
import com.yandex.pay.feature.plus.sdk.impl.api.AuthEvent as PlusAuthEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps or filters each value according to [classId] before passing it to [downstream].
 */
internal class MappingCollector<T, R>(private val downstream: FlowCollector<R>, private val classId: Int) :
    FlowCollector<T> {
  /**
   * emit awaits downstream.emit, so a slow downstream holds back the source; in filter modes emit
   * returns without emitting, which drops the value.
   */
  override suspend fun emit(value: T) {
    // The mode never changes for an instance; any number with no branch of its own, such as 27 or
    // 99, reaches the else branch and is cast to AuthEvent.
    when (classId) {
      0 -> {
        // Data gives its card list, while Error and Initial both give null, so the downstream
        // cannot tell a failure from data that is not loaded yet.
        val cards = when(val state = value as UserCardState) {
          is UserCardState.Data -> state.cards
          is UserCardState.Error, is UserCardState.Initial -> null
        }
        // Because of erasure the cast to R is not checked here, so the downstream must expect the
        // payload's real type.
        downstream.emit(cards as R)
      }
      1 -> {
        // In filter modes like this one, a value that does not match is dropped rather than
        // emitted as null.
        if (value is BouncerAction.Route) downstream.emit(value as R)
      }
      2 -> {
        if (value is BouncerAction.SelectAccountByUid) downstream.emit(value as R)
      }
      // Mode 3 (the BouncerAction.AccountSelected filter, a type in no file) is cut: no file creates it.
      4 -> {
        if (value is BouncerAction.SetCurrentAccount) downstream.emit(value as R)
      }
      5 -> {
        if (value is BouncerAction.ShowMansion) downstream.emit(value as R)
      }
      6 -> {
        if (value is BouncerAction.SortAccounts) downstream.emit(value as R)
      }
      7 -> {
        if (value is BouncerAction.StartSloth) downstream.emit(value as R)
      }
      8 -> {
        if (value is BouncerAction.VerifyResult) downstream.emit(value as R)
      }
      9 -> {
        if (value is `ChallengeViewModel$State$Result`) downstream.emit(value as R)
      }
      // Mode 10 (DeleteForeverModel's result filter, a class in no file) is cut: no file creates it.
      11 -> {
        // Only the status field is passed on; the rest of UpdateData is discarded.
        val status = (value as UpgradeStatusUpdateScheduler.UpdateData).status
        downstream.emit(status as R)
      }
      12 -> {
        if (value is CardBindingState.Authorized) downstream.emit(value as R)
      }
      13 -> {
        // Data and Error both pass through unchanged and only Initial is skipped, whereas mode 14
        // unwraps Data into its payment method.
        if (value !is DefaultPaymentMethodRepositoryState.Initial) downstream.emit(value as R)
      }
      14 -> {
        val paymentMethod = when(val state = value as DefaultPaymentMethodRepositoryState) {
          is DefaultPaymentMethodRepositoryState.Data -> state.paymentMethod
          // Error and Initial are matched by equality as single objects, and both map to null.
          DefaultPaymentMethodRepositoryState.Error, DefaultPaymentMethodRepositoryState.Initial -> null
        }
        downstream.emit(paymentMethod as R)
      }
      15 -> {
        // A null list becomes an empty list, so the downstream never receives null in this mode;
        // mode 22 does the same.
        val paymentMethods = (value as List<*>?) ?: emptyList<Any?>()
        downstream.emit(paymentMethods as R)
      }
      16 -> {
        val sbpTokens = when(val state = value as UserSbpTokensRepository.State) {
          is UserSbpTokensRepository.State.Data -> state.sbpTokens
          // Error and Initial both give null, in the same way as modes 0 and 14.
          UserSbpTokensRepository.State.Error, UserSbpTokensRepository.State.Initial -> null
        }
        downstream.emit(sbpTokens as R)
      }
      17 -> {
        // A Data state gives its value map, which mode 18 can then reduce to one contact.
        val contacts = when(val state = value as BillingContactsState) {
          is `BillingContactsState$Data` -> state.value
          is `BillingContactsState$Initial` -> null
        }
        downstream.emit(contacts as R)
      }
      18 -> {
        // singleOrNull gives null both when no contact is selected and when two or more are; for
        // example, flags true, true and false emit null. A null isSelected counts as not selected
        // because of == true.
        val selectedContact = (value as Map<*, BillingContact>?)?.values?.singleOrNull {
          val selected = it.isSelected
          selected == true
        }
        downstream.emit(selectedContact as R)
      }
      19 -> {
        val userDetails = when(val state = value as UserDetailsState) {
          is `UserDetailsState$Data` -> state.userDetails
          is `UserDetailsState$Error`, is `UserDetailsState$Initial` -> null
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(userDetails as R)
      }
      20 -> {
        // Only the Initial token state is held back; every other TokenState is emitted unchanged.
        if ((value as TokenState) !is TokenState.Initial) downstream.emit(value as R)
      }
      21 -> {
        // Sync states are dropped until isSyncFinished returns true.
        if ((value as `RemoteConfig$SyncState`).isSyncFinished()) downstream.emit(value as R)
      }
      22 -> {
        val cards = (value as List<*>?) ?: emptyList<Any?>()
        downstream.emit(cards as R)
      }
      23 -> {
        // Modes 23, 24 and 25 behave the same way.
        if (value is TransactionStateDto.Authorized) downstream.emit(value as R)
      }
      24 -> {
        if (value is TransactionStateDto.Authorized) downstream.emit(value as R)
      }
      25 -> {
        if (value is TransactionStateDto.Authorized) downstream.emit(value as R)
      }
      26 -> {
        // An AuthTokenEvent case not mapped here throws NoWhenBranchMatchedException.
        val featureEvent = when(value as AuthTokenEvent) {
          // The branches compare the event by equality with single objects, so an instance that is
          // not equal to either one throws.
          `AuthTokenEvent$SavedToken`.INSTANCE -> `AuthFeatureEvent$SavedToken`.INSTANCE
          AuthTokenEvent.ClearedToken -> `AuthFeatureEvent$ClearedToken`.INSTANCE
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(featureEvent as R)
      }
      // Modes 27 and 28 (to and from PassportAuthEvent, a type in no file) are cut: no file
      // creates them.
      else -> {
        // AuthCancelled becomes the plus AuthError and GotUid becomes AuthSuccess; any other
        // AuthEvent throws NoWhenBranchMatchedException.
        val plusEvent = when(value as AuthEvent) {
          is `AuthEvent$AuthCancelled` -> com.yandex.pay.feature.plus.sdk.impl.api.`AuthEvent$AuthError`.INSTANCE
          is `AuthEvent$GotUid` -> com.yandex.pay.feature.plus.sdk.impl.api.`AuthEvent$AuthSuccess`.INSTANCE
          else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(plusEvent as R)
      }
    }
  }
}
