package operation.ResultBean;

/**
 * 系统消息列表 返回结果，与订单消息列表同一结构，status 为1已读
 */
public class SysListBean extends OrderListBean {
}
