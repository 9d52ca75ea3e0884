/*
 * Title, regtime and content strings filled by Gson by field name; regtime stays a string and is
 * never parsed.
 */
package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. Blog_Json: one record.
 */
public class RencaiDesBean {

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
