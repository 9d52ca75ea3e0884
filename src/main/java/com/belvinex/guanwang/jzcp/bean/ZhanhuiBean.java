package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. One row of Show_List (a bare JSON array of these).
 */
public class ZhanhuiBean {

    private int id;
    private String title;
    private String master;
    private String address;
    private String logo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMaster() {
        return master;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
