package com.yandex.iot.js;

/**
 * Обработчик JavaScript-колбека с Promise.
 *
 * @param resolveSerializer    сериализатор для аргумента, который положительно резолвит промис.
 * @param rejectSerializer     сериализатор для аргумента, который отрицательно резолвит промис.
 */
public abstract class AbstractPromiseJsHandler extends JsHandler {
    public final JsSerializer resolveSerializer;
    public final JsSerializer rejectSerializer;

    public AbstractPromiseJsHandler(JsParser parser, JsSerializer resolveSerializer, JsSerializer rejectSerializer) {
        super(parser);

        // Both serializers are fixed at construction and shared by every call on this handler.
        this.resolveSerializer = resolveSerializer;
        this.rejectSerializer = rejectSerializer;

    }

    /**
     * Обработать параметры от JavaScript и дернуть принимающий результат callback, когда результат готов.
     *
     * @param parsed результат разобранных параметров.
     * @param resolve callback, который разрезолвить успешно или нет Promise.
     */
    public abstract void handle(Object parsed, Promise resolve);

    /**
     * Обработать ошибку парсинга JS-параметров. Вернуть значение, с которым Promise будет зареджекчен.
     *
     */
    public abstract Object mapParseError(Throwable reason);
}
