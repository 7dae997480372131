/*
 * Wraps the plList of OwnerTitleBean entries from the title request; ownerPayQueryTitle hands it
 * straight to the view.
 */
package com.ixrizo.property.owner.bean;

import java.util.List;

public class OwnerTitleRes {
    List<OwnerTitleBean> plList;

    public List<OwnerTitleBean> getPlList() {
        return plList;
    }

    public void setPlList(List<OwnerTitleBean> plList) {
        this.plList = plList;
    }
}
