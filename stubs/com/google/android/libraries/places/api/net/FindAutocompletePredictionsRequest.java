package com.google.android.libraries.places.api.net;

/** Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry here serves: a search request. */
public class FindAutocompletePredictionsRequest {
    public final String query;
    public final String country;
    private FindAutocompletePredictionsRequest(Builder b) { query = b.query; country = b.country; }
    public static Builder builder() { return new Builder(); }
    public String getQuery() { return query; }
    public static class Builder {
        String query;
        String country;
        public Builder setQuery(String query) { this.query = query; return this; }
        public Builder setCountry(String country) { this.country = country; return this; }
        /**
         * Only the first country is kept here, while the Places SDK's request keeps the whole
         * list.
         */
        public Builder setCountries(String... countries) { this.country = countries.length > 0 ? countries[0] : null; return this; }
        public Builder setSessionToken(Object token) { return this; }
        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(this); }
    }
}
