/*
 * Holds a wallet response whose DataBean has two amount Strings, usermoney and price, and a list
 * of OrderlistBean rows whose five fields are all Strings. Nothing in the bean links usermoney to
 * the rows, so it is never recomputed from them, and every amount must be parsed by the caller
 * before use.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 我的钱包 返回结果
 */
public class MyWalletBean {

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
         * Set on its own, not derived from orderlist; a sum of the rows' money values matches it
         * only if the values that were set happen to agree.
         */
        private String usermoney;
        private String price;
        private List<OrderlistBean> orderlist;

        public String getUsermoney() {
            return usermoney;
        }

        public void setUsermoney(String usermoney) {
            this.usermoney = usermoney;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returns the stored list itself, null until setOrderlist runs.
         */
        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<OrderlistBean> orderlist) {
            this.orderlist = orderlist;
        }

        public static class OrderlistBean {

            /**
             * A String, not an int or enum, so comparisons must use equals on the exact text.
             */
            private String type;
            private String ordersn;
            /**
             * totalamount and money are separate Strings with no enforced relation; one row can
             * hold "100.00" and "95.00" and the bean keeps both unchanged.
             */
            private String totalamount;
            private String money;
            private String dksj;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public String getTotalamount() {
                return totalamount;
            }

            public void setTotalamount(String totalamount) {
                this.totalamount = totalamount;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDksj() {
                return dksj;
            }

            public void setDksj(String dksj) {
                this.dksj = dksj;
            }
        }
    }
}
