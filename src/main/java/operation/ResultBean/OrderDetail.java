/*
 * Holds one order's detail: its DataBean carries an int orderid and ten String fields such as
 * ordersn, consignee, mobile, address, goodsname and totalamount. No field is computed from
 * another; each holds only what its setter received, and getData is null until setData runs.
 */
package operation.ResultBean;

/**
 * 抢单详情 返回结果
 */
public class OrderDetail {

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
     * Every field except orderid is a String that stays null until set, and no setter checks
     * format or length.
     */
    public static class DataBean {

        private int orderid;
        private String ordersn;
        private String consignee;
        /**
         * Stored as text, so a leading zero or plus sign is kept exactly as given.
         */
        private String mobile;
        private String address;
        private String yysj;
        private String danwei;
        private String goodsname;
        /**
         * Null until setUsernote runs; an empty string passed in is kept as empty.
         */
        private String usernote;
        /**
         * A single String here, whereas GetGoods.DataBean.fwfy is a List of FwfyBean, so moving
         * data between the two needs an explicit conversion.
         */
        private String fwfy;
        /**
         * Text that nothing recomputes from fwfy or other fields; to add to it, parse first, e.g.
         * new BigDecimal("88.00").add(new BigDecimal("12.00")) gives 100.00.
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

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getUsernote() {
            return usernote;
        }

        public void setUsernote(String usernote) {
            this.usernote = usernote;
        }

        public String getFwfy() {
            return fwfy;
        }

        public void setFwfy(String fwfy) {
            this.fwfy = fwfy;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public void setTotalamount(String totalamount) {
            this.totalamount = totalamount;
        }
    }
}
