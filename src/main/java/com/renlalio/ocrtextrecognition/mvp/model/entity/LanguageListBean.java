/*
 * Value holder for a language entry with an int icon and a typeName. It is built through one of
 * three constructors and adjusted by setters.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

public class LanguageListBean {


    /**
     * Sets only language; icon stays 0 and typeName stays null.
     */
    public LanguageListBean(String language) {
        this.language = language;
    }

    /**
     * language : 英语
     * icon : 203
     */

    private String language;
    private int icon;
    private String typeName;

    public int getIcon() {
        return icon;
    }

    public String getLanguage() {
        return language;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Sets language and icon; typeName stays null.
     */
    public LanguageListBean(String language, int icon) {
        this.language = language;
        this.icon = icon;
    }

    /**
     * Sets language and typeName; icon stays 0, which getIcon() cannot tell apart from an explicit
     * 0.
     */
    public LanguageListBean(String language, String typeName) {
        this.language = language;
        this.typeName = typeName;
    }
}
