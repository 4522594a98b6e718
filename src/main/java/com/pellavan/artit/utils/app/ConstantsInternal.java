/*
 * Holds app-wide constants and small lookup types: display and formatting values, a few mutable
 * flags and counters, enums that pair each constant with a label and an integer code, and two
 * nested classes of prefixed string keys. Each enum works the same way. Its constructor stores a
 * label and a code, toString returns the label, getValue returns the code, and fromInteger maps a
 * code back to a constant or returns null when no case matches. The static fields of the outer
 * class are not final, so any code can reassign them and every reader then sees the new value.
 */
package com.pellavan.artit.utils.app;

public class ConstantsInternal {

    /**
     * Colour values are written in #RRGGBB hex form.
     */
    public static String Color_Code_Red  = "#C60000";
    public static String Color_Code_Green  = "#27A023";

    /**
     * Shows two digits after the dot, in line with DeciamlDigitsAfterDot below.
     */
    public static String CurrencyZero = "0.00";
    /**
     * The three currency fields are separate, so each one can be reassigned without affecting the
     * others.
     */
    public static String CurrencyCodeEnglish = "\u20B9";
    public static String CurrencyCodeArabic = "\u20B9";
    public static String CurrencyCodePayment = "\u20B9";


    /**
     * Kept as String, so the leading plus stays part of CountryCode.
     */
    public static String DeviceTypeId  = "1";
    public static String CountryCode = "+962";

    public static Boolean isCartDBInLocal  = true;//Cart details are kept in the local database

    /**
     * These are boxed Integer fields, so a caller that unboxes one after it has been set to null
     * gets a NullPointerException.
     */
    public static Integer DeciamlDigitsBeforeDot = 10;
    public static Integer DeciamlDigitsAfterDot = 2;

    /**
     * Static, so one value is shared by every caller in the process, and nothing in this class
     * updates it.
     */
    public static long mLastClickTime = 0;
    public static long Interval = 2000;

    /**
     * Codes run from 1 to 3 and match the constructor values, so fromInteger(getValue()) gives
     * back the same constant. For example, fromInteger(2) is Staging and fromInteger(0) is null.
     */
    public enum AppMode {
        Dev("Dev", 1),
        Staging("Staging", 2),
        Prod("Prod", 3);

        /**
         * Each label equals the constant's name, so toString returns the same text as name() for
         * every constant here.
         */
        private String stringValue;
        private int intValue;

        AppMode(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public static AppMode fromInteger(int x) {
            switch (x) {
                case 1:
                    return Dev;
                case 2:
                    return Staging;
                case 3:
                    return Prod;

            }
            // Reached for any code outside 1 to 3, so callers must check for null before using the
            // result, for example in a switch, which throws on null.
            return null;
        }

        public int getValue() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }


    /**
     * Codes start at 0 here: fromInteger(0) is LTR, fromInteger(1) is RTL, and any other value
     * gives null.
     */
    public enum AppDirection {
        LTR("LTR", 0),
        RTL("RTL", 1);

        private String stringValue;
        private int intValue;

        AppDirection(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public static AppDirection fromInteger(int x) {
            switch (x) {
                case 0:
                    return LTR;
                case 1:
                    return RTL;

            }
            return null;
        }

        public int getValue() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }



    /**
     * Codes 1 to 3 round-trip through fromInteger, while 0 or any value above 3 gives null.
     */
    public enum CMS {
        PrivacyPolicy("PrivacyPolicy", 1),
        TermsCondition("TermsCondition", 2),
        AboutUs("AboutUs", 3);
        private String stringValue;
        private int intValue;

        CMS(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public static CMS fromInteger(int x) {
            switch (x) {
                case 1:
                    return PrivacyPolicy;
                case 2:
                    return TermsCondition;
                case 3:
                    return AboutUs;

            }
            return null;
        }

        public int getValue() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

    }


    public enum RegistrationType {
        Normal("Normal", 1),
        Facebook("Facebook", 2),
        Google("Google", 3);
        private String stringValue;
        private int intValue;

