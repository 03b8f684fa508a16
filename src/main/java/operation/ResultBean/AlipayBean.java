/*
 * Holds one payment response as three independently settable fields; the order string in data is
 * kept as an opaque String, and no setter checks what it is given.
 */
package operation.ResultBean;

/**
 * 支付宝支付 返回结果，data 为支付宝订单串
 */
public class AlipayBean {

    /**
     * Defaults to 0 until setErrcode is called, so a bean that was never filled cannot be told
     * apart from one explicitly given 0.
     */
    private int errcode;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
