/*
 * Gson maps the outcome and the profiles from JSON keys named exactly like the fields. Nothing
 * here has setters, so a parsed answer stays as received. An empty or missing user_details list
 * gives no profile at all.
 */
package com.pellavan.artit.apimodel;

import java.util.List;

/**
 * Answer of a login: the user's profile in user_details, of which the first entry is stored in the
 * session.
 */
public class LoginApiResponse {
    int status;
    String msg;
    List<User_detail> user_details;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<User_detail> getUser_details() {
        return user_details;
    }

    /**
     * One user's profile, as stored by SessionManager. user_key identifies the user in later calls.
     */
    public static class User_detail {
        /**
         * Every value is kept as text, even the mobile and account numbers, so no number format is
         * applied to them.
         */
        String name;
        String email;
        String mobile;
        String image;
        String user_key;
        /**
         * The bank fields, school, standard and section are plain strings and stay null when the
         * answer omits their keys.
         */
        String bankName;
        String accountName;
        String accountNumber;
        String ifscCode;
        String school;
        String standard;
        String section;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImage() {
            return image;
        }

        public String getUser_key() {
            return user_key;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getSchool() {
            return school;
        }

        public String getStandard() {
            return standard;
        }

        public String getSection() {
            return section;
        }
    }
}
