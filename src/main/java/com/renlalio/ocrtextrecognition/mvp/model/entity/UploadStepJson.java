/*
 * Serializable pair of path strings, a start and an end, set in the single constructor and
 * changeable later through setters.
 */
package com.renlalio.ocrtextrecognition.mvp.model.entity;

import java.io.Serializable;

public class UploadStepJson implements Serializable {

    private String startPath;
    private String endPath;

    /**
     * The only constructor, so every instance made with new starts with both paths assigned;
     * either may be null.
     */
    public UploadStepJson(String startPath, String endPath) {
        this.startPath = startPath;
        this.endPath = endPath;
    }


    public String getEndPath() {
        return endPath;
    }

    public String getStartPath() {
        return startPath;
    }

    public void setEndPath(String endPath) {
        this.endPath = endPath;
    }

    public void setStartPath(String startPath) {
        this.startPath = startPath;
    }
}
