/*
 * One uploaded file as the server describes it, holding only its path.
 */
package com.ixrizo.property.common.net.file.bean.net;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 服务器上的文件
 */
public class FileBean extends BaseModel {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
