package com.google.zxing.datamatrix.encoder;

/**
 * Minified name of zxing's package-private Data Matrix EncoderContext (the members the ASCII
 * encoder uses): a message, f position, g writes a codeword, b the current char, g_3 the encodation
 * to switch to (-1 = stay).
 */
public class e {
    public final String a;
    public int f;
    public int g_3 = -1;
    private final StringBuilder codewords = new StringBuilder();

    public e(String message) { a = message; }

    public void g(char codeword) { codewords.append(codeword); }

    public char b() { return a.charAt(f); }

    public StringBuilder getCodewords() { return codewords; }

    /** zxing's HighLevelEncoder.lookAheadTest (package-private, reached from this package). */
    public static int a(CharSequence msg, int pos, int mode) { return HighLevelEncoder.lookAheadTest(msg, pos, mode); }
}
