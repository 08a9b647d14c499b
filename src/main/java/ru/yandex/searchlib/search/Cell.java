package ru.yandex.searchlib.search;

/**
 * The mobile network cell the device is registered in: country and network codes (as the
 * operator gives them, zero-padded), the cell id and the location area code. Its signal strength
 * is 0 when it is not known.
 */
public final class Cell {
    public final String mcc;
    public final String mnc;
    public final int cellId;
    public final int lac;
    public final int signalStrength;

    public Cell(String mcc, String mnc, int cellId, int lac, int signalStrength) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.cellId = cellId;
        this.lac = lac;
        this.signalStrength = signalStrength;
    }
}
