/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address found at a point, or none.
 */
package com.baidu.mapapi.search.geocode;

public final class ReverseGeoCodeResult {
    /** The parts of the address; a part the geocoder does not know is empty. */
    public static final class AddressComponent {
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String streetNumber;

        AddressComponent(String province, String city, String district, String street,
                String streetNumber) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
        }
    }

    /**
     * Only the parts are kept; the SDK's result also gives the address text, the point and nearby
     * places.
     */
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    /** Null when no address was found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
