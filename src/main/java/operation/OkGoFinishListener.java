package operation;

/**
 * 网络请求完成回调
 */
public interface OkGoFinishListener {

    /**
     * 请求完成，返回解析后的数据对象
     */
    void onSuccess(Object bean);
}
