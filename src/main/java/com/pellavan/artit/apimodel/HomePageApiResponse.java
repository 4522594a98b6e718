package com.pellavan.artit.apimodel;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the product types of the legacy shop screens; no call answers with this class itself.
 */
public class HomePageApiResponse {
    /**
     * A product. It is handed to the details screen in a Bundle, so it and its parts are
     * Serializable.
     */
    public static class Popular_product implements Serializable {
        String id;
        String pname;
        String pimg;
        String psdesc;
        String pprice;
        String offerprice;
        String offer;
        String stock;
        List<Unit> unit;
        List<Favorite> favorite;

        public String getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public String getPimg() {
            return pimg;
        }

        public String getPsdesc() {
            return psdesc;
        }

        public String getPprice() {
            return pprice;
        }

        public String getOfferprice() {
            return offerprice;
        }

        public String getOffer() {
            return offer;
        }

        public String getStock() {
            return stock;
        }

        public List<Unit> getUnit() {
            return unit;
        }

        public List<Favorite> getFavorite() {
            return favorite;
        }
    }

    /**
     * A sale unit of a product. The screens write the unit's own prices into it.
     */
    public static class Unit implements Serializable {
        String unit;
        String volume;
        String pprice;
        String offerprice;

        public String getUnit() {
            return unit;
        }

        public String getVolume() {
            return volume;
        }

        public String getPprice() {
            return pprice;
        }

        public void setPprice(String pprice) {
            this.pprice = pprice;
        }

        public String getOfferprice() {
            return offerprice;
        }

        public void setOfferprice(String offerprice) {
            this.offerprice = offerprice;
        }
    }

    /**
     * The user's favorite entry of a product; its id removes it from the favorites.
     */
    public static class Favorite implements Serializable {
        String favorite_id;

        public String getFavorite_id() {
            return favorite_id;
        }
    }
}
