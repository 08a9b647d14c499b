package ru.yandex.searchplugin.runtime;

public final class ExecutionStatusHolder {

    /**
     * 0 - не готова, 2 - выполнено успешно, 3 - выполнено с ошибкой
     */
    public volatile int mExecutionStatus;
    public volatile boolean mExecuteFailInDependenciesHandler;

    /**
     * Берет промежуточный финальный результат
     * @return TRUE или FALSE если результат уже известен или null если результат еще не готов
     */
    public final Boolean peekFinalResult() {
        // Reads the volatile once so both cases test the same value. Status 0, or anything other
        // than 2 or 3, gives null.
        int status = mExecutionStatus;
        switch (status) {
            case 3:
                return Boolean.FALSE;
            case 2:
                return Boolean.TRUE;
        }
        return null;
    }
}
