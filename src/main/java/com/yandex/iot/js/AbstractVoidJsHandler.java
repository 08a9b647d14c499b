package com.yandex.iot.js;

import com.galraro.cookies.concept.Either;
import com.galraro.cookies.concept.Either$Left;
import com.galraro.cookies.concept.Either$Right;

import kotlinx.serialization.json.JsonElement;

/**
 * Хендлер, который обрабатывает параметр от JavaScript на своей стороне,
 *  но ничего не возвращает в JavaScript.
 *
 * Имя отстается `Void`, хотя параметры от JavaScript и обрабатываются.
 *
 * @param parser парсер для параметра, который обычно прийдёт как JSON.
 */
public abstract class AbstractVoidJsHandler extends JsHandler implements VoidJsHandler {

    /**
     * Called only with a successfully parsed value. Parse failures never reach it.
     */
    public abstract void handle(Object parsed);

    public AbstractVoidJsHandler(Object parser, int kind) {
        super((JsParser) parser);
    }

    @Override
    public final void handle(JsonElement params) {
        Either parsedResult;
        try {
            // Runs inside the try. A parser that throws makes the call return silently.
            Object parse = parser.parse(params);
            parsedResult = new Either$Left(parse);
        } catch (Throwable th) {
            parsedResult = new Either$Right(th);
        }

        if (parsedResult instanceof Either$Left) {
            // Outside the try, so exceptions thrown by the subclass propagate to the caller.
            handle(((Either$Left) parsedResult).left);
        } else if (parsedResult instanceof Either$Right) {
            // parse errors are ignored
            Throwable throwable = (Throwable) ((Either$Right) parsedResult).right;
        }
    }
}
