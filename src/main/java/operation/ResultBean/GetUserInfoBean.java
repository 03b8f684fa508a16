/*
 * Holds a profile response whose DataBean mixes Strings and ints. That nested class implements
 * Serializable, so Java serialization can write a profile without its wrapper, while the outer
 * GetUserInfoBean with errcode and message cannot be serialized.
 */
package operation.ResultBean;

import java.io.Serializable;

/**
 * 我的资料 返回结果
 */
public class GetUserInfoBean {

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

    /**
     * All six fields are Strings or ints, so ObjectOutputStream needs nothing else to be
     * serializable to write it; no serialVersionUID is declared, so the JVM derives one from the
     * class shape.
     */
    public static class DataBean implements Serializable {

        private String nickname;
        private String headpic;
        /**
         * An int, so it reads 0 when unset.
         */
        private int jf;
        private String goodsrank;
        private int sm;
        /**
         * Kept as a String, so its characters are held as given with no format check.
         */
        private String sfz_no;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getJf() {
            return jf;
        }

        public void setJf(int jf) {
            this.jf = jf;
        }

        public String getGoodsrank() {
            return goodsrank;
        }

        public void setGoodsrank(String goodsrank) {
            this.goodsrank = goodsrank;
        }

        public int getSm() {
            return sm;
        }

        public void setSm(int sm) {
            this.sm = sm;
        }

        public String getSfz_no() {
            return sfz_no;
        }

        public void setSfz_no(String sfz_no) {
            this.sfz_no = sfz_no;
        }
    }
}
