/*
 * Holds a response whose data is a list of order rows, each with an int orderid and an int
 * orderstatus plus ordersn, goodsname, address, yysj and price as Strings. getData returns the
 * stored list itself, null until setData runs.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 我的订单列表 返回结果
 */
public class MyOrderList {

    private int errcode;
    private String message;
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

        /**
         * An int separate from ordersn; nothing here keeps the two consistent, so each must be set
         * on its own.
         */
        private int orderid;
        private String ordersn;
        private String goodsname;
        private String address;
        /**
         * A String stored as given; nothing parses or checks its format.
         */
        private String yysj;
        /**
         * Reads 0 when unset; the bean attaches no meaning to particular values and accepts any
         * int.
         */
        private int orderstatus;
        /**
         * Text, so totals across rows need parsing, e.g. summing "10.00" and "5.50" with
         * BigDecimal gives 15.50.
         */
        private String price;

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

        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
