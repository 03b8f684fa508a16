/*
 * Same two fields as PubResult, errcode and message, declared separately rather than inherited, so
 * a change to one class does not reach the other.
 */
package operation.ResultBean;

/**
 * 发布需求 返回结果
 */
public class RleaseBean {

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
