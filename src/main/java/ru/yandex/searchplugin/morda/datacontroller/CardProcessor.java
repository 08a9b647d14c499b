package ru.yandex.searchplugin.morda.datacontroller;

import android.content.Context;

import com.yandex.morda.div2.Div2CardWrapper;

import java.util.List;

/**
 * Processes a list of cards and visits parsed card wrappers.
 */
public interface CardProcessor {

    /**
     * Callers should use the returned list, which may differ from the argument.
     */
    List postProcess(Context context, List cards);

    void visitCardWrapper(Div2CardWrapper cardWrapper);
}
