/*
 * Holds a login response whose DataBean carries userid, usertype, token, an int sm, mobile and
 * password. That DataBean implements Serializable, so Java serialization can write it apart from
 * the outer bean, which is not serializable. It can be filled either field by field through
 * setters or mostly at once through the five-argument constructor.
 */
package operation.ResultBean;

import java.io.Serializable;

/**
 * 登录/注册 返回结果
 */
public class LoginBean {

    private int errcode;
    private String message;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int userid;
        private int usertype;
        /**
         * Stored as given with no check, so a null or empty token is kept unchanged.
         */
        private String token;
        private int sm;
        private String mobile;
        private String password;

        /**
         * Leaves every field at its default, 0 for ints and null for Strings, until setters run.
         */
        public DataBean() {
        }

        /**
         * Fills five fields but not password, which stays null; setPassword must be called
         * afterwards if the value is needed.
         */
        public DataBean(int userid, int usertype, String token, int sm, String mobile) {
            this.userid = userid;
            this.usertype = usertype;
            this.token = token;
            this.sm = sm;
            this.mobile = mobile;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getSm() {
            return sm;
        }

        public void setSm(int sm) {
            this.sm = sm;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Only setPassword writes this field, so a DataBean built by either constructor returns
         * null here until then.
         */
        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
