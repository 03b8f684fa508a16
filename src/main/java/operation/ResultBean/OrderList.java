/*
 * Models a reply that lists orders: errcode and message report the outcome and data carries one
 * DataBean per order. Getter and setter pairs are what a bean-style mapper such as the fastjson
 * call in JsonTool uses to fill the fields, so renaming an accessor changes which JSON key it
 * binds to.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 抢单大厅列表 返回结果
 */
public class OrderList {

    /**
     * A primitive, so a reply without this key leaves it at 0, which can't be told apart from an
     * explicit 0.
     */
    private int errcode;
    private String message;
    /**
     * No initializer: stays null when the reply has no data key, so callers must check before
     * iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int orderid;
        private String ordersn;
        private String goodsname;
        private String city;
        private String district;
        private String address;
        private String yysj;
        /**
         * Kept as text, as is yysj; no number or date conversion happens in this bean.
         */
        private String totalamount;

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getYysj() {
            return yysj;
        }

        public void setYysj(String yysj) {
            this.yysj = yysj;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(String totalamount) {
            this.totalamount = totalamount;
        }
    }
}
