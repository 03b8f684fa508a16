/*
 * Plain holder for one stored row: a nullable Long id, a path and a text. PhotoTextDao reads and
 * writes it.
 */
package dao;

/**
 * 本地保存的图片与文字
 */
public class PhotoText {

    /**
     * A Long rather than a long, so that null can mean the row has not been inserted yet. The DAO
     * fills it in after the insert.
     */
    private Long id;
    private String path;
    private String text;

    public PhotoText() {
    }

    public PhotoText(Long id, String path, String text) {
        this.id = id;
        this.path = path;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
