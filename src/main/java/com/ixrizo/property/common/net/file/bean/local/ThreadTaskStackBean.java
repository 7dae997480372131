/*
 * Tracks one batch of upload tasks in three lists: every task added, those that succeeded and
 * those that failed, along with the batch's listeners. The success and failure lists are filled
 * separately from the total list, so a finished task stays in the total list too. Lookups by id
 * and by status read these lists directly, and the getters return the live lists rather than
 * copies.
 */
package com.ixrizo.property.common.net.file.bean.local;

import com.ixrizo.property.common.net.file.FileConfig;
import com.ixrizo.property.common.net.file.biz.impl.FileBizImpl;
import com.ixrizo.property.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreadTaskStackBean {
    private List<FileUploadTask> totalTaskList = new ArrayList<>();

    private List<FileUploadTask> finishedTaskList = new ArrayList<>();

    private List<FileUploadTask> errTaskList = new ArrayList<>();

    private FileBizImpl.MutiTotalListener mutiListener;

    private FileTaskListener taskListener;

    private boolean isUploadAll = true;



    public List<FileUploadTask> getTotalTaskList() {
        return totalTaskList;
    }

    public void setTotalTaskList(List<FileUploadTask> totalTaskList) {
        this.totalTaskList = totalTaskList;
    }

    public List<FileUploadTask> getFinishedTaskList() {
        return finishedTaskList;
    }

    public void setFinishedTaskList(List<FileUploadTask> finishedTaskList) {
        this.finishedTaskList = finishedTaskList;
    }

    public List<FileUploadTask> getErrTaskList() {
        return errTaskList;
    }

    public void setErrTaskList(List<FileUploadTask> errTaskList) {
        this.errTaskList = errTaskList;
    }

    public FileBizImpl.MutiTotalListener getMutiListener() {
        return mutiListener;
    }

    public void setMutiListener(FileBizImpl.MutiTotalListener mutiListener) {
        this.mutiListener = mutiListener;
    }

    public boolean isUploadAll() {
        return isUploadAll;
    }

    public void setUploadAll(boolean uploadAll) {
        isUploadAll = uploadAll;
    }

    /**
     * Does not remove the task from the total list or check for duplicates; the same task added
     * twice appears twice.
     */
    public void addSuc(FileUploadTask task){
        finishedTaskList.add(task);
    }

    public void addFail(FileUploadTask task){
        errTaskList.add(task);
    }

    public void addTotal(FileUploadTask  task){
        totalTaskList.add(task);
    }

    public FileTaskListener getTaskListener() {
        return taskListener;
    }

    public void setTaskListener(FileTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * List.remove matches by FileUploadTask.equals, that is by task id, and removes only the first
     * match in each list; a null task is ignored.
     */
    public void removeTask(FileUploadTask task){
        if(task == null){
            return;
        }
        totalTaskList.remove(task);
        finishedTaskList.remove(task);
        errTaskList.remove(task);
    }

    public void removeAll(){
        totalTaskList.clear();
        finishedTaskList.clear();
        errTaskList.clear();
    }

    /**
     * A null status means all tasks; SUCCESS and ERROR map to their own lists, and any other
     * status, such as WAITING or PROCESSING, returns null rather than an empty list.
     */
    public List<FileUploadTask> getTasksByStatus(FileConfig.STATUS_UPLOAD status){
        if(status==null){
            return totalTaskList;
        }
        if(status==FileConfig.STATUS_UPLOAD.SUCCESS){
            return finishedTaskList;
        }
        if(status==FileConfig.STATUS_UPLOAD.ERROR){
            return errTaskList;
        }
        return null;
    }

    /**
     * Searches only the total list and returns the first task with that id, or null when the list
     * or the id is empty or no task matches.
     */
    public FileUploadTask getTaskById(String taskId){
        if(CollectionUtil.isEmpty(totalTaskList)||StringUtil.isEmpty(taskId)){
            return null;
        }
        for(FileUploadTask task : totalTaskList){
            if(taskId.equals(task.getTaskId())){
                return task;
            }
        }
        return null;
    }

}
