package config;

/**
 * FileName: FinalParameter
 * 定义全局常量(比如申请的权限等常量)
 */
public class FinalParameter {

    /**
     * 请求允许获取大概的位置
     */
    public static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 1000;

}
