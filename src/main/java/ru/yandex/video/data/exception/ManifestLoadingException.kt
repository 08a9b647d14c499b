/*
 * Models each failure kind of manifest loading as its own unchecked subclass of one sealed base,
 * so a failure is told apart by type, not by text. The base takes cause before message and hands
 * both on to RuntimeException in its own order, message then cause. Since the base is sealed, a
 * `when` over it can be exhaustive.
 */
package ru.yandex.video.data.exception

/**
 * Исключение при загрузке манифеста
 */
sealed class ManifestLoadingException(
    cause: Throwable?,
    message: String?
) : RuntimeException(message, cause) {

    /** Ошибка доступа к плейлисту */
    class Forbidden(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * Both arguments default to null, so this and its siblings with the same constructor can be
     * thrown with no arguments; the message and cause are then null.
     */
    class ForbiddenByLicense(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class NotFound(cause: Throwable? = null, message: String? = null): ManifestLoadingException(cause, message)

    class ProductConstraintViolationError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class ServiceConstraintViolationError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class MonetizationModelConstraintViolationError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /** Недоступный гео при воспроизведении ролика */
    class GeoConstraintViolationError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * Не удалось создать профиль
     */
    class UserProfileNotCreated(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class WatchableConstraintViolation(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * CommunicationError and ConnectionError carry the same data and differ only by type, so a
     * handler must match the exact class to tell them apart.
     */
    class CommunicationError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /** Нет распознаных лицензий  */
    class LicensesNotFoundError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**  Недоступны запрашиваемые типы лицензий
     */
    class LicenseTypesNotAvailable(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * Ролик забанен. Больше не доступен
     */
    class ForbiddenByModeration(message: String) : ManifestLoadingException(null, message)

    class PaymentRequired(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * Подписка не соответствует запросу
     */
    class WrongSubscription(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class SubscriptionNotFoundError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class PurchaseNotFoundError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class PurchaseExpiredError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * Не удалось получить список доступных стримов
     */
    class SupportedStreamsNotFoundError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    class ConnectionError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * The constructor takes no arguments and always passes null for both, so any detail about the
     * failure comes only from its type.
     */
    class InvalidRegion() : ManifestLoadingException(null, null)

    class UnknownError(cause: Throwable? = null, message: String? = null) : ManifestLoadingException(cause, message)

    /**
     * With no arguments it gives a null message, so code that shows the message text must allow
     * for null.
     */
    class UnsupportedByApplication(cause: Throwable? = null, message: String? = null): ManifestLoadingException(cause, message)
}
