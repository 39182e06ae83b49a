/*
 * Plain holder for one news article, with accessors and no logic. The same type serves both the
 * list rows and the full article.
 */
package com.tellalin.zxwhx.entity.news;

/**
 * One news article (资讯): the list shows its cover, title, source and date; the article page
 * also its content.
 */
public class InformationBean {

    private String id;
    private String title;
    private String pic;
    private String source;
    /**
     * The article body, null until it is set. Nothing here shortens it or changes its format.
     */
    private String content;
    /**
     * A primitive long, so an article without a time holds 0. Nothing here converts the value or
     * assumes its unit.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
