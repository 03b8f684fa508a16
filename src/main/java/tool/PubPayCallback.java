package tool;

public interface PubPayCallback {
    /**
     * 支付密码
     * @param pwd
     */
    void CallbackPwd(String pwd);

    /**
     * 取消
     */
    void CallbackCancel();

}
