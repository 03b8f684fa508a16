/*
 * Carries only errcode and message with no data field, so a caller learns the outcome of the
 * request and nothing else.
 */
package operation.ResultBean;

/**
 * 个人信息 返回结果
 */
public class GetMyPersonalInfoBean {

    private int errcode;
    private String message;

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
}
