/*
 * Stores string values in two private SharedPreferences files reached through
 * MyApplication.context, using three eagerly created singletons. User reads and writes user values
 * in the AppPrefs file, while DeviceInfo keeps device-level strings and a Gson-serialised
 * PincodeListApiResponse in the AppPrefs_SETTINGS file. Every accessor fetches the preferences
 * again on each call and keeps no state of its own, so MyApplication.context must be set before
 * any method runs. Logout clears only the AppPrefs file, so values kept by DeviceInfo survive it.
 */
package com.pellavan.artit.utils.app;

import android.content.SharedPreferences;

import com.pellavan.artit.apimodel.PincodeListApiResponse;
import com.pellavan.artit.common.MyApplication;
import com.google.gson.Gson;

import static android.content.Context.MODE_PRIVATE;

public class SessionManager {

    /**
     * Created when the class is initialised, so getInstance never returns null and needs no
     * locking.
     */
    private static SessionManager ourInstance = new SessionManager();
    /**
     * These are the preference file names. Changing either string makes the app read a new, empty
     * file, so values saved under the old name are no longer found.
     */
    private static String AppPrefs="SpeedDelivery";
    private static String AppPrefs_SETTINGS="SpeedDeliverySettings";


    public static SessionManager getInstance() {
        return ourInstance;
    }

    /**
     * Removes every key in the AppPrefs file, including all User values, but leaves the
     * AppPrefs_SETTINGS file untouched. commit writes to disk before returning, unlike the apply
     * calls in the setters, so the cleared state is persisted once Logout returns.
     */
    public void Logout() {

        SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.clear();
        editor.commit();
    }




    /**
     * Every setter stores null as an empty string and saves with apply. apply updates the
     * in-memory values at once and writes to disk in the background, so a getter called right
     * after sees the new value. Getters return their default only when the key has never been
     * written or was cleared by Logout.
     */
    public static class User {
        private static User ourInstance = new User();

        public static User getInstance() {
            return ourInstance;
        }


        public void setName(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserName", (value == null) ? "" : value).apply();
        }

        /**
         * Falls back to a fixed non-empty default, unlike most getters here. After setName(null),
         * the stored empty string is returned instead of that default.
         */
        public String getName() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserName", "Demo");
        }

        public void setEmail(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserEmail", (value == null) ? "" : value).apply();
        }

        /**
         * Follows the same fallback rule as getName: the default appears only when the key is
         * absent.
         */
        public String getEmail() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserEmail", "demo@mail.example");
        }



        public void setImage(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserImage", (value == null) ? "" : value).apply();
        }

        public String getImage() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserImage", "");
        }


        public void setMobile(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserMobile", (value == null) ? "" : value).apply();
        }

        public String getMobile() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserMobile", "");
        }


        public void setUserKey(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserKey", (value == null) ? "" : value).apply();
        }

        public String getUserKey() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserKey", "");
        }

        /**
         * Reads the UserAccessToken key and gives an empty string when it is absent.
         */
        public String getAccessToken() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserAccessToken", "");
        }

        public void setBankName(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserBankName", (value == null) ? "" : value).apply();
        }

        public String getBankName() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserBankName", "");
        }

        public void setAccountName(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserAccountName", (value == null) ? "" : value).apply();
        }

        public String getAccountName() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserAccountName", "");
        }

        /**
         * The account number is kept as a string, so any leading zeros are kept exactly as
         * entered.
         */
        public void setAccountNumber(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserAccountNumber", (value == null) ? "" : value).apply();
        }

        public String getAccountNumber() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserAccountNumber", "");
        }


        public void setIfscCode(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("UserIfscCode", (value == null) ? "" : value).apply();
        }

        public String getIfscCode() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("UserIfscCode", "");
        }


        /**
         * School, standard and section names use independent keys, so setting one does not clear
         * the others.
         */
        public void setSchoolName(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("SchoolName", (value == null) ? "" : value).apply();
        }

        public String getSchoolName() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("SchoolName", "");
        }


        public void setStandardName(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("StandardName", (value == null) ? "" : value).apply();
        }

        public String getStandardName() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("StandardName", "");
        }

        public void setSectionName(String value) {
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            pref.edit().putString("SectionName", (value == null) ? "" : value).apply();
        }

        public String getSectionName() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs, MODE_PRIVATE);
            return prefs.getString("SectionName", "");
        }

    }


    /**
     * Works like User but on the AppPrefs_SETTINGS file, so its values outlive Logout. A public
     * constructor exists alongside getInstance, but every instance reads the same file, so all of
     * them see the same values.
     */
    public static  class DeviceInfo {

        private static DeviceInfo ourInstance = new DeviceInfo();

        public static DeviceInfo getInstance() {
            return ourInstance;
        }

        public DeviceInfo() {
        }

        /**
         * Unlike the other setters, this stores null as "0". That is the same value getShowToggle
         * returns when the key is absent, so null and never-set read the same.
         */
        public void setShowToggle(String value) {

            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("showToggle", (value == null) ? "0" : value).apply();

        }

        public String getShowToggle() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            return prefs.getString("showToggle", "0");
        }


        /**
         * The notification type and key use separate keys with empty defaults, so reading one
         * tells nothing about whether the other was set.
         */
        public void setNotificationType(String value) {

            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("notificationType", (value == null) ? "" : value).apply();

        }

        public String getNotificationType() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            return prefs.getString("notificationType", "");
        }



        public void setNotificationKey(String value) {

            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("notificationKey", (value == null) ? "" : value).apply();

        }

        public String getNotificationKey() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            return prefs.getString("notificationKey", "");
        }



        public void setDeviceToken(String value) {

            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("deviceToken", (value == null) ? "" : value).apply();

        }

        public String getDeviceToken() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            return prefs.getString("deviceToken", "");
        }



        /**
         * Serialises the whole response to one JSON string with a new Gson instance, so the value
         * is replaced as a whole on every call.
         */
        public void setPincodeData (PincodeListApiResponse pincodeData) {
            Gson gson = new Gson();
            String pincodeJson = gson.toJson(pincodeData);
            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("pincodeJson", (pincodeJson == null) ? "" : pincodeJson).apply();
        }

        /**
         * Returns null when no JSON has been stored. Otherwise it builds a fresh object with Gson
         * on every call, so changes to the returned object are not saved until it is passed back
         * to setPincodeData.
         */
        public PincodeListApiResponse getPincodeData() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            Gson gson = new Gson();
            String json = prefs.getString("pincodeJson", "");

            // The empty default from getString marks the never-saved case.
            if(json.isEmpty()){
                return null;
            } else {
                return gson.fromJson(json, PincodeListApiResponse.class);
            }

        }


        /**
         * The pincode text and its id are stored under separate keys, so callers must set both to
         * keep them in step.
         */
        public void setSelectedPincode(String value) {

            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("pincodeSelected", (value == null) ? "" : value).apply();

        }

        public String getSelectedPincode() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            return prefs.getString("pincodeSelected", "");
        }

        public void setSelectedPincodeId(String value) {

            SharedPreferences pref = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            pref.edit().putString("pincodeIDSelected", (value == null) ? "" : value).apply();

        }

        public String getSelectedPincodeId() {
            SharedPreferences prefs = MyApplication.context.getSharedPreferences(AppPrefs_SETTINGS, MODE_PRIVATE);
            return prefs.getString("pincodeIDSelected", "");
        }


    }

}
