/*
 * Wraps one string, given at construction and read or replaced through its getter and setter.
 */
package com.pellavan.artit.model;

public class ListModel {
    String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public ListModel(String list) {
        this.list = list;
    }
}
