/*
 * Holds a main title and a subtitle string. The constructor sets both together, and the setters
 * can replace either one later. There is no no-argument constructor, so both values are given at
 * creation.
 */
package com.pellavan.artit.model;

public class FaqModel {
    String txt_MainTitle;

    public String getTxt_MainTitle() {
        return txt_MainTitle;
    }

    public void setTxt_MainTitle(String txt_MainTitle) {
        this.txt_MainTitle = txt_MainTitle;
    }

    public String getTxt_SubTitle() {
        return txt_SubTitle;
    }

    public void setTxt_SubTitle(String txt_SubTitle) {
        this.txt_SubTitle = txt_SubTitle;
    }

    String txt_SubTitle;

    public FaqModel(String txt_MainTitle, String txt_SubTitle) {
        this.txt_MainTitle = txt_MainTitle;
        this.txt_SubTitle = txt_SubTitle;
    }
}
