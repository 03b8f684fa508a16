/*
 * Holds a response whose DataBean is six int status fields. Each reads 0 until its setter runs, so
 * a field that was never set looks the same as one set to 0. getData returns null until setData
 * runs, so the fields are reachable only after that.
 */
package operation.ResultBean;

/**
 * 我的技能 返回结果，sm 为实名状态，其余为各技能认证状态
 */
public class GetMySkillBean {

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
     * The six fields are independent: nothing here ties one status to another or limits the values
     * a setter accepts.
     */
    public static class DataBean {

        private int sm;
        private int db;
        private int mm;
        private int dd;
        private int ms;
        private int qz;

        public int getSm() {
            return sm;
        }

        public void setSm(int sm) {
            this.sm = sm;
        }

        public int getDb() {
            return db;
        }

        public void setDb(int db) {
            this.db = db;
        }

        public int getMm() {
            return mm;
        }

        public void setMm(int mm) {
            this.mm = mm;
        }

        public int getDd() {
            return dd;
        }

        public void setDd(int dd) {
            this.dd = dd;
        }

        public int getMs() {
            return ms;
        }

        public void setMs(int ms) {
            this.ms = ms;
        }

        public int getQz() {
            return qz;
        }

        public void setQz(int qz) {
            this.qz = qz;
        }
    }
}
