/*
 * Plain holder for the fields of a personal real-name verification upload: token, mobile, SMS
 * code, name, sfz_no and two image files. Each field starts as null and changes only through its
 * setter, and nothing here checks the values.
 */
package operation.ParameterBean;

import java.io.File;

/**
 * 个人实名认证 上传参数
 */
public class MySmSubmitBean {

    private String token;
    private String mobile;
    private String code;
    private String name;
    private String sfz_no;
    /**
     * The two images are held as File objects, so whoever fills this bean supplies files on disk
     * rather than bytes or urls.
     */
    private File sfz_imga;
    private File sfz_imgb;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSfz_no() {
        return sfz_no;
    }

    public void setSfz_no(String sfz_no) {
        this.sfz_no = sfz_no;
    }

    public File getSfz_imga() {
        return sfz_imga;
    }

    public void setSfz_imga(File sfz_imga) {
        this.sfz_imga = sfz_imga;
    }

    public File getSfz_imgb() {
        return sfz_imgb;
    }

    public void setSfz_imgb(File sfz_imgb) {
        this.sfz_imgb = sfz_imgb;
    }
}
