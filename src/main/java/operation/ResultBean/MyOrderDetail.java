/*
 * Holds the parsed reply of the order detail request: a status code, a server message and a nested
 * record carrying the order's fields. Its fields and accessors define the shape that the detail
 * response is parsed into.
 */
package operation.ResultBean;

import java.util.List;

public class MyOrderDetail {

    /**
     * Status of the reply. The detail call forwards this bean without checking errcode, so screens
     * must test it themselves before trusting data.
     */
    private int errcode;
    private String message;
    /**
     * Stays null unless something sets it, so callers should check it before reading any order
     * field.
     */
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
     * Order record. Fields such as totalamount and fwfy are kept as strings, so any arithmetic or
     * number formatting needs a parse first.
     */
    public static class DataBean {

        private String ordersn;
        private String usernote;
        /**
         * orderstatus and orderid are the only int fields. orderid has the same type that the
         * order calls take for order_id.
         */
        private int orderstatus;
        private String address;
        private String city;
        private String mobile;
        private String district;
        private String consignee;
        private String goodsname;
        private String danwei;
        /**
         * These share their names with the single wgd file and the zyt[] array that the completion
         * upload sends: one string here, and a list of strings for zyt.
         */
        private String wgd;
        /**
         * Left null when unset, so code that loops over it needs a null check first.
         */
        private List<String> zyt;
        private String yysj;
        private String fwfy;
        private int orderid;
        private String checked;
        private String pay;
        private String totalamount;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getChecked() {
            return checked;
        }

        public void setChecked(String checked) {
            this.checked = checked;
        }

        public String getFwfy() {
            return fwfy;
        }

        public void setFwfy(String fwfy) {
            this.fwfy = fwfy;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public String getYysj() {
            return yysj;
        }

        public void setYysj(String yysj) {
            this.yysj = yysj;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(String totalamount) {
            this.totalamount = totalamount;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getUsernote() {
            return usernote;
        }

        public void setUsernote(String usernote) {
            this.usernote = usernote;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDanwei() {
            return danwei;
        }

        public void setDanwei(String danwei) {
            this.danwei = danwei;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getWgd() {
            return wgd;
        }

        public void setWgd(String wgd) {
            this.wgd = wgd;
        }

        /**
         * Returns the stored list itself, so changes a caller makes show up in this bean.
         */
        public List<String> getZyt() {
            return zyt;
        }

        public void setZyt(List<String> zyt) {
            this.zyt = zyt;
        }
    }
}
