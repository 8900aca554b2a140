package org.json;

/** Minified name of org.json.JSONObject (R8-renamed copy in vendor code); a JSONObject. */
public class b extends JSONObject {
    public b() { super(); }
    public b(String json) throws JSONException { super(json); }
    public b(java.util.Map<?, ?> map) { super(map); }
    /** The object as a b. */
    public static b w(JSONObject o) throws JSONException { return o == null || o instanceof b ? (b) o : new b(o.toString()); }
}
