/*
 * Payload for EventBus posts: an int id plus a text message. GetAlipayParameter posts id 11 with
 * "finish" after a successful payment, and subscribers tell events apart by these two values.
 */
package operation.ParameterBean;

/**
 * EventBus 消息
 */
public class MyEvent {

    private int id;
    private String msg;

    public MyEvent(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
