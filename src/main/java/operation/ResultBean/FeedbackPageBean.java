/*
 * Holds a response with errcode and message plus a single phone String as its only payload, null
 * until setPhone is called.
 */
package operation.ResultBean;

/**
 * 问题反馈页 返回结果
 */
public class FeedbackPageBean {

    private int errcode;
    private String message;
    /**
     * Kept as text rather than a number, so leading zeros or separators survive exactly as given.
     */
    private String phone;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
