/*
 * Local upload source that gives the file path and holds a settable task id.
 */
package com.ixrizo.property.common.net.file.bean.local;

public  interface BaseUploadLocalBean {
    public String getLocalPath();
    public String getTaskId();
    public void  setTaskId(String taskId);

}
