package com.belvinex.guanwang.jzcp.bean;

import java.util.List;

/**
 * Gson model of a bundled list: data.focuses, each an image (hpl), a title and a page url.
 */
public class MeiFaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FocusesBean> focuses;

        public List<FocusesBean> getFocuses() {
            return focuses;
        }

        public static class FocusesBean {
            private String hpl;
            private String tt;
            private String url;

            public String getHpl() {
                return hpl;
            }

            public String getTt() {
                return tt;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
