/*
 * Drives the pictures-login subscreen for one Yandex account. It merges the store's authorization
 * requests, the active-requests monitor's time signal and local overrides into one UiState flow,
 * and sends the user's picture or number choice to Passport by track id. A picture tap or a
 * two-digit number puts a progress state into pictureSent, which overrides the computed state.
 * onAccountLogin then shows success or failure, deletes the request from the store and reports
 * through onDone. The fields currentRequest, location, selectedPicture and pictureName are shared
 * by the state computation, the tap handlers and the push handling.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.active_sessions.ActiveAuthorizationRequestsMonitor
import com.yandex.auth.authenticator.common.UuidGenerator
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.notifications.NotificationsManager
import com.yandex.auth.authenticator.library.passport.AuthPictureFlowKey
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.passport.PassportManager
import com.yandex.auth.authenticator.library.passport.PassportTrackIdAuthImplementation
import com.yandex.auth.authenticator.library.pictures.PictureIdToBitmapTransformer
import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.models.YandexAccount
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.models.findYandexAccountById
import com.yandex.auth.authenticator.notifications.NotificationPictureData
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.store.main.intents.AuthorizationRequestIntents
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.timer.ITimer
import com.yandex.auth.authenticator.ui.items.LoginInformationScreenUiItem
import com.yandex.auth.authenticator.ui.items.PictureUiItemPosition
import com.yandex.auth.authenticator.ui.items.PicturesLoginUiItem
import com.yandex.auth.authenticator.ui.items.ProgressPictureStatus
import com.yandex.auth.authenticator.ui.transformers.LocationUiTransformer
import com.yandex.auth.authenticator.ui.transformers.LoginInformationScreenUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.PicturesLoginUiItemTransformer
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.api.exception.PassportChallengeRequiredException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * Built through Factory with the account id, the completion callback, optional push data, the
 * login implementation and the theme flag. The constructor reads the account's uid for the
 * monitor, so a Yandex account with this id must already be in the store, or getAccount throws.
 */
