/*
 * Holds one upload job: the local source, the module name sent with it, the server's file result,
 * progress counters and a status that starts as WAITING. Each instance gets its own id at
 * construction, and equality and hashing use only that id, so lists of tasks match by id. The
 * notify methods call the registered listeners in order, and the upload code calls them as the
 * request starts, progresses, finishes or fails.
 */
package com.ixrizo.property.common.net.file.bean.local;

import com.ixrizo.property.common.net.file.FileConfig;
import com.ixrizo.property.common.net.file.bean.net.FileBean;
import com.ixrizo.property.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileUploadTask extends BaseModel {
    private BaseUploadLocalBean localBean;
    private String module;
    private String taskId;
    private FileBean netFile;
    private long finishedLen;
    private long totalLen;
    /**
     * Listeners are called in insertion order, and the same listener added twice is called twice.
     */
    private List<FileTaskListener> listeners = new ArrayList<>();

    private FileConfig.STATUS_UPLOAD uploadStatus = FileConfig.STATUS_UPLOAD.WAITING;

    private Object holder;

    public FileUploadTask(BaseUploadLocalBean localBean,String module) {
        // A random UUID with its hyphens stripped gives a 32-character hex string unique to each
        // task; it is never reassigned, which keeps equals and hashCode stable.
        this.taskId= UUID.randomUUID().toString().replace("-","");
        this.localBean = localBean;
        this.module = module;
    }

    public String getTaskId() {
        return taskId;
    }

    public BaseUploadLocalBean getLocalBean() {
        return localBean;
    }

    public void setLocalBean(BaseUploadLocalBean localBean) {
        this.localBean = localBean;
    }

    public void addListener(FileTaskListener listener){
        listeners.add(listener);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }


    public FileBean getNetFile() {
        return netFile;
    }

    public void setNetFile(FileBean netFile) {
        this.netFile = netFile;
    }

    public long getFinishedLen() {
        return finishedLen;
    }

    public long getTotalLen() {
        return totalLen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileUploadTask task = (FileUploadTask) o;

        // Two tasks are equal when their ids match, even if their sources or statuses differ.
        return taskId != null ? taskId.equals(task.taskId) : task.taskId == null;
    }

    @Override
    public int hashCode() {
        return taskId != null ? taskId.hashCode() : 0;
    }

    public Object getHolder() {
        return holder;
    }

    public void setHolder(Object holder) {
        this.holder = holder;
    }

    /**
     * Returns the live list, so adding to it has the same effect as addListener.
     */
    public List<FileTaskListener> getListeners() {
        return listeners;
    }

    public void notifyFinished(List<FileBean> data){
        if(!listeners.isEmpty()){
            for(FileTaskListener listener : listeners){
                listener.finished(this,data);
            }
        }
    }
    public void notifyErr(FileConfig.UPLOAD_ERR err){
        if(!listeners.isEmpty()){
            for(FileTaskListener listener : listeners){
                listener.error(this,err);
            }
        }
    }

    /**
     * The lengths are stored only when at least one listener exists; with none, getFinishedLen and
     * getTotalLen keep their old values.
     */
    public void notifyProgress(long has,long total){
        if(!listeners.isEmpty()){
            this.finishedLen = has;
            this.totalLen = total;
            for(FileTaskListener listener : listeners){
                listener.progress(this);
            }
        }
    }

    /**
     * Listeners receive this task, not the argument.
     */
    public void notifyStart(FileUploadTask task){
        if(!listeners.isEmpty()){
            for(FileTaskListener listener : listeners){
                listener.start(this);
            }
        }
    }
    public void notifyWaiting(FileUploadTask task){
        if(!listeners.isEmpty()){
            for(FileTaskListener listener : listeners){
                listener.wait(this);
            }
        }
    }

    public FileConfig.STATUS_UPLOAD getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(FileConfig.STATUS_UPLOAD uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
