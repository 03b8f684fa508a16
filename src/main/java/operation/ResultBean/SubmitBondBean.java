/*
 * Wraps the reply to a deposit submission: errcode and message report the outcome and the nested
 * data holds only an id. data is null when the reply omits it, so getData().getId() needs a null
 * check.
 */
package operation.ResultBean;

/**
 * 提交保证金 返回结果，data.id 为保证金订单id
 */
public class SubmitBondBean {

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

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
