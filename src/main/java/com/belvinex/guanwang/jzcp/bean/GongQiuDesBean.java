package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. Needs_Json: one supply or demand record.
 */
public class GongQiuDesBean {

    private String title;
    private String regtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getContent() {
        return content;
    }
}
