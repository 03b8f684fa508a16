/*
 * Holds a response whose DataBean carries two lists, goodslist and fwfy, of small beans each with
 * an int id, a name and a price kept as a String. The nested DataBean and both element types
 * implement Serializable while the outer GetGoods does not, so Java serialization can write the
 * payload but not the whole response. The getters hand back the stored lists themselves, so
 * callers share them with the bean.
 */
package operation.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * 业务类型 返回结果
 */
public class GetGoods {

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
     * Serializing this object also writes both lists, which succeeds only if the List
     * implementations given to setGoodslist and setFwfy are themselves serializable; the element
     * types already are.
     */
    public static class DataBean implements Serializable {

        private List<GoodslistBean> goodslist;
        private List<FwfyBean> fwfy;

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public List<FwfyBean> getFwfy() {
            return fwfy;
        }

        public void setFwfy(List<FwfyBean> fwfy) {
            this.fwfy = fwfy;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape, and
         * adding or changing a field makes previously serialized copies fail to read back.
         */
        public static class GoodslistBean implements Serializable {

            private int id;
            private String name;
            /**
             * An int, so it reads 0 when never set; the class itself attaches no meaning to its
             * values.
             */
            private int hasnextlevel;
            private String danwei;
            /**
             * Price held as text; parse it before arithmetic, e.g. new BigDecimal("30.00") gives
             * 30.00.
             */
            private String shopprice;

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

            public int getHasnextlevel() {
                return hasnextlevel;
            }

            public void setHasnextlevel(int hasnextlevel) {
                this.hasnextlevel = hasnextlevel;
            }

            public String getDanwei() {
                return danwei;
            }

            public void setDanwei(String danwei) {
                this.danwei = danwei;
            }

            public String getShopprice() {
                return shopprice;
            }

            public void setShopprice(String shopprice) {
                this.shopprice = shopprice;
            }
        }

        /**
         * Has the same id, name and price fields as GoodslistBean but is a separate type, so a
         * list of one cannot be assigned to a variable of the other.
         */
        public static class FwfyBean implements Serializable {

            private int id;
            private String name;
            private String shopprice;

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

            public String getShopprice() {
                return shopprice;
            }

            public void setShopprice(String shopprice) {
                this.shopprice = shopprice;
            }
        }
    }
}
