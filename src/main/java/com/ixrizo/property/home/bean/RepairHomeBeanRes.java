/*
 * Serializable response model, through BaseModel, that carries RepairHomeBean data either as one
 * page of a list or as a single record; it only stores and returns what is set.
 */
package com.ixrizo.property.home.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * 分页列表的返回：当前页、总页数、本页数据；查详情时数据在 detail
 */
public class RepairHomeBeanRes extends BaseModel {

    /**
     * Has no initial value, so getList returns null until setList is called.
     */
    private List<RepairHomeBean> list;
    /**
     * Both ints default to 0 when never set, so an unset response reads as page 0 of 0.
     */
    private int pageIndex;
    private int totalPage;
    private RepairHomeBean detail;

    public List<RepairHomeBean> getList() {
        return list;
    }

    public void setList(List<RepairHomeBean> list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public RepairHomeBean getDetail() {
        return detail;
    }

    public void setDetail(RepairHomeBean detail) {
        this.detail = detail;
    }
}
