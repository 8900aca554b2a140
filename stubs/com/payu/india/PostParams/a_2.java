package com.payu.india.PostParams;

import com.payu.india.Model.c;

/** Stand-in for the PayU India SDK's web-service post params: q() builds the post body. */
public class a_2 {
    private final c service;

    public a_2(c service) { this.service = service; }

    public PostData q() {
        PostData out = new PostData();
        if (service.a == null || service.b == null || service.c == null) {
            out.c = 5;
            out.b = "mandatory param missing";
            return out;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("key=").append(service.b).append("&command=").append(service.a).append("&hash=").append(service.c);
        if (service.d != null) sb.append("&var1=").append(service.d);
        out.b = sb.toString();
        return out;
    }

    /** The built post data: c = status code (0 ok), b = the body or the error. */
    public static class PostData {
        public int c;
        public String b;
    }
}
