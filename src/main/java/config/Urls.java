/*
 * Collects the server's endpoint addresses as string constants. Every constant except AppUpdate is
 * built by appending a path under /Api/<module>/ to Domain, so changing Domain moves all of them
 * together. AppUpdate is a full literal and does not follow Domain. All of these values are
 * compile-time constants, so the compiler inlines them into the classes that use them. After an
 * edit here, those classes must be recompiled as well.
 */
package config;

/**
 * FileName: Urls
 * 用于全部url接口
 */
public class Urls {
    /**
     * 配置文件
     * 判定动态更新
     */
    public static final String AppUpdate = "https://www.service-host.example/version.xml";
    /**
     * 配置域名
     */
    public static final String Domain = "https://www.service-host.example";
    /**
     * 首页接口
     */
    public static final String Index = Domain + "/Api/Index/index.html";
    /**
     * 根据经纬度获取可接单的订单个数接口
     */
    public static final String Indexa = Domain + "/Api/Index/indexa.html";
    /**
     * 登录接口
     */
    public static final String Login = Domain + "/Api/Index/login.html";
    /**
     * 注册接口
     */
    public static final String Register = Domain + "/Api/Index/reg.html";
    /**
     * 签到按钮接口
     */
    public static final String Qiandao = Domain + "/Api/Index/qiandao.html";
    /**
     * 忘记登录密码接口
     */
    public static final String Forget = Domain + "/Api/Index/forget_pwd.html";
    /**
     * 发送短信，注册和重置密码时使用
     */
    public static final String Send_Sms = Domain + "/Api/Index/send_sms.html";

    /**
     * First of the /Api/My/ endpoints; it shares that module path with the profile, password,
     * wallet and bond constants further down.
     */
    public static final String My_SkillSubmit = Domain + "/Api/My/skillSubmit.html";
    /**
     * 上传手机开工流程图
     */
    public static final String My_SmSubmit = Domain + "/Api/My/smSubmit.html";
    /**
     * 手机开工流程列表
     */
    public static final String My_Skill = Domain + "/Api/My/skill.html";
    /**
     * 查看个人资料
     */
    public static final String My_Info = Domain + "/Api/My/info.html";
    /**
     * 修改个人资料
     */
    public static final String My_Personal_Info = Domain + "/Api/My/personal_info.html";
    /**
     * 通过短信修改手机号
     */
    public static final String My_Modify_Mobile = Domain + "/Api/My/modify_mobile.html";
    /**
     * 设置提现密码和修改提现密码
     */
    public static final String My_Set_Pay_Password = Domain + "/Api/My/set_pay_password.html";
    /**
     * 设置登录密码和修改登录密码
     */
    public static final String My_Modify_Password = Domain + "/Api/My/modify_password.html";
    /**
     * 修改头像
     */
    public static final String My_Modify_Head_Pic = Domain + "/Api/My/modify_head_pic.html";
    /**
     * 需根据订单传入参数
     * 我的订单列表
     */
    public static final String My_Order_List = Domain + "/Api/Order/my_order_list.html";
    /**
     * 需根据订单传入参数
     * 我的订单详情
     */
    public static final String My_Order_Detail = Domain + "/Api/Order/my_order_detail.html";

    /**
     * 投诉接口
     */
    public static final String Complaint = Domain + "/Api/Order/complaint.html";
    /**
     * 上传GPS位置信息
     */
    public static final String Upload_Gd = Domain + "/Api/Order/upload_gd.html";
    /**
     * 订单在地址、就位、工作、完成、直接完成时催单接口
     */
    public static final String Cui_Dan = Domain + "/Api/Order/cui_dan.html";
    /**
     * 取消订单
     */
    public static final String Cancellation_Order = Domain + "/Api/Order/cancellation_order.html";

    /**
     * The constants from here through Qd_order_detail all sit under /Api/Demand/.
     */
    public static final String Get_category = Domain + "/Api/Demand/get_category.html";

    public static final String Get_goods = Domain + "/Api/Demand/get_goods.html";

    public static final String Get_city = Domain + "/Api/Demand/get_city.html";

    public static final String Release_demand = Domain + "/Api/Demand/release_demand.html";

    /**
     * The three Qd_ constants keep the qd_ prefix in their server paths too and differ only in the
     * last segment.
     */
    public static final String Qd_order_list = Domain + "/Api/Demand/qd_order_list.html";

    public static final String Qd_order = Domain + "/Api/Demand/qd_order.html";

    public static final String Qd_order_detail = Domain + "/Api/Demand/qd_order_detail.html";

    /**
     * Mymessage, Order_list and Sys_list sit under /Api/Message/; Order_list is a different path
     * from My_Order_List, which lives under /Api/Order/.
     */
    public static final String Mymessage = Domain + "/Api/Message/mymessage.html";

    public static final String Order_list = Domain + "/Api/Message/order_list.html";

    public static final String Sys_list = Domain + "/Api/Message/sys_list.html";

    /**
     * 收益交易接口
     */
    public static final String My_Wallet = Domain + "/Api/My/my_wallet.html";
    /**
     * 邀请接口
     */
    public static final String Inviting_Worker = Domain + "/Api/My/inviting_worker.html";
    /**
     * 支付接口
     */
    public static final String Payment = Domain + "/Api/Payment/paymethods.html";

    /**
     * Sits under /Api/My/, not under /Api/Payment/ like Payment.
     */
    public static final String Setalipay = Domain + "/Api/My/setalipay.html";
    /**
     * 反馈提交页
     */
    public static final String FeedbackPage = Domain + "/Api/My/feedback_page.html";
    /**
     * Shares /Api/My/ with FeedbackPage and differs from it only in the final path segment.
     */
    public static final String SubmitFeedback = Domain + "/Api/My/submit_feedback.html";
    /**
     * 缴纳保证金页面接口
     */
    public static final String BondPage = Domain + "/Api/My/bond_page.html";

    /**
     * PaymentYue and PutForward sit under /Api/Payment/, next to Payment, even though the bond
     * constants around them use /Api/My/.
     */
    public static final String PaymentYue = Domain + "/Api/Payment/balance_pay.html";

    /**
     * SubmitBond and RefundBond join BondPage under /Api/My/.
     */
    public static final String SubmitBond = Domain + "/Api/My/submit_bond.html";

    public static final String PutForward = Domain + "/Api/Payment/put_forward.html";

    public static final String RefundBond = Domain + "/Api/My/refund_bond.html";

    /**
     * The path segment is account_binding, so searching server routes for the constant name will
     * not find it.
     */
    public static final String Account_Bind = Domain + "/Api/My/account_binding.html";
}