@SuppressLint("StaticFieldLeak") // @ApplicationContext
class PicturesSubscreenViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    internal val store: MainStore,
    private val picturesLoginUiItemTransformer: PicturesLoginUiItemTransformer,
    private val loginInformationScreenUiItemTransformer: LoginInformationScreenUiItemTransformer,
    private val locationUiTransformer: LocationUiTransformer,
    private val passportTrackIdAuthImplementation: PassportTrackIdAuthImplementation,
    private val environment: KPassportEnvironment,
    private val reporter: IMetricaReporter,
    private val accountManagerPushSubscriber: IAccountManagerPushSubscriber,
    private val notificationsManager: NotificationsManager,
    private val passportManager: PassportManager,
    internal val passportLoginExecutor: PassportLoginExecutor,
    private val trackPayloadPoller: ITrackPayloadPoller,
    private val pictureIdToBitmapTransformer: PictureIdToBitmapTransformer,
    clock: IClock,
    timer: ITimer,
    @Assisted private val id: Id,
    @Assisted private val onDone: (success: Boolean) -> Unit,
    @Assisted private val notificationPictureData: NotificationPictureData?,
    @Assisted internal val passportLoginImplementation: PassportLoginImplementation,
    @Assisted internal val isDark: Boolean,
) : ViewModel() {

    /**
     * Everything the subscreen can render. PicturesFlow states carry a location line; Empty states
     * carry an optional title and an optional action button.
     */
    sealed interface UiState {

        /**
         * Emitted by state before the combined flow has produced its first value.
         */
        object Initial : UiState

        /**
         * States of an ongoing request, each able to show the device location.
         */
        sealed interface PicturesFlow : UiState {

            /**
             * Shown while a choice is being sent and after the result. Status is PROGRESS, SUCCESS
             * or FAILURE, with the chosen picture's name and bitmap when known.
             */
            data class ProgressPicture(
                val pictureName: String?,
                override val location: String?,
                val status: ProgressPictureStatus,
                val bitmap: Bitmap?,
            ) : PicturesFlow

            /**
             * The picture grid for a single active PICTURES request.
             */
            data class Pictures(
                val item: PicturesLoginUiItem,
                val pictureSent: PictureUiItemPosition?,
            ) : PicturesFlow {
                /**
                 * Location is taken from the transformed item, so it matches what the grid shows.
                 */
                override val location: String? = item.location
            }

            /**
             * Number entry. The code holds the digits typed so far, from "" up to two digits.
             */
            data class Number(
                val code: String,
                override val location: String?,
            ) : PicturesFlow

            val location: String?
        }

        /**
         * No request to act on. The title is a string resource and the button selects an action
         * for onButtonTapped.
         */
        data class Empty(
            val title: Int? = null,
            val button: ButtonType? = null,
        ) : UiState {
            /**
             * Each button pairs a title resource with an optional subtitle resource.
             */
            enum class ButtonType(
                @StringRes val title: Int,
                @StringRes val subtitle: Int? = null,
            ) {
                /**
                 * Shown when the account is not bound to Passport; tapping it runs
                 * enableQuickLogin.
                 */
                ENABLE_QUICK_LOGIN(
                    R.string.yandex_key_enable_login_with_qr_button_title,
                    R.string.yandex_key_enable_login_with_qr_button_subtitle,
                ),
                /**
                 * onButtonTapped ignores this value.
                 */
                ENABLE_PICTURES(
                    R.string.yandex_key_pictures_login_disabled_in_server_settings,
                )
            }
        }
    }

    /**
     * Dagger assisted factory; the five parameters are per-screen values that are not available
     * from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            id: Id,
            onDone: (success: Boolean) -> Unit,
            notificationPictureData: NotificationPictureData?,
            passportLoginImplementation: PassportLoginImplementation,
            isDark: Boolean,
        ): PicturesSubscreenViewModel
    }

    /**
     * Set when Passport answers a picture with a challenge. While it is set, state shows a
     * progress screen until a single NUMBER request appears, which clears the flag.
     */
    private var awaitNumberRequest = false

    /**
     * Restores request, location or picture context from the push notification that opened the
     * screen, if there is one.
     */
    init {
        processPicturePush()
    }

    /**
     * Holds the running relogin so that a second tap cancels the first one instead of running two
     * logins at once.
     */
    private var accountReloginJob: Job? = null

    /**
     * Re-signs the account into Passport. If the id does not resolve to an Account.Yandex, it
     * falls back to the token-invalid relogin for the account getAccount returns.
     */
    private fun enableQuickLogin() {
        val account =
            store.state.accounts.findById(id) as? Account.Yandex ?: run {
                processTokenInvalidException(getAccount())
                return
            }
        accountReloginJob?.cancel()
        accountReloginJob = viewModelScope.launch {
            // Suspends until the executor reports whether sign-in succeeded.
            val signedIn = passportLoginExecutor.login(
                passportLoginImplementation,
                account,
                IPassportAccountLoginHandler.Type.GENERAL,
                isDark
            )
            // A fresh unique value makes refresher emit, so state is recomputed and can leave the
            // ENABLE_QUICK_LOGIN screen.
            if (signedIn) {
                refresher.value = UuidGenerator.generate()
            }
            accountReloginJob = null
        }
    }

    /**
     * Its signal feeds state as currentTime; branches that show a request require that value to be
     * non-null.
     */
    private val activeAuthorizationRequestsMonitor = ActiveAuthorizationRequestsMonitor(
        store = store,
        timer = timer,
        clock = clock,
        uid = getUid()
    )

    /**
     * Location text shown in every PicturesFlow state. It is set from the push data or when state
     * shows a request.
     */
    private var location: String? = null

    // CURRENT REQUEST

    private var currentRequest: AuthorizationRequest? = null

    /**
     * Bitmap of the tapped picture, or of the picture from the push, reused by later progress and
     * result screens.
     */
    private var selectedPicture: Bitmap? = null

    private var pictureName: String? = null

    fun getUid(): Uid? {
        return getAccount().uid
    }

    // ABOUT DEVICE BOTTOM SHEET

    fun onLocation() {
        // Without a request there are no device details to show.
        val currentRequest = currentRequest ?: return
        // Builds the device-details sheet from the account's avatar and login plus the request's
        // city, OS, application and IP.
        val item = loginInformationScreenUiItemTransformer.transform(
            LoginInformationScreenUiItemTransformer.Arguments(
                getAccount().avatarUrl,
                getAccount().login,
                currentRequest.city,
                currentRequest.operatingSystem,
                currentRequest.application,
                currentRequest.userIp
            )
        )
        // A non-null value opens the sheet; onSheetClose sets it back to null.
        mutableSheetShown.value = item
        reporter.log(
            MetricaEvents.LoginDetailsShown(
                uid = currentRequest.uid,
                trackId = currentRequest.trackId
            )
        )
    }

    /**
     * Opens the details sheet at start when the screen was launched from an AboutDevice push; any
     * other push or none gives null.
     */
    private fun aboutDeviceInit(): LoginInformationScreenUiItem? {
        return when (notificationPictureData) {
            is NotificationPictureData.AboutDevice -> loginInformationScreenUiItemTransformer.transform(
                LoginInformationScreenUiItemTransformer.Arguments(
                    getAccount().avatarUrl,
                    getAccount().login,
                    notificationPictureData.request.city,
                    notificationPictureData.request.operatingSystem,
                    notificationPictureData.request.application,
                    notificationPictureData.request.userIp
                )
            )

            else -> null
        }
    }

    /**
     * Seeded from aboutDeviceInit, so a details push shows the sheet at once.
     */
    private val mutableSheetShown = MutableStateFlow(aboutDeviceInit())
    val sheetShown = mutableSheetShown.asStateFlow()

    fun onSheetClose() {
        mutableSheetShown.value = null
    }

    /**
     * Returning false always refuses the sheet's own state change. A swipe to Hidden instead
     * closes the sheet by clearing sheetShown, so this flow stays the only source of visibility.
     */
    fun onConfirmSheetValueChange(value: ModalBottomSheetValue): Boolean {
        if (value == ModalBottomSheetValue.Hidden) {
            onSheetClose()
        }
        return false
    }

    // NOT ME CONFIRMATION DIALOG

    fun onNotMeClick() {
        // The dialog only makes sense for a known request.
        if (currentRequest == null) {
            return
        }

        mutableNotMeConfirmationDialogShown.value = true
    }

    /**
     * Always hides the dialog. Only a confirmed answer with a current request stops polling that
     * track, logs NotMe and sends the NotMe intent for the request to the store.
     */
    fun onNotMeConfirmation(confirmed: Boolean) {
        mutableNotMeConfirmationDialogShown.value = false

        if (currentRequest != null && confirmed) {
            trackPayloadPoller.markAsFinished(currentRequest!!.trackId)
            reporter.log(
                MetricaEvents.NotMe(
                    trackId = currentRequest!!.trackId,
                    uid = currentRequest!!.uid,
                )
            )
            store.accept(AuthorizationRequestIntents.NotMe(currentRequest!!))
        }
    }

    // in case of app was started from push-notification about auth
    private val mutableNotMeConfirmationDialogShown = MutableStateFlow(
        notificationPictureData != null && notificationPictureData is NotificationPictureData.NotMe
    )
    /**
     * Starts as true only when the screen was opened from a NotMe push.
     */
    val notMeConfirmationDialogShown = mutableNotMeConfirmationDialogShown.asStateFlow()

    /**
     * Throws IllegalStateException when the store has no Yandex account with this id; every
     * getAccount and getUid call relies on that account.
     */
    private fun getAccount(): YandexAccount {
        val mainState = store.state
        val account = mainState.findYandexAccountById(id)
        if (account != null) {
            return account
        }
        error("Yandex Account must be provided")
    }

    /**
     * Sends the tapped picture for the current request. The call is ignored while a previous
     * choice is still in pictureSent, and also when there is no request or no uid.
     */
    fun onPicture(
        position: PictureUiItemPosition,
        pictureBitmap: Bitmap?,
        pictureName: String?,
    ) {
        val currentPictureWasSent = pictureSent.value != null

        if (currentPictureWasSent) return

        val currentRequest = currentRequest ?: return
        val uid = getUid() ?: return

        // Kept so the number step and the result screen can show the same picture.
        selectedPicture = pictureBitmap
        this@PicturesSubscreenViewModel.pictureName = pictureName

        // Overrides state at once with a progress screen while Passport is called.
        pictureSent.value = UiState.PicturesFlow.ProgressPicture(
            pictureName = pictureName,
            location = location,
            status = ProgressPictureStatus.PROGRESS,
            bitmap = pictureBitmap,
        )

        val trackId = currentRequest.trackId
        // Maps the tapped grid position to the picture id of the request's picture set.
        val pictureId = picturesLoginUiItemTransformer.getPictureId(position, currentRequest.pictures)

        reporter.log(
            MetricaEvents.PictureSelected(
                uid = uid,
                trackId = trackId,
                picture = pictureId
            )
        )
        viewModelScope.launch {
            try {
                // Sends the picture id under the SELECTED_PICTURE key for this track.
                passportTrackIdAuthImplementation.loginWithPictureFlow(
                    uid = uid.passportUid(environment),
                    trackId = trackId.toString(),
                    pictureFlowKey = AuthPictureFlowKey.SELECTED_PICTURE,
                    value = pictureId.toString(),
                )
                reporter.log(MetricaEvents.PictureLoginResult(uid, trackId, "success"))
                onAccountLogin(
                    request = currentRequest,
                    success = true,
                )
            } catch (e: CancellationException) {
                // Clears the override so a still-visible screen returns to picture selection, then
                // rethrows so cancellation propagates.
                reporter.log(MetricaEvents.PictureLoginResult(uid, trackId, "cancelled"))
                // collapse part of ui back to pictures selection
                pictureSent.value = null
                throw e
            } catch (e: PassportAccountNotAuthorizedException) {
                // Token problems from Passport start a relogin; pictureSent keeps its progress
                // state.
                processTokenInvalidException(getAccount())
            } catch (e: PassportRuntimeUnknownException) {
                processTokenInvalidException(getAccount())
            } catch (e: Throwable) {
                // A challenge is not a failure: Passport asks for a number next. Setting
                // awaitNumberRequest and clearing pictureSent makes state show progress until the
                // NUMBER request arrives.
                val loginWithPictureFlowFailedByChallenge = e is PassportChallengeRequiredException
                if (!loginWithPictureFlowFailedByChallenge) {
                    reporter.log(MetricaEvents.PictureLoginResult(uid, trackId, "failure: ${e.message}"))
                    onAccountLogin(
                        request = currentRequest,
                        success = false,
                    )
                } else {
                    // a number confirmation is requested next
                    awaitNumberRequest = true
                    pictureSent.value = null
                }
            }
        }
    }

    /**
     * Takes the typed digits: an empty string or any string that parses as an Int is accepted, and
     * anything else is ignored. For example, "4" shows 4, and "42" shows 42, then after 300 ms
     * switches to progress and sends "42". "123" changes nothing because only lengths below 3
     * update the screen.
     */
    fun onNumber(number: String) {
        // on empty - cancel current selection
        // on non digits - ignore
        if (number.isEmpty() || number.toIntOrNull() != null) {
            // Number entry needs the request captured by state's NUMBER branch.
            val currentRequest = this.currentRequest ?: return

            if (number.length < 3) {
                pictureSent.value = UiState.PicturesFlow.Number(
                    code = number,
                    location = location,
                )
            }

            // Exactly two digits complete the code and trigger the send.
            if (number.length == 2) {
                val uid = getUid() ?: return
                val trackId = currentRequest.trackId
                viewModelScope.launch {
                    try {
                        // The short delay leaves the second digit on screen before the progress
                        // screen replaces it.
                        delay(300)
                        pictureSent.value = UiState.PicturesFlow.ProgressPicture(
                            pictureName = pictureName,
                            location = location,
                            status = ProgressPictureStatus.PROGRESS,
                            bitmap = selectedPicture,
                        )
                        // Sends the typed digits under the SELECTED_NUMBER key for the same track.
                        passportTrackIdAuthImplementation.loginWithPictureFlow(
                            uid = uid.passportUid(environment),
                            trackId = trackId.toString(),
                            pictureFlowKey = AuthPictureFlowKey.SELECTED_NUMBER,
                            value = number,
                        )
                        onAccountLogin(
                            request = currentRequest,
                            success = true,
                        )
                    } catch (e: PassportAccountNotAuthorizedException) {
                        processTokenInvalidException(getAccount())
                    } catch (e: PassportRuntimeUnknownException) {
                        processTokenInvalidException(getAccount())
                    } catch (e: CancellationException) {
                        // Here the Passport-specific catches come first; cancellation still logs,
                        // clears the override and rethrows.
                        reporter.log(MetricaEvents.PictureLoginResult(uid, trackId, "cancelled"))
                        // collapse part of ui back to pictures selection
                        pictureSent.value = null
                        throw e
                    } catch (e: Throwable) {
                        // Any other error ends the flow with a failure result.
                        reporter.log(MetricaEvents.PictureLoginResult(uid, trackId, "failure: ${e.message}"))
                        onAccountLogin(
                            request = currentRequest,
                            success = false,
                        )
                    }
                }
            }
        }
    }

    // triggers recomputation of the state after a re-login
    private val refresher = MutableStateFlow("")

    // overrides the computed state while a picture or number is being sent
    private var pictureSent = MutableStateFlow<UiState.PicturesFlow?>(null)

    /**
     * Branch order sets priority. An override in pictureSent wins while the time signal is
     * present. Next comes a single NUMBER request, then the awaiting-number progress screen, then
     * a single PICTURES request that is not rate-limited. After that, two or more requests (or one
     * rate-limited) give the error title, then quick-login or disabled-pictures screens from
     * PassportManager, and otherwise the no-pictures title. Branches also update currentRequest
     * and location, and log metrics on each recomputation that lands in them.
     */
    val state = combine(
        store.states.map { state ->
            state.authorizationRequests.filter { request ->
                request.uid == getUid() && request.expiresAt >= clock.now
            }
        },
        activeAuthorizationRequestsMonitor.signal,
        pictureSent,
        refresher
    ) { activeRequests, currentTime, pictureSentConfirmedOrDone, _ ->
        if (pictureSentConfirmedOrDone != null && currentTime != null) pictureSentConfirmedOrDone
        else if (currentTime != null && activeRequests.size == 1 && activeRequests.first().type == PollingType.NUMBER) {
            // The number branch captures the request and clears awaitNumberRequest, because the
            // awaited request has arrived.
            currentRequest = activeRequests.first()
            awaitNumberRequest = false
            location = locationUiTransformer.transform(
                LocationUiTransformer.Params(
                    city = currentRequest!!.city,
                    operatingSystem = currentRequest!!.operatingSystem,
                )
            )
            UiState.PicturesFlow.Number(
                code = "",
                location = location,
            )
        } else if (awaitNumberRequest) {
            UiState.PicturesFlow.ProgressPicture(
                pictureName = pictureName,
                location = location,
                status = ProgressPictureStatus.PROGRESS,
                bitmap = selectedPicture,
            )
        } else if (currentTime != null && activeRequests.size == 1 && activeRequests.first().type == PollingType.PICTURES && !activeRequests.first().tooManyRequests) {
            currentRequest = activeRequests.first()
            reporter.log(
                MetricaEvents.PicturesShown(
                    uid = currentRequest!!.uid,
                    trackId = currentRequest!!.trackId,
                    pictures = currentRequest!!.pictures,
                )
            )
            val item = picturesLoginUiItemTransformer.transform(currentRequest!!)
            location = item.location

            // The grid is on screen, so the request's system notification is removed.
            notificationsManager.cancelNotification(currentRequest!!.uid)

            UiState.PicturesFlow.Pictures(
                item = item,
                pictureSent = null,
            )
        } else if (activeRequests.size > 1 || activeRequests.size == 1 && activeRequests.first().tooManyRequests) {
            // A single rate-limited request is still kept as current, so the not-me and details
            // actions keep working on the error screen.
            if (activeRequests.size == 1 && activeRequests.first().tooManyRequests) {
                currentRequest = activeRequests.first()
            }
            UiState.Empty(
                title = R.string.yandex_key_pictures_login_error_title,
            )
        } else if (!passportManager.isBoundToPassport(getAccount().uid, getAccount().machineReadableLogin)) {
            UiState.Empty(
                button = UiState.Empty.ButtonType.ENABLE_QUICK_LOGIN,
            )
        } else if (!passportManager.isPicturesLoginEnabled(getAccount().uid, getAccount().machineReadableLogin)) {
            reporter.log(
                MetricaEvents.PicturesDisabledAccount(
                    uid = getAccount().uid,
                )
            )
            UiState.Empty(
                title = R.string.yandex_key_pictures_login_disabled_in_server_settings,
            )
        } else {
            reporter.log(
                MetricaEvents.NoPicturesAvailable(
                    uid = getUid()
                )
            )
            UiState.Empty(
                title = R.string.yandex_key_no_pictures_title,
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = UiState.Initial
    )

    /**
     * Launched from init. NotMe and AboutDevice pushes cancel their notification and restore
     * location and request; a NotificationPicture push restores the picture bitmap from its id and
     * the location.
     */
    private fun processPicturePush(): Job {
        return viewModelScope.launch {
            val notification = notificationPictureData ?: return@launch
            when (notification) {
                is NotificationPictureData.NotMe -> {
                    notificationsManager.cancelNotification(notification.request.uid)
                    location = notification.location
                    currentRequest = notification.request
                }

                is NotificationPictureData.AboutDevice -> {
                    notificationsManager.cancelNotification(notification.request.uid)
                    location = notification.location
                    currentRequest = notification.request
                }

                is NotificationPictureData.NotificationPicture -> {
                    selectedPicture = pictureIdToBitmapTransformer.transform(notification.selectedPictureId.value)
                    location = notification.location
                }
            }
        }
    }

    /**
     * Ends a request. It stops polling, shows SUCCESS or FAILURE for 3 seconds and deletes the
     * request from the store. It then waits for the deletion before clearing the override and
     * calling onDone.
     */
    private fun onAccountLogin(request: AuthorizationRequest, success: Boolean) {
        viewModelScope.launch {
            trackPayloadPoller.stopForAccount()
            pictureSent.value = UiState.PicturesFlow.ProgressPicture(
                pictureName = this@PicturesSubscreenViewModel.pictureName,
                location = location,
                status = if (success) ProgressPictureStatus.SUCCESS else ProgressPictureStatus.FAILURE,
                bitmap = selectedPicture,
            )
            delay(3_000)
            store.accept(AuthorizationRequestIntents.DeleteAuthorizationRequest(request))
            // wait up to a second for the store to drop the request
            withTimeout(1.seconds) {
                store.states.first { state -> request !in state.authorizationRequests }
            }
            pictureSent.value = null
            if (success) {
                // Only a successful login marks the track as finished in the poller.
                trackPayloadPoller.markAsFinished(request.trackId)
            }
            onDone(success)
        }
    }

    /**
     * Launches reloginAccount for the account in the view model's scope.
     */
    private fun processTokenInvalidException(account: YandexAccount) = viewModelScope.launch {
        this@PicturesSubscreenViewModel.reloginAccount(account = account)
    }

    fun onButtonTapped(buttonDescriptor: UiState.Empty.ButtonType) {
        when (buttonDescriptor) {
            UiState.Empty.ButtonType.ENABLE_QUICK_LOGIN -> {
                enableQuickLogin()
            }

            UiState.Empty.ButtonType.ENABLE_PICTURES -> Unit
        }
    }

    /**
     * Passes the uids of all Yandex accounts in the store, skipping null ones, to the push
     * subscriber.
     */
    fun resubscribeToPushNotifications() {
        viewModelScope.launch {
            val accounts = store.state.accounts.filterIsInstance<Account.Yandex>()
            accountManagerPushSubscriber(accounts.mapNotNull { it.uid })
        }
    }
}
