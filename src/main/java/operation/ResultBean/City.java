/*
 * Holds a response carrying a flat list of regions, each with an int id, a name and an int level.
 * Nothing here links a region to its parent, so any grouping by level is done outside this bean.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 地区列表 返回结果，level：1省 2市 3区
 */
public class City {

    private int errcode;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Stays 0 when never set, a value outside the three levels the class comment lists, so a
         * check such as level == 1 treats an unset entry as none of them.
         */
        private int level;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
