/*
 * Holds a response whose data is a list of entries, each with title, author, an int click, a thumb
 * String and a link. The entries are plain holders, and the list is handed back as stored.
 */
package operation.ResultBean;

import java.util.List;

/**
 * 首页内容列表 返回结果
 */
public class IndexaBean {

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

    /**
     * Returns the stored list, not a copy, and null if setData was never called, so a loop over it
     * must handle null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only click is numeric; it starts at 0, and its setter also accepts negative values since
     * nothing checks the range. The other fields are Strings that stay null until set.
     */
    public static class DataBean {

        private String title;
        private String author;
        private int click;
        private String thumb;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
