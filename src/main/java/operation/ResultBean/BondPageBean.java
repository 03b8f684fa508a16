/*
 * Wraps a response whose payload is a nested DataBean holding two amounts as Strings. Callers read
 * errcode and message from the outer bean and reach the amounts through getData, which returns
 * null until setData runs.
 */
package operation.ResultBean;

/**
 * 我的保证金页 返回结果
 */
public class BondPageBean {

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
     * Both amounts stay as text, so any sum or comparison must parse them first, e.g. new
     * BigDecimal(getMoney()), which throws on a null or non-numeric value.
     */
    public static class DataBean {

        private String bond;
        private String money;

        public String getBond() {
            return bond;
        }

        public void setBond(String bond) {
            this.bond = bond;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
