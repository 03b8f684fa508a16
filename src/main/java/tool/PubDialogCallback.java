package tool;

public interface PubDialogCallback {
    /**
     * 点击确定
     */
    void CallbackYes();

    /**
     * 点击取消
     */
    void CallbackNo();

    /**
     * 获取输入的钱
     * @param Money
     */
    void CallbackMoney(float Money);
}
