package com.pellavan.artit.apimodel;

/**
 * Answer of a registration: the new user's profile, flat on the answer itself.
 */
public class RegistrationApiResponse {
    int status;
    String msg;
    String name;
    String email;
    String mobile;
    String image;
    String user_key;
    String bankName;
    String accountName;
    String accountNumber;
    String ifscCode;
    String school;
    String standard;
    String section;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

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
