/*
 * Uploads one or more local files for a caller-chosen module in a single multipart request and
 * reports the outcome through NormalListener. uploadList sorts the paths into pictures and other
 * files and calls onLoadStart. It then compresses the pictures on a new thread, which appends the
 * compressed copies to the other files and triggers a StartUploadListener that builds and enqueues
 * the request. The enqueued call is kept in normalCall so cancelRequest can reach it.
 */
package com.ixrizo.property.common.net.file.biz.impl;

import android.content.Context;

import com.ixrizo.property.common.bean.LekaRequestModel;
import com.ixrizo.property.common.net.bean.BaseResponseModel;
import com.ixrizo.property.common.net.callback.BeanCallBack;
import com.ixrizo.property.common.net.file.FileService;
import com.ixrizo.property.common.net.file.bean.net.FileBean;
import com.ixrizo.property.common.net.file.bean.net.FileUploadResponse;
import com.ixrizo.property.common.net.file.biz.IFileBiz;
import com.ixrizo.property.common.net.file.util.UploadUtils;
import com.ixrizo.property.common.net.manager.NologHttpManager;
import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.PictureUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 *
 * Describe: 文件biz层，内部完成接口调用并回传数据
 */
public class FileBizImpl implements IFileBiz {

    /**
     * Holds only the most recently enqueued upload; a later uploadList call overwrites it, so
     * cancelRequest cancels just that one.
     */
    private Call<BaseResponseModel<FileUploadResponse>> normalCall = null;
    private List<FileBean> finishedFiles = new ArrayList<>();
    private String moduel;
    private MutiTotalListener mutiListener;

    @Override
    public void upload(
            final Context context,  //activity.this
            String imagePath,   //图片完整路径
            final String module, // 回调的编号
            final NormalListener listener
    ) {
        // An empty path returns without any listener callback; otherwise the path is wrapped in a
        // one-element list and handled as a list upload.
        if (!StringUtil.isEmpty(imagePath)) {
            uploadList(context, new ArrayList<String>() {
                {
                    add(imagePath);
                }
            }, module, listener);
        }
    }

    @Override
    public void uploadList(
            final Context context,  //activity.this
            List<String> imagePathList,  //File的完整路径
            final String module, // 回调的编号
            final NormalListener listener
    ) {
        // With no module or no paths nothing is sent and no listener method, not even onLoadStart,
        // is called.
        if (StringUtil.isEmpty(module) || CollectionUtil.isEmpty(imagePathList)) {
            return;
        }
        // others becomes the full upload list: the non-picture paths plus, once compression has
        // run, the compressed picture copies.
        final List<String> pictures = new ArrayList<>();    //原图
        final List<String> others = new ArrayList<>();      //文档
        final List<String> compressPictures = new ArrayList<>();    //压缩图

        for (String filePath : imagePathList) {
            // The suffix match is case-sensitive: "a.jpg" goes to pictures, while "a.JPG" or
            // "b.pdf" goes to others.
            if (!StringUtil.isEmpty(filePath) && filePath.endsWith(".png") || filePath.endsWith(".jpg")) {
                pictures.add(filePath);
            } else {
                others.add(filePath);
            }
        }
        // Called on the caller's thread before compression starts, so loading is reported even
        // though the request is sent later.
        listener.onLoadStart();
        final StartUploadListener uploadListener = new StartUploadListener() {
            @Override
            public void startUpload(List<String> uploadList) {

                LekaRequestModel requestModel = new LekaRequestModel();
                // The module travels as a text form field; getFinalRequestMap supplies every text
                // part of the multipart body.
                requestModel.putMap("module", module);
                List<File> uploadFiles = new ArrayList<>();
                for (String upLoadPath : others) {
                    uploadFiles.add(new File(upLoadPath));
                }

                MultipartBody multipartBody = UploadUtils.filesToMultipartBody(requestModel.getFinalRequestMap(), uploadFiles);

                Call<BaseResponseModel<FileUploadResponse>> call = NologHttpManager.getInstance().req(FileService.class).uploadFileWithRequestBody(multipartBody);
                // The clone is both enqueued and stored, so cancelRequest acts on the call that is
                // actually in flight.
                normalCall = call.clone();
                //返回 通知上层 上传结果和模块编号，并清理本地压缩图
                normalCall.enqueue(
                        new BeanCallBack<BaseResponseModel<FileUploadResponse>>(listener) {
                            @Override
                            public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                                BaseResponseModel<FileUploadResponse> result = response.body();
                                listener.onUploadSuc(result.result, module);
                                // Each of the four outcomes first reports to the listener with the
                                // module, then passes others to clearLocalCompressImgs, so cleanup
                                // runs whether or not the upload succeeded.
                                FileUtil.clearLocalCompressImgs(others);
                            }

                            @Override
                            public void onFail(String errCode, String errMsg) {
                                listener.onUploadFail(errCode, errMsg, module);
                                FileUtil.clearLocalCompressImgs(others);
                            }

                            @Override
                            public void onNetError() {
                                listener.onUploadNetErr(module);
                                FileUtil.clearLocalCompressImgs(others);
                            }

                            @Override
                            public void onSysError(int errCode, String errMsg) {
                                listener.onUploadSysErr(errCode, errMsg, module);
                                FileUtil.clearLocalCompressImgs(others);
                            }

                        }
                );
            }
        };
        // Compression, request building and enqueueing all happen on this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> list = PictureUtil.getSmallPhotoItemList(pictures);
                // If compression yields null or nothing, only the non-picture files are uploaded:
                // ["a.jpg","b.pdf"] with an empty result sends just b.pdf.
                if (list != null && !list.isEmpty()) {
                    compressPictures.addAll(list);
                    others.addAll(compressPictures);
                }
                uploadListener.startUpload(others);
            }
        }).start();

    }

    @Override
    public void cancelRequest() {
        if (normalCall != null && !normalCall.isCanceled()) {
            normalCall.cancel();
        }
    }

    /**
     * Outcome callbacks for uploadList; each one carries the module passed to the upload so one
     * listener can tell several uploads apart.
     */
    public interface NormalListener extends IBaseListener {

        void onUploadSuc(FileUploadResponse result, String module);  //上传成功回调

        void onUploadFail(String errCode, String errMessage, String module);

        void onUploadNetErr(String module);

        void onUploadSysErr(int errCode, String errMsg, String module);

    }


    public interface MutiTotalListener {
        void onUploadAll();
    }

    public static interface StartUploadListener {
        void startUpload(List<String> uploadList);
    }
}
