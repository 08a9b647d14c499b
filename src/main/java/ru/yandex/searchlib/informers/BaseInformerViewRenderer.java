package ru.yandex.searchlib.informers;

/**
 * Common base of the informer renderers. A renderer can be shown unless a subclass says
 * otherwise: with no data, show() still draws its placeholders.
 */
public abstract class BaseInformerViewRenderer implements InformerViewRenderer {

    @Override
    public boolean canBeShown() {
        return true;
    }
}
