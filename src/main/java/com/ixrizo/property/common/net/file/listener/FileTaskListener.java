/*
 * Callbacks for the life of a FileUploadTask: started, waiting, progress, an error carrying a
 * FileConfig.UPLOAD_ERR, and finished with a list of FileBean entries.
 */
package com.ixrizo.property.common.net.file.listener;

import com.ixrizo.property.common.net.file.FileConfig;
import com.ixrizo.property.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.property.common.net.file.bean.net.FileBean;

import java.util.List;

/**
 *
 * Describe: 上传任务状态回调
 */
public interface FileTaskListener {


    void start(FileUploadTask uploadTask);

    void wait(FileUploadTask uploadTask);

    void progress(FileUploadTask uploadTask);

    void error(FileUploadTask uploadTask, FileConfig.UPLOAD_ERR err);


    void finished(FileUploadTask uploadTask, List<FileBean> fileBeanList);


}
