/*
 * Describes the studio area of a landing card. It has map details (a country coordinate,
 * per-studio coordinates and a search button) and city details (header texts and a city list), all
 * filled by Gson from the keys in @SerializedName. The outer model and the map model are plain
 * JSON values with field-wise equals and hashCode. The city details, city items, studio
 * coordinates and coordinates also implement Parcelable, so they can be written to a Parcel and
 * rebuilt through their CREATOR. Each writeToParcel writes its fields in one fixed order, and the
 * matching createFromParcel reads them back in that same order. A nullable child is preceded by an
 * int flag, 0 for null and 1 for present, which keeps the two sides aligned.
 */
package com.app.pepperfry.omnichannel.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OCStudioDetailsModel {
    @SerializedName("map_details")
    private StudioMapDetailsModel mapDetails;

    @SerializedName("city_details")
    private OCStudioCityDetailsModel cityDetails;

    /**
     * The labels mapDetailsModel and cityDetailsModel differ from the field names, which matters
     * when searching logs.
     */
    @Override
    public String toString() {
        return "OCStudioDetailsModel(mapDetailsModel=" + mapDetails + ", cityDetailsModel=" + cityDetails + ')';
    }

    public final OCStudioCityDetailsModel getCityDetails() {
        return cityDetails;
    }

    public final StudioMapDetailsModel getMapDetails() {
        return mapDetails;
    }


    /**
     * Equal when mapDetails and then cityDetails both pass b.f. The class is final, so instanceof
     * cannot admit a subclass.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (!(paramObject instanceof OCStudioDetailsModel)) {
            return false;
        } else {
            OCStudioDetailsModel other = (OCStudioDetailsModel) paramObject;
            if (!b.f(mapDetails, other.mapDetails)) {
                return false;
            } else if (!b.f(cityDetails, other.cityDetails)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Two-term base-31 hash over the same fields equals uses, with 0 for a null field. Both null
     * gives 0, and with only cityDetails set the result is cityDetails.hashCode() unchanged.
     */
    @Override
    public int hashCode() {
        StudioMapDetailsModel mapDetailsValue = mapDetails;
        int cityDetailsHash = 0;
        int mapDetailsHash;
        if (mapDetailsValue == null) {
            mapDetailsHash = 0;
        } else {
            mapDetailsHash = mapDetailsValue.hashCode();
        }
        OCStudioCityDetailsModel cityDetailsValue = cityDetails;
        if (cityDetailsValue != null) {
            cityDetailsHash = cityDetailsValue.hashCode();
        }

        return mapDetailsHash * 31 + cityDetailsHash;
    }

    /**
     * City block of the studio details. Besides being filled by Gson, it can be rebuilt from a
     * Parcel through CREATOR, which calls the three-argument constructor.
     */
    public static final class OCStudioCityDetailsModel implements Parcelable {
        /**
         * Android unparcels this type by looking up this public static CREATOR field, so the field
         * must keep this name and stay non-null.
         */
        public static final Parcelable.Creator<OCStudioCityDetailsModel> CREATOR = new CityDetailsCreator();
        @SerializedName("header")
        private String header;
        @SerializedName("sub_header")
        private String subHeader;
        @SerializedName("city_list")
        private List<StudioCityItemModel> cities;

        /**
         * Used by CityDetailsCreator; it assigns the list reference as given, so a null cities
         * stays null.
         */
        public OCStudioCityDetailsModel(String header, String subHeader, List<StudioCityItemModel> cities) {
            this.header = header;
            this.subHeader = subHeader;
            this.cities = cities;
        }

        @Override
        public String toString() {
            return "OCStudioCityDetailsModel(header=" + header + ", subHeader=" + subHeader + ", cities=" + cities + ')';
        }

        public final List<StudioCityItemModel> getCities() {
            return cities;
        }

        public final String getHeader() {
            return header;
        }

        public final String getSubHeader() {
            return subHeader;
        }


        /**
         * Returns 0 because nothing this class writes includes a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Parcel layout: header, subHeader, then an int flag (0 when cities is null, 1 otherwise).
         * When the flag is 1, the list size follows and then each city's four strings. Example:
         * two cities give two strings, the ints 1 and 2, then eight strings.
         * CityDetailsCreator.createFromParcel must read exactly this sequence.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(header);
            out.writeString(subHeader);
            List<StudioCityItemModel> cities1 = cities;
            // The flag lets the reader tell a null list from an empty one: null writes only 0,
            // while an empty list writes 1 and then a size of 0.
            if (cities1 == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(cities1.size());
                Iterator<StudioCityItemModel> iterator = cities1.iterator();

                while (iterator.hasNext()) {
                    StudioCityItemModel city = iterator.next();
                    // Each city writes itself inline instead of as a separate parcelable, so no
                    // class name goes into the parcel. The reader must therefore call
                    // StudioCityItemModel.CREATOR directly.
                    city.writeToParcel(out, flags);
                }
            }

        }


        /**
         * Checks header, subHeader and cities with b.f in that order, and returns false at the
         * first check that fails.
         */
        @Override
        public boolean equals(Object paramObject) {
            if (this == paramObject) {
                return true;
            } else if (!(paramObject instanceof OCStudioCityDetailsModel)) {
                return false;
            } else {
                OCStudioCityDetailsModel other = (OCStudioCityDetailsModel) paramObject;
                if (!b.f(header, other.header)) {
                    return false;
                } else if (!b.f(subHeader, other.subHeader)) {
                    return false;
                } else if (!b.f(cities, other.cities)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Base-31 hash over header, subHeader and cities, with 0 for null. Example: header "a"
         * (hash 97) with the other two null gives 97 × 31 × 31 = 93217.
         */
        @Override
        public int hashCode() {
            String text = header;
            int citiesHash = 0;
            int headerHash;
            if (text == null) {
                headerHash = 0;
            } else {
                headerHash = text.hashCode();
            }

            text = subHeader;
            int subHeaderHash;
            if (text == null) {
                subHeaderHash = 0;
            } else {
                subHeaderHash = text.hashCode();
            }

            List<StudioCityItemModel> cities1 = cities;
            if (cities1 != null) {
                citiesHash = cities1.hashCode();
            }

            return (headerHash * 31 + subHeaderHash) * 31 + citiesHash;
        }

        /**
         * Leaves all three fields null; Gson can create instances through this constructor and
         * then set the fields by reflection.
         */
        public OCStudioCityDetailsModel() {
        }


        public static final class CityDetailsCreator implements Parcelable.Creator<OCStudioCityDetailsModel> {

            @Override
            public OCStudioCityDetailsModel createFromParcel(Parcel parcel) {
                String header = parcel.readString();
                String subHeader = parcel.readString();
                List<StudioCityItemModel> cityList = null;
                // A 0 flag means the list was written as null, so cityList stays null. Any other
                // value means a size and that many cities follow.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    // Presized to the count just read, so filling it never regrows the backing
                    // array.
                    ArrayList<StudioCityItemModel> cities = new ArrayList<>(size);

                    // Each pass consumes exactly one city's four strings, which leaves the parcel
                    // positioned at whatever follows this object.
                    for (int index = 0; index != size; ++index) {
                        cities.add(StudioCityItemModel.CREATOR.createFromParcel(parcel));
                    }

                    cityList = cities;
                }

                return new OCStudioCityDetailsModel(header, subHeader, cityList);
            }


            /**
             * Android gets an array of the requested length with every slot null.
             */
            @Override
            public OCStudioCityDetailsModel[] newArray(int size) {
                return new OCStudioCityDetailsModel[size];
            }
        }


        /**
         * A single city made of four strings, with field-wise equals and hashCode. Its parcel form
         * is just those strings with no null flags, because Parcel.writeString and readString
         * already carry a null string through.
         */
        public static final class StudioCityItemModel implements Parcelable {
            public static final Parcelable.Creator<OCStudioCityDetailsModel.StudioCityItemModel> CREATOR = new StudioCityItemCreator();
            @SerializedName("id")
            private String id;
            @SerializedName("header")
            private String header;
            @SerializedName("sub_header")
            private String subHeader;
            @SerializedName("target_url")
            private String targetUrl;


            public final String getHeader() {
                return this.header;
            }

            public final String getId() {
                return this.id;
            }

            public final String getSubHeader() {
                return this.subHeader;
            }

            /**
             * The argument order id, header, subHeader, targetUrl matches the write order, and
             * StudioCityItemCreator relies on that.
             */
            public StudioCityItemModel(String id, String header, String subHeader, String targetUrl) {
                this.id = id;
                this.header = header;
                this.subHeader = subHeader;
                this.targetUrl = targetUrl;
            }


            @Override
            public String toString() {
                return "StudioCityItemModel(id=" + id + ", header=" + header + ", subHeader=" + subHeader + ", targetUrl=" + targetUrl + ')';
            }

            public final String getTargetUrl() {
                return targetUrl;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * OCStudioCityDetailsModel.writeToParcel calls this once per city, inline, after the
             * list size.
             */
            @Override
            public void writeToParcel(Parcel out, int flags) {
                out.writeString(id);
                out.writeString(header);
                out.writeString(subHeader);
                out.writeString(targetUrl);
            }


            /**
             * Compares id, header, subHeader and targetUrl with b.f in turn; the first check that
             * fails returns false.
             */
            @Override
            public boolean equals(Object paramObject) {
                if (this == paramObject) {
                    return true;
                } else if (!(paramObject instanceof OCStudioCityDetailsModel.StudioCityItemModel)) {
                    return false;
                } else {
                    OCStudioCityDetailsModel.StudioCityItemModel other = (OCStudioCityDetailsModel.StudioCityItemModel) paramObject;
                    if (!b.f(id, other.id)) {
                        return false;
                    } else if (!b.f(header, other.header)) {
                        return false;
                    } else if (!b.f(subHeader, other.subHeader)) {
                        return false;
                    } else if (!b.f(targetUrl, other.targetUrl)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            /**
             * Base-31 hash over the four strings, with 0 for null. Example: only id "a" (97) set
             * gives 97 × 31³ = 2889727.
             */
            @Override
            public int hashCode() {
                String text = id;
                int targetUrlHash = 0;
                int idHash;
                if (text == null) {
                    idHash = 0;
                } else {
                    idHash = text.hashCode();
                }

                text = header;
                int headerHash;
                if (text == null) {
                    headerHash = 0;
                } else {
                    headerHash = text.hashCode();
                }

                text = subHeader;
                int subHeaderHash;
                if (text == null) {
                    subHeaderHash = 0;
                } else {
                    subHeaderHash = text.hashCode();
                }

                text = targetUrl;
                if (text != null) {
                    targetUrlHash = text.hashCode();
                }

                // The multiply by 31 happens before targetUrlHash is added, so targetUrl carries
                // weight 1 and id carries weight 31 cubed.
                int result = ((idHash * 31 + headerHash) * 31 + subHeaderHash) * 31;
                return targetUrlHash + result;
            }


            /**
             * Leaves every field null for Gson to fill.
             */
            public StudioCityItemModel() {
            }


            public static final class StudioCityItemCreator implements Parcelable.Creator<StudioCityItemModel> {

                @Override
                public OCStudioCityDetailsModel.StudioCityItemModel createFromParcel(Parcel parcel) {
                    // Java evaluates arguments left to right, so the four readString calls take
                    // id, header, subHeader and targetUrl in write order. Reordering the
                    // parameters would silently swap fields.
                    return new OCStudioCityDetailsModel.StudioCityItemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                }


                @Override
                public OCStudioCityDetailsModel.StudioCityItemModel[] newArray(int size) {
                    return new OCStudioCityDetailsModel.StudioCityItemModel[size];
                }
            }
        }


    }

    /**
     * Map block: one country coordinate, a list of studio coordinates and a search button. It has
     * equals and hashCode but, unlike its nested StudioCoordinatesModel, no Parcelable support.
     */
    public static final class StudioMapDetailsModel {
        @SerializedName("country_geo_coordinate")
        private CoordinatesModel countryCoordinates;

        /**
         * Declared as ArrayList, so Gson builds an ArrayList here and getStudioCoordinates returns
         * that concrete type.
         */
        @SerializedName("studio_geo_coordinate")
        private ArrayList<StudioCoordinatesModel> studioCoordinates;

        @SerializedName("search_button")
        private CategoryItem searchButton;

        /**
         * The printed label starts with OCStudioMapDetailsModel rather than the class's own name.
         */
        @Override
        public String toString() {
            return "OCStudioMapDetailsModel(countryCoordinates=" + countryCoordinates + ", studioCoordinates=" + studioCoordinates + ", searchButton=" + searchButton + ')';
        }

        public final CoordinatesModel getCountryCoordinates() {
            return countryCoordinates;
        }

        public final ArrayList<StudioCoordinatesModel> getStudioCoordinates() {
            return studioCoordinates;
        }


        /**
         * Checks countryCoordinates, studioCoordinates and searchButton with b.f in that order.
         */
        @Override
        public boolean equals(Object paramObject) {
            if (this == paramObject) {
                return true;
            } else if (!(paramObject instanceof StudioMapDetailsModel)) {
                return false;
            } else {
                StudioMapDetailsModel other = (StudioMapDetailsModel) paramObject;
                if (!b.f(countryCoordinates, other.countryCoordinates)) {
                    return false;
                } else if (!b.f(studioCoordinates, other.studioCoordinates)) {
                    return false;
                } else if (!b.f(searchButton, other.searchButton)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Base-31 hash over the three fields, with 0 for null; with only searchButton set, the
         * result is searchButton.hashCode() unchanged.
         */
        @Override
        public int hashCode() {
            CoordinatesModel countryCoordinatesValue = countryCoordinates;
            int searchButtonHash = 0;

            int countryCoordinatesHash;
            if (countryCoordinatesValue == null) {
                countryCoordinatesHash = 0;
            } else {
                countryCoordinatesHash = countryCoordinatesValue.hashCode();
            }

            List studioCoordinatesValue = studioCoordinates;
            int studioCoordinatesHash;
            if (studioCoordinatesValue == null) {
                studioCoordinatesHash = 0;
            } else {
                studioCoordinatesHash = studioCoordinatesValue.hashCode();
            }

            CategoryItem searchButtonValue = searchButton;
            if (searchButtonValue != null) {
                searchButtonHash = searchButtonValue.hashCode();
            }

            return (countryCoordinatesHash * 31 + studioCoordinatesHash) * 31 + searchButtonHash;
        }

        /**
         * One studio's id, location text and optional coordinate pair; it is parcelable, with a
         * null flag ahead of the coordinates.
         */
        public static final class StudioCoordinatesModel implements Parcelable {
            public static final Parcelable.Creator<StudioCoordinatesModel> CREATOR = new StudioCoordinatesCreator();
            @SerializedName("studio_id")
            private String studioId;
            @SerializedName("location")
            private String location;
            @SerializedName("geo_coordinate")
            private CoordinatesModel coordinates;

            public StudioCoordinatesModel(String studioId, String location, CoordinatesModel coordinates) {
                this.studioId = studioId;
                this.location = location;
                this.coordinates = coordinates;
            }

            @Override
            public String toString() {
                return "StudioCoordinatesModel(studioId=" + studioId + ", location=" + location + ", coordinates=" + coordinates + ')';
            }

            public final CoordinatesModel getCoordinates() {
                return coordinates;
            }

            public final String getLocation() {
                return location;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes studioId, location, then a flag: 0 when coordinates is null, or 1 followed by
             * the two doubles. Example with coordinates set: two strings, the int 1, latitude,
             * then longitude.
             */
            @Override
            public void writeToParcel(Parcel out, int flags) {
                out.writeString(studioId);
                out.writeString(location);
                CoordinatesModel coordinatesValue = coordinates;
                if (coordinatesValue == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    // Coordinates are written inline without a class name, so
                    // StudioCoordinatesCreator must read them through CoordinatesModel.CREATOR.
                    coordinatesValue.writeToParcel(out, flags);
                }

            }


            /**
             * Compares studioId, location and coordinates with b.f in turn.
             */
            @Override
            public boolean equals(Object paramObject) {
                if (this == paramObject) {
                    return true;
                } else if (!(paramObject instanceof StudioCoordinatesModel)) {
                    return false;
                } else {
                    StudioCoordinatesModel other = (StudioCoordinatesModel) paramObject;
                    if (!b.f(studioId, other.studioId)) {
                        return false;
                    } else if (!b.f(location, other.location)) {
                        return false;
                    } else if (!b.f(coordinates, other.coordinates)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            /**
             * Base-31 hash, with 0 for null; with only coordinates set the result is
             * coordinates.hashCode() unchanged.
             */
            @Override
            public int hashCode() {
                String text = studioId;
                int coordinatesHash = 0;
                int studioIdHash;
                if (text == null) {
                    studioIdHash = 0;
                } else {
                    studioIdHash = text.hashCode();
                }

                text = location;
                int locationHash;
                if (text == null) {
                    locationHash = 0;
                } else {
                    locationHash = text.hashCode();
                }

                CoordinatesModel coordinatesValue = coordinates;
                if (coordinatesValue != null) {
                    coordinatesHash = coordinatesValue.hashCode();
                }

                return (studioIdHash * 31 + locationHash) * 31 + coordinatesHash;
            }

            /**
             * Leaves all fields null for Gson to fill.
             */
            public StudioCoordinatesModel() {
            }

            public static final class StudioCoordinatesCreator implements Parcelable.Creator<StudioCoordinatesModel> {

                @Override
                public OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel createFromParcel(Parcel parcel) {
                    // Arguments evaluate left to right: studioId, location, then the flag. The two
                    // doubles are read only when the flag is non-zero, which mirrors
                    // writeToParcel; a 0 flag yields null coordinates.
                    return new OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? (OCStudioDetailsModel.CoordinatesModel) null : (OCStudioDetailsModel.CoordinatesModel) OCStudioDetailsModel.CoordinatesModel.CREATOR.createFromParcel(parcel));
                }


                @Override
                public OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel[] newArray(int size) {
                    return new OCStudioDetailsModel.StudioMapDetailsModel.StudioCoordinatesModel[size];
                }
            }
        }
    }

    /**
     * Latitude and longitude pair used for the country coordinate and for each studio. The fields
     * are primitive doubles, so a missing JSON key leaves 0.0 rather than null.
     */
    public static final class CoordinatesModel implements Parcelable {
        public static final Parcelable.Creator<CoordinatesModel> CREATOR = new CoordinatesCreator();
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;

        public CoordinatesModel(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public String toString() {
            return "CoordinatesModel(latitude=" + latitude + ", longitude=" + longitude + ')';
        }

        public final double getLatitude() {
            return latitude;
        }

        public final double getLongitude() {
            return longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Latitude then longitude, with no flag because primitive doubles cannot be null.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeDouble(latitude);
            out.writeDouble(longitude);
        }


        /**
         * Compares latitude, then longitude, with b.f.
         */
        @Override
        public boolean equals(Object paramObject) {
            if (this == paramObject) {
                return true;
            } else if (!(paramObject instanceof CoordinatesModel)) {
                return false;
            } else {
                CoordinatesModel other = (CoordinatesModel) paramObject;
                if (!b.f(latitude, other.latitude)) {
                    return false;
                } else if (!b.f(longitude, other.longitude)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Hashes each coordinate like Double.hashCode: its 64 bits XORed with their upper half,
         * then cut to the low 32 bits. Because >>> binds tighter than ^, each expression is bits ^
         * (bits >>> 32). Example: 1.0 has bits 0x3FF0000000000000 and gives 0x3FF00000, while
         * (0.0, 0.0) hashes to 0; -0.0 has different bits from 0.0 and so hashes differently.
         */
        @Override
        public int hashCode() {
            long latitudeBits = Double.doubleToLongBits(latitude);
            long longitudeBits = Double.doubleToLongBits(longitude);
            return (int) (latitudeBits ^ latitudeBits >>> 32) * 31 + (int) (longitudeBits ^ longitudeBits >>> 32);
        }

        /**
         * Leaves both coordinates at 0.0 for Gson to fill.
         */
        public CoordinatesModel() {
        }


        public static final class CoordinatesCreator implements Parcelable.Creator<CoordinatesModel> {

            @Override
            public OCStudioDetailsModel.CoordinatesModel createFromParcel(Parcel parcel) {
                // Latitude is read first, matching writeToParcel; left-to-right argument
                // evaluation fixes that order.
                return new OCStudioDetailsModel.CoordinatesModel(parcel.readDouble(), parcel.readDouble());
            }


            @Override
            public OCStudioDetailsModel.CoordinatesModel[] newArray(int size) {
                return new OCStudioDetailsModel.CoordinatesModel[size];
            }
        }
    }
}
