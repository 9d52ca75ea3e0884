package com.belvinex.guanwang.jzcp.bean;

/**
 * Gson model. News_Json read as an investment notice.
 */
public class ZhaoShangDesBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
