/*
 * Holds title, logo and content strings filled by Gson from keys of the same names; absent keys
 * stay null.
 */
package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. News_Json: one product record.
 */
public class ChanPingDesBean {

    private String title;
    private String logo;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }
}