        RegistrationType(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        // Maps a zero-based index, not the value passed to the constructor
        public static RegistrationType fromInteger(int x) {
            switch (x) {
                case 0:
                    return Normal;
                case 1:
                    return Facebook;
                case 2:
                    return Google;

            }
            return null;
        }

        public int getValue() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

    }



    /**
     * None takes code 0, so a zero value maps to a real constant rather than null. Only codes
     * outside 0 to 2 give null.
     */
    public enum MapFrom {
        None("None", 0),
        Suggestion("Suggestion", 1),
        EditAddress("EditAddress", 2);
        private String stringValue;
        private int intValue;

        MapFrom(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public static MapFrom fromInteger(int x) {
            switch (x) {
                case 0:
                    return None;

                case 1:
                    return Suggestion;

                case 2:
                    return EditAddress;

            }
            return null;
        }

        public int getValue() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

    }



    /**
     * Only codes 1 and 2 are recognised, so fromInteger(0) returns null.
     */
    public enum Address {
        Choose("Choose", 1),
        AddressBook("AddressBook", 2);
        private String stringValue;
        private int intValue;

        Address(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        public static Address fromInteger(int x) {
            switch (x) {
                case 1:
                    return Choose;
                case 2:
                    return AddressBook;

            }
            return null;
        }

        public int getValue() {
            return intValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }

    }



    /**
     * Each name is PREFIX followed by a fixed word; for example, LOGIN is CDTEK_Login. As static
     * final Strings built from constants, these are compile-time constants copied into the classes
     * that use them, so changing PREFIX means recompiling those classes too.
     */
    public static class Event
    {
        public static final String PREFIX = "CDTEK_";
        public static final String LOGIN = PREFIX+"Login";
        public static final String REGISTRATION = PREFIX+"Registraion";
        public static final String HOMESCREEN = PREFIX+"HomeScreen";
        public static final String SEARCH = PREFIX+"Search";
        public static final String SHARE = PREFIX+"Share";
        public static final String NOTIFICATIONVIEW = PREFIX+"Notification";
        public static final String ADDWISHLIST = PREFIX+"AddToWishList";
        public static final String REMOVEFROMWISHLIST = PREFIX+"RemoveFromWishList";
        public static final String CATEGORY_CLICK = PREFIX+"Category";
        public static final String CALLSHOP = PREFIX+"CallShop";
        public static final String SHOP_LISTING = PREFIX+"ShopListing";
        public static final String SHOP_DETAILS = PREFIX+"ShopDetails";
        public static final String REDEEM = PREFIX+"Redeem";

    }

    /**
     * Built the same way as Event but with its own PREFIX, so changing PREFIX renames every key
     * below at once, again only after users are recompiled.
     */
    public static class Param
    {

        public static final String PREFIX = "";
        public static final String NAME = PREFIX+"Name";
        public static final String EMAIL = PREFIX+"Email";
        public static final String OFFERKEY = PREFIX+"OfferKey";
        public static final String OFFERNAME = PREFIX+"OfferName";
        public static final String OUTLETKEY = PREFIX+"OutletKey";
        public static final String OUTLETNAME = PREFIX+"OutletName";
        public static final String CATEGORY_KEY = PREFIX+"CategoryKey";
        public static final String CATEGORY_NAME = PREFIX+"CategoryName";
        public static final String CITY_KEY = PREFIX+"CityKey";
        public static final String CITY_NAME= PREFIX+"CityName";
        public static final String SHOPKEY= PREFIX+"ShopKey";
        public static final String SHOPNAME= PREFIX+"ShopName";
        public static final String OFFER_AMOUNT= PREFIX+"OfferAmount";
        public static final String MOBILE_NUMBER= PREFIX+"MobileNumber";
        public static final String REF_NUMBER= PREFIX+"ReferenceNumber";
        public static final String REG_TYPE= PREFIX+"RegistrationType";
        public static final String LOG_TYPE= PREFIX+"LoginType";
        public static final String SEARCH_STRING= PREFIX+"SearchString";
        public static final String LATITUDE= PREFIX+"Latitude";
        public static final String LONGITUDE= PREFIX+"Longitude";

    }

}
