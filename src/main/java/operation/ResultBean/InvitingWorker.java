/*
 * Holds a response whose DataBean carries a price String, an int count, a url String and a list of
 * ListBean entries whose four fields are all Strings. Nothing ties count to the list: both are set
 * independently, so getCount() and getList().size() can differ.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 邀请工友 返回结果
 */
public class InvitingWorker {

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
         * Text, so it must be parsed before any arithmetic; a non-numeric value makes new
         * BigDecimal throw NumberFormatException.
         */
        private String price;
        /**
         * Set separately from list, so it is not updated when entries are added to or removed from
         * the list returned by getList.
         */
        private int count;
        private String url;
        private List<ListBean> list;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns the stored list itself, so a change made to it is visible through this DataBean;
         * it is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String headpic;
            private String nickname;
            private String mobile;
            /**
             * Kept as a String in whatever form was given, so sorting entries by it compares text,
             * not time, unless every value shares one fixed-width format.
             */
            private String date;

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
