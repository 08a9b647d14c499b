package com.yandex.alice.engine;

import com.yandex.alice.engine.interfaces.AliceDirectiveController;
import com.yandex.alice.engine.interfaces.AliceRecognizer;

/**
 * The main interface to Alice.
 * It mixes the recognizer and directive controller interfaces into one.
 */
public interface AliceEngine extends AliceRecognizer, AliceDirectiveController {
}
