package com.google.android.datatransport.cct.internal;

import java.io.IOException;
import java.io.Reader;
import org.json.JSONException;
import org.json.JSONObject;

/** Minified reader of datatransport LogResponse: a(reader) parses {"nextRequestWaitMillis": n}. */
public final class n {
    private n() {}

    public static h a(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        for (int r; (r = reader.read(buf)) != -1; ) sb.append(buf, 0, r);
        try {
            JSONObject json = new JSONObject(sb.toString());
            return new h(json.optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
