/*
 * Reply of the upload endpoint. getFiles returns null when no list was set.
 */
package com.ixrizo.property.common.net.file.bean.net;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * 上传接口返回的文件列表
 */
public class FileUploadResponse extends BaseModel {

    private List<FileBean> files;

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }
}
