/*
 * Holds a response whose DataBean groups three lists (banner, news, userlist), two int fields and
 * an OrderBean with two int counters. Every nested type is a plain holder with no logic, so the
 * bean keeps only what its setters receive: lists and the OrderBean are null until set, and ints
 * are 0. Getters return the stored references, so a list a caller changes is changed inside the
 * bean too.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 首页头部 返回结果
 */
public class IndexBean {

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

    /**
     * Its int message field shares its name with the outer String message but is a separate value:
     * getData().getMessage() returns this int, while getMessage() on IndexBean returns the String.
     */
    public static class DataBean {

        private List<BannerBean> banner;
        private List<NewsBean> news;
        private List<UserlistBean> userlist;
        /**
         * An int, so 0 when unset; nothing in the bean limits its values.
         */
        private int qiandao;
        /**
         * Null until setOrder runs, so getOrder().getMyorder() throws NullPointerException when no
         * order block was set.
         */
        private OrderBean order;
        private int message;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<UserlistBean> getUserlist() {
            return userlist;
        }

        public void setUserlist(List<UserlistBean> userlist) {
            this.userlist = userlist;
        }

        public int getQiandao() {
            return qiandao;
        }

        public void setQiandao(int qiandao) {
            this.qiandao = qiandao;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public int getMessage() {
            return message;
        }

        public void setMessage(int message) {
            this.message = message;
        }

        /**
         * BannerBean and NewsBean both have a link String but share no parent type, so a list of
         * one cannot be used as a list of the other.
         */
        public static class BannerBean {

            private String adimg;
            private String link;

            public String getAdimg() {
                return adimg;
            }

            public void setAdimg(String adimg) {
                this.adimg = adimg;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        public static class NewsBean {

            private String title;
            private String link;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * Every field, jdl included, is a String, so any numeric value held here must be parsed
         * before arithmetic.
         */
        public static class UserlistBean {

            private String headpic;
            private String nickname;
            private String goodsrank;
            private String jdl;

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

            public String getGoodsrank() {
                return goodsrank;
            }

            public void setGoodsrank(String goodsrank) {
                this.goodsrank = goodsrank;
            }

            public String getJdl() {
                return jdl;
            }

            public void setJdl(String jdl) {
                this.jdl = jdl;
            }
        }

        /**
         * Both counters are ints that read 0 until set, so an OrderBean created but never filled
         * reports zero for each.
         */
        public static class OrderBean {

            private int myorder;
            private int qdorder;

            public int getMyorder() {
                return myorder;
            }

            public void setMyorder(int myorder) {
                this.myorder = myorder;
            }

            public int getQdorder() {
                return qdorder;
            }

            public void setQdorder(int qdorder) {
                this.qdorder = qdorder;
            }
        }
    }
}
