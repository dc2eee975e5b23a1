package com.renlalio.ocrtextrecognition.model;

import java.io.Serializable;

/**
 * One recognised picture: its image, the text read from it, when, and the language settings it
 * was read with. Kept in AppCache's history, word, collection and recycle-bin lists.
 */
public class WordModel implements Serializable {
    private String img_path;
    private String content;
    private String date;
    private String type;
    private String baodu_text_type;

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBaodu_text_type() {
        return baodu_text_type;
    }

    public void setBaodu_text_type(String baodu_text_type) {
        this.baodu_text_type = baodu_text_type;
    }
}
