package org.json;

/** Minified name of org.json.JSONArray (R8-renamed copy in vendor code): g = length, f = getString, d = getJSONObject, m / o = put. */
public class a_2 extends JSONArray {
    public a_2() { super(); }
    public a_2(String json) throws JSONException { super(json); }
    public a_2(java.util.Collection<?> values) { super(values); }
    public int g() { return length(); }
    public String f(int i) throws JSONException { return getString(i); }
    public b d(int i) throws JSONException { return b.w(getJSONObject(i)); }
    public a_2 m(int i, Object value) throws JSONException { put(i, value); return this; }
    public a_2 o(Object value) { put(value); return this; }
}
