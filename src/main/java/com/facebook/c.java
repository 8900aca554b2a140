/*
 * Response callback that copies token values from a response's JSON body into the f.d object given
 * to the constructor, overwriting its fields in place.
 */
package com.facebook;

public final class c implements s.b {
    public final f.d a;
    @Override
    public final void b(x response) {
        f.d refreshResult = this.a;
        org.json.JSONObject json = response.d_3;
        // Without a JSON body nothing is written, so the object keeps whatever values it already
        // held.
        if (json != null) {
            refreshResult.a = json.optString("access_token");
            // Absent keys give the opt* defaults, 0 for the numeric fields; graph_domain alone
            // falls back to null.
            refreshResult.b = json.optInt("expires_at");
            refreshResult.c = json.optInt("expires_in");
            refreshResult.d = json.optLong("data_access_expiration_time");
            refreshResult.e = json.optString("graph_domain", null);
        }
    }

    public c(f.d refreshResult) {
        this.a = refreshResult;
    }
}
