/*
 * Title, logo, starttime, endtime and content, all kept as strings exactly as Gson reads them; the
 * times are never parsed or checked.
 */
package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. Show_Json: one exhibition record.
 */
public class ZhanhuiDesBean {

    private String title;
    private String logo;
    private String starttime;
    private String endtime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getContent() {
        return content;
    }
}
