/*
 * Result bean for account binding status. Like the beans that the request classes read, it carries
 * an errcode, a message and a nested data object.
 */
package operation.ResultBean;

/**
 * 账号绑定状态 返回结果，1为已绑定
 */
public class AccountBindBean {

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
     * Holds one int per payment channel, alipay and wxpay. An int field that is never set stays 0.
     */
    public static class DataBean {

        private int alipay;
        private int wxpay;

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public int getWxpay() {
            return wxpay;
        }

        public void setWxpay(int wxpay) {
            this.wxpay = wxpay;
        }
    }
}
