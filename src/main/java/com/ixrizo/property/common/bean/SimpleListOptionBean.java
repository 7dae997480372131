/*
 * List option holding one display text, which it returns from getSift for BaseSiftTxt. The
 * no-argument constructor leaves the text null.
 */
package com.ixrizo.property.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;

/**
 * <pre>
 *     desc   :展示列表用的选项对象
 * </pre>
 */


public class SimpleListOptionBean extends BaseModel implements BaseSiftTxt {
    private String text;

    @Override
    public String getSift() {
        return text;
    }

    public SimpleListOptionBean(String text) {
        this.text = text;
    }

    public SimpleListOptionBean() {
    }
}
