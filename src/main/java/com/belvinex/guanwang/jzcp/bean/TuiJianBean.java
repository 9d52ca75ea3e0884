/*
 * Gson target for a {data:{articles:[...]}} document, each article carrying the strings tt, usr,
 * iu, up and val under those exact keys.
 */
package com.belvinex.guanwang.jzcp.bean;

import java.util.List;

/**
 * Gson model of a bundled article list: data.articles.
 */
public class TuiJianBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson fills these by name, so renaming a field breaks the mapping; missing keys leave
         * null.
         */
        private List<ArticlesBean> articles;

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        /**
         * Static nested so Gson can build it without an outer instance.
         */
        public static class ArticlesBean {
            private String tt;
            private String usr;
            private String iu;
            private String up;
            private String val;

            public String getTt() {
                return tt;
            }

            public String getUsr() {
                return usr;
            }

            public String getIu() {
                return iu;
            }

            public String getUp() {
                return up;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
