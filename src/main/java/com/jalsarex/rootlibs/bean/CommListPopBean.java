/*
 * Popup row model: the title is fixed at construction, and only the selected flag can change.
 */
package com.jalsarex.rootlibs.bean;

/**
 * 列表弹窗的一行
 */
public class CommListPopBean extends BaseModel {

    private String title;

    /**
     * Defaults to false, so new rows start unselected.
     */
    private boolean selected;

    public CommListPopBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
