package tool;

public interface PubDialogInterface {
    /**
     * 底部取消提示
     * @param title
     * @param content
     * @param mOverTime
     */
    void remind(PubDialogCallback mCallback, String title, String content, String mOverTime);

    /**
     * 底部取消提示
     * @param title
     * @param content
     * @param yesOverTime
     * @param noOverTime
     */
    void remindBack(PubDialogCallback mCallback, String title, String content, String yesOverTime, String noOverTime);

    /**
     * 支付弹出
     */
    void payInputPassword(PubPayCallback mCallback);

    /**
     * 是否输入金额
     */
    void inputMoney(PubDialogCallback mCallback);
}
