/*
 * Holds a four-part message: the request that was sent, a header, the response payload and a
 * status. Each part is a nested static class with plain getters and setters. The payload pairs
 * paging figures with a list of activity entries, so a caller reads
 * get_Response().getActivityList() for items and getPage() for paging. No member checks or
 * converts anything. Fields left unset stay null, or 0 for the numeric ones, so a caller must
 * check for null before walking into a nested part.
 */
package com.belvinex.guanwang.jzcp.bean;

import java.util.List;

public class HuoDongBean {

    private RequestBean _Request;
    private HeaderBean _Header;
    private ResponseBean _Response;
    private StatusBean _Status;

    public RequestBean get_Request() {
        return _Request;
    }

    public void set_Request(RequestBean _Request) {
        this._Request = _Request;
    }

    public HeaderBean get_Header() {
        return _Header;
    }

    public void set_Header(HeaderBean _Header) {
        this._Header = _Header;
    }

    public ResponseBean get_Response() {
        return _Response;
    }

    public void set_Response(ResponseBean _Response) {
        this._Response = _Response;
    }

    public StatusBean get_Status() {
        return _Status;
    }

    public void set_Status(StatusBean _Status) {
        this._Status = _Status;
    }

    /**
     * Echo of the request parameters; here ie and len are Strings, unlike SeeVideoBean's
     * RequestBean, where ie is an int.
     */
    public static class RequestBean {
        private String _Func;
        private String _ProductId;
        private String ie;
        private String len;

        public String get_ProductId() {
            return _ProductId;
        }

        public void set_ProductId(String _ProductId) {
            this._ProductId = _ProductId;
        }

        public String get_Func() {
            return _Func;
        }

        public void set_Func(String _Func) {
            this._Func = _Func;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getIe() {
            return ie;
        }

        public void setIe(String ie) {
            this.ie = ie;
        }
    }

    /**
     * Header part of the message; olts is its only primitive, so it reads as 0 rather than null
     * when it was never set.
     */
    public static class HeaderBean {
        private String _Sign;
        private String _ExtMsg;
        /**
         * Held as a long, so values beyond the int range still fit; it reads 0L when unset.
         */
        private long olts;
        private String OLENV;
        private String USERENV;
        private String Authorization;

        public String get_Sign() {
            return _Sign;
        }

        public void set_Sign(String _Sign) {
            this._Sign = _Sign;
        }

        public String get_ExtMsg() {
            return _ExtMsg;
        }

        public void set_ExtMsg(String _ExtMsg) {
            this._ExtMsg = _ExtMsg;
        }

        public long getOlts() {
            return olts;
        }

        public void setOlts(long olts) {
            this.olts = olts;
        }

        public String getOLENV() {
            return OLENV;
        }

        public void setOLENV(String OLENV) {
            this.OLENV = OLENV;
        }

        public String getUSERENV() {
            return USERENV;
        }

        public void setUSERENV(String USERENV) {
            this.USERENV = USERENV;
        }

        public String getAuthorization() {
            return Authorization;
        }

        public void setAuthorization(String Authorization) {
            this.Authorization = Authorization;
        }
    }

    /**
     * Payload: paging figures plus the activity list; either one may be null if it was never set.
     */
    public static class ResponseBean {
        private PageBean page;
        /**
         * getActivityList returns this same list reference, so changes made through it show up in
         * the bean.
         */
        private List<ActivityListBean> activityList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public static class PageBean {
            /**
             * count : 8
             * page : 1
             * all_page : 1
             */

            private int count;
            /**
             * page is a String while count and all_page are ints, so comparing the current page
             * with all_page needs a parse first; with the sample values above, page "1" of
             * all_page 1 means all 8 entries fit on a single page.
             */
            private String page;
            private int all_page;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public int getAll_page() {
                return all_page;
            }

            public void setAll_page(int all_page) {
                this.all_page = all_page;
            }
        }

        /**
         * One activity entry; cl is its only int field and defaults to 0, and every other field is
         * a String that stays null until set.
         */
        public static class ActivityListBean {
            private String id;
            private String tt;
            private String iu;
            private String pt;
            private String aid;
            private int cl;
            private String val;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTt() {
                return tt;
            }

            public void setTt(String tt) {
                this.tt = tt;
            }

            public String getIu() {
                return iu;
            }

            public void setIu(String iu) {
                this.iu = iu;
            }

            public String getPt() {
                return pt;
            }

            public void setPt(String pt) {
                this.pt = pt;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public int getCl() {
                return cl;
            }

            public void setCl(int cl) {
                this.cl = cl;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }

    /**
     * Status part, held as Strings, so a code of 0 is stored as the text "0" and a check reads
     * "0".equals(get_Code()) rather than comparing numbers, which also copes with a null code.
     */
    public static class StatusBean {
        /**
         * _Code : 0
         * _Msg : 正常
         */

        private String _Code;
        private String _Msg;

        public String get_Code() {
            return _Code;
        }

        public void set_Code(String _Code) {
            this._Code = _Code;
        }

        public String get_Msg() {
            return _Msg;
        }

        public void set_Msg(String _Msg) {
            this._Msg = _Msg;
        }
    }
}
