package tool;

/**
 * 权限申请结果回调（由 BaseActivity.RequestPermission 通知）
 */
public interface RequestPer {

    /**
     * @param isPermission 是否获得权限
     */
    void isPermission(boolean isPermission);
}
