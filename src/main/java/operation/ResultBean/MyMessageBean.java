/*
 * Holds a response whose DataBean has one OrdermsgBean and one SysmsgBean, each with content, date
 * and an int status. The two inner types have the same three fields but are distinct classes, so
 * code handling both must treat each separately or copy values across by hand. Each is a single
 * object rather than a list, so this bean carries at most one entry of each kind.
 */
package operation.ResultBean;

/**
 * 我的消息 返回结果，status 为1已读
 */
public class MyMessageBean {

    private int errcode;
    private String message;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until setOrdermsg runs, so getOrdermsg().getStatus() throws NullPointerException
         * when none was set.
         */
        private OrdermsgBean ordermsg;
        /**
         * Set independently of ordermsg; either one can be present while the other is null.
         */
        private SysmsgBean sysmsg;

        public OrdermsgBean getOrdermsg() {
            return ordermsg;
        }

        public void setOrdermsg(OrdermsgBean ordermsg) {
            this.ordermsg = ordermsg;
        }

        public SysmsgBean getSysmsg() {
            return sysmsg;
        }

        public void setSysmsg(SysmsgBean sysmsg) {
            this.sysmsg = sysmsg;
        }

        public static class OrdermsgBean {

            private String content;
            private String date;
            /**
             * Defaults to 0 when unset, which differs from the read value named in the class
             * comment, so an unset status compares as not equal to it.
             */
            private int status;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class SysmsgBean {

            private String content;
            private String date;
            /**
             * Has the same default of 0 as OrdermsgBean.status, and its setter has no range check
             * either.
             */
            private int status;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
