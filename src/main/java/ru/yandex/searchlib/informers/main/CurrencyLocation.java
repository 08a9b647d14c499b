package ru.yandex.searchlib.informers.main;

/**
 * Where one currency row of a rates informer lives in its RemoteViews: the view ids of the
 * currency sign (a), the value (b), the trend (c) and the divider after the row (d, 0 for none).
 */
public final class CurrencyLocation {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public CurrencyLocation(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
