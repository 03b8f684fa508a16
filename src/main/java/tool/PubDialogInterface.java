package tool;

public interface PubDialogInterface {
    /**
     * 底部取消提示
     * @param title
     * @param content
     * @param yesText
     */
    void remind(PubDialogCallback mCallback, String title, String content, String yesText);

    /**
     * 底部取消提示
     * @param title
     * @param content
     * @param yesText
     * @param noText
     */
    void remindBack(PubDialogCallback mCallback, String title, String content, String yesText, String noText);

    /**
     * 支付弹出
     */
    void payInputPassword(PubPayCallback mCallback);

    /**
     * 是否输入金额
     */
    void inputMoney(PubDialogCallback mCallback);
}
