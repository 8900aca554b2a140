package com.google.firebase.abt;

import java.util.List;
import java.util.Map;

/** Minified Firebase A/B Testing experiment registry (stand-in): c = replace all running experiments. */
public class b {
    public List<Map<String, String>> experiments;

    public void c(List<Map<String, String>> list) throws AbtException { this.experiments = list; }
}
