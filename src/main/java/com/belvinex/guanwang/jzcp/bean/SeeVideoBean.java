/*
 * Holds the same four-part message shape as HuoDongBean (request, header, response and status),
 * but its payload is a single list of video entries with no paging figures. Each part is a nested
 * static class of plain getters and setters with no checks or conversions. Unset object fields
 * stay null and numeric ones stay 0. A caller reaches the entries through
 * get_Response().getVideo(), checking each step for null.
 */
package com.belvinex.guanwang.jzcp.bean;

import java.util.List;

public class SeeVideoBean {

    private RequestBean _Request;
    private HeaderBean _Header;
    private ResponseBean _Response;
    /**
     * Status sits beside the payload rather than inside it, so a caller can read get_Status() even
     * when get_Response() is null.
     */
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
     * Echo of the request; here ie is an int, unlike HuoDongBean's String ie, so an unset value
     * reads as 0, and tk is a String field that HuoDongBean's request lacks.
     */
    public static class RequestBean {
        private String _Func;
        private String _ProductId;
        private String tk;
        private int ie;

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

        public String getTk() {
            return tk;
        }

        public void setTk(String tk) {
            this.tk = tk;
        }

        public int getIe() {
            return ie;
        }

        public void setIe(int ie) {
            this.ie = ie;
        }
    }

    /**
     * Same fields and types as HuoDongBean's HeaderBean, but a separate class, so one cannot be
     * assigned to the other without copying each field.
     */
    public static class HeaderBean {
        private String _Sign;
        private String _ExtMsg;
        /**
         * olts is the only primitive in the header; as a long it reads 0L when unset rather than
         * null.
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
     * Payload with only the video list; it holds no page or count, so the list size is the only
     * measure of how many entries there are.
     */
    public static class ResponseBean {
        /**
         * getVideo returns this same list reference, so edits made through it change the bean's
         * contents.
         */
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * One video entry of fifteen fields; stu and irse are the only ints and read 0 when unset,
         * and all others are Strings that stay null until set.
         */
        public static class VideoBean {
            private String lid;
            private String iu;
            private String tt;
            /**
             * stat is a String while stu is an int, so the two are compared in different ways;
             * neither is checked against any set of allowed values.
             */
            private String stat;
            private int stu;
            private String usr;
            private int irse;
            private String up;
            private String rtmp;
            private String bu;
            private String full;
            private String val;
            private String eid;
            private String role;
            private String vl;

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public String getIu() {
                return iu;
            }

            public void setIu(String iu) {
                this.iu = iu;
            }

            public String getTt() {
                return tt;
            }

            public void setTt(String tt) {
                this.tt = tt;
            }

            public String getStat() {
                return stat;
            }

            public void setStat(String stat) {
                this.stat = stat;
            }

            public int getStu() {
                return stu;
            }

            public void setStu(int stu) {
                this.stu = stu;
            }

            public String getUsr() {
                return usr;
            }

            public void setUsr(String usr) {
                this.usr = usr;
            }

            public int getIrse() {
                return irse;
            }

            public void setIrse(int irse) {
                this.irse = irse;
            }

            public String getUp() {
                return up;
            }

            public void setUp(String up) {
                this.up = up;
            }

            public String getRtmp() {
                return rtmp;
            }

            public void setRtmp(String rtmp) {
                this.rtmp = rtmp;
            }

            public String getBu() {
                return bu;
            }

            public void setBu(String bu) {
                this.bu = bu;
            }

            public String getFull() {
                return full;
            }

            public void setFull(String full) {
                this.full = full;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getVl() {
                return vl;
            }

            public void setVl(String vl) {
                this.vl = vl;
            }
        }
    }

    /**
     * Status part, held as Strings; a code of 0 is stored as the text "0", so a check reads
     * "0".equals(get_Code()), which also copes with a null code.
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
