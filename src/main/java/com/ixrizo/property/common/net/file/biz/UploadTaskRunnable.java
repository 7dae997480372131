/*
 * Runs a single upload task. call checks that the task has a local path, then builds a multipart
 * body with the module field and a progress hook, marks the task PROCESSING, fires start, and
 * enqueues the request asynchronously. call returns as soon as the request is queued, so its
 * result is the same task object, whose status and listeners later report SUCCESS or ERROR. Every
 * completion branch deletes the local compressed image for the path, and cancelRequest stops the
 * enqueued call if one exists.
 */
package com.ixrizo.property.common.net.file.biz;

import com.ixrizo.property.common.bean.LekaRequestModel;
import com.ixrizo.property.common.net.bean.BaseResponseModel;
import com.ixrizo.property.common.net.callback.BeanCallBack;
import com.ixrizo.property.common.net.file.FileConfig;
import com.ixrizo.property.common.net.file.FileService;
import com.ixrizo.property.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.property.common.net.file.bean.net.FileUploadResponse;
import com.ixrizo.property.common.net.file.bean.net.UploadFileRequestBody;
import com.ixrizo.property.common.net.file.util.UploadUtils;
import com.ixrizo.property.common.net.manager.NologHttpManager;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class UploadTaskRunnable implements Callable<FileUploadTask>,FileConfig,IBaseBiz {

    private FileUploadTask task;


    private String localPath;

    private Call<BaseResponseModel<FileUploadResponse>> fileCall;

    /**
     * Starts at zero, so the first progress event always passes the throttle check.
     */
    private long lastCallBackTime;

    public UploadTaskRunnable(FileUploadTask task) {
        this.task = task;
    }


    @Override
    public FileUploadTask call()throws Exception {
        // A missing task, source or path ends here, with EMPTY_TASK sent to any listeners; a null
        // task is returned as null and nothing is uploaded.
        if(task==null||task.getLocalBean()==null|| StringUtil.isEmpty(task.getLocalBean().getLocalPath())){
            if(task!=null&&!CollectionUtil.isEmpty(task.getListeners())){
                task.notifyErr(UPLOAD_ERR.EMPTY_TASK);
            }
        } else {
            this.localPath = task.getLocalBean().getLocalPath();
            doUpLoad();
        }
        return task;
    }

    private void doUpLoad(){
        if(StringUtil.isEmpty(this.localPath)){
            return;
        }
        LekaRequestModel requestModel = new LekaRequestModel();
        requestModel.putMap("module",task.getModule());
        MultipartBody body = UploadUtils.filesToMultipartBody(requestModel.getFinalRequestMap(), new File(this.localPath),new UploadFileRequestBody.UploadProgressListener() {
            @Override
            public void onProgress(long hasWrittenLen, long totalLen) {
                if(System.currentTimeMillis()-lastCallBackTime >PERID_CALLBACK_UPLOAD_PROGRESS){//上传回调频率较高，故在此处进行50毫秒的限流
                    task.notifyProgress(hasWrittenLen,totalLen);
                    // The timer resets only when an event is passed on: with period P, an event
                    // P/2 after the last delivery is dropped, and one at P+1 is delivered and
                    // restarts the timer.
                    lastCallBackTime = System.currentTimeMillis();
                }
            }
        });

        // clone gives a fresh, unexecuted Retrofit call, because a Call can be enqueued only once;
        // the clone is what cancelRequest later cancels.
        fileCall = NologHttpManager.getInstance().req(FileService.class)//实例化接口请求
                .uploadFileWithRequestBody(body)
                .clone();

        // Status and start are set before enqueue, so listeners see PROCESSING before any
        // completion callback.
        task.setUploadStatus(STATUS_UPLOAD.PROCESSING);
        task.notifyStart(task);
        fileCall.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(null) {
                             @Override
                             public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                                // Only the first returned file is kept as the task's net file, but
                                // listeners receive the whole list, or null when the result is
                                // missing.
                                if( response.body().result!=null&&!CollectionUtil.isEmpty(response.body().result.getFiles())){
                                    task.setNetFile(response.body().result.getFiles().get(0));
                                }
                                 task.setUploadStatus(STATUS_UPLOAD.SUCCESS);
                                 task.notifyFinished(response.body().result != null ? response.body().result.getFiles() : null);
                                 FileUtil.clearLocalCompressImg(localPath);
                             }

                             @Override
                             public void onFail(String retCode, String retMsg) {
                                 // Server-side failures and system errors both map to SYS_ERR;
                                 // only network errors report NET_ERR.
                                 task.setUploadStatus(STATUS_UPLOAD.ERROR);
                                 task.notifyErr(UPLOAD_ERR.SYS_ERR);
                                 FileUtil.clearLocalCompressImg(localPath);
                             }

                             @Override
                             public void onNetError() {
                                 task.setUploadStatus(STATUS_UPLOAD.ERROR);
                                 task.notifyErr(UPLOAD_ERR.NET_ERR);
                                 FileUtil.clearLocalCompressImg(localPath);
                             }

                             @Override
                             public void onSysError(int code, String msg) {
                                 task.setUploadStatus(STATUS_UPLOAD.ERROR);
                                 task.notifyErr(UPLOAD_ERR.SYS_ERR);
                                 FileUtil.clearLocalCompressImg(localPath);
                             }
                         }
        );
    }

    @Override
    public void cancelRequest() {
        // Does nothing before doUpLoad has created the call or once the call is already cancelled.
        if (fileCall != null && !fileCall.isCanceled())
            fileCall.cancel();
    }


}
