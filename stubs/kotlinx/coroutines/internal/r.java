package kotlinx.coroutines.internal;

/** A named marker object (kotlinx.coroutines' internal Symbol, which is not public): equal only to itself. */
public final class r {
    public final String symbol;

    public r(String symbol) { this.symbol = symbol; }

    @Override public String toString() { return "<" + symbol + ">"; }
}
