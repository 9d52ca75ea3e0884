package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. One row of Needs_List (a bare JSON array of these).
 */
public class GongQiuBean {

    private int id;
    private String title;
    private String regtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }
}
