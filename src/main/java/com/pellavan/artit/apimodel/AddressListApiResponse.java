package com.pellavan.artit.apimodel;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the user's address list.
 */
public class AddressListApiResponse {
    int status;
    String msg;
    List<Datum> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One address. It is handed to the edit screen in a Bundle, so it is Serializable. selected is the
     * screen's own choice, not sent by the server, and starts false.
     */
    public static class Datum implements Serializable {
        String address_key;
        String address_type;
        String flat_no;
        String street;
        String landmark;
        String area;
        String pincode;
        Boolean selected = false;

        public String getAddress_key() {
            return address_key;
        }

        public String getAddress_type() {
            return address_type;
        }

        public String getFlat_no() {
            return flat_no;
        }

        public String getStreet() {
            return street;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getArea() {
            return area;
        }

        public String getPincode() {
            return pincode;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
