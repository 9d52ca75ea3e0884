package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. One row of News_List (a bare JSON array of these).
 */
public class ChanPingListBean {

    private int iid;
    private String title;
    private String des;
    private String logo;

    public int getIid() {
        return iid;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getLogo() {
        return logo;
    }
}
