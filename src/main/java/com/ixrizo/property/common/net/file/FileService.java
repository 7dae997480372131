/*
 * Retrofit declaration for the multipart upload. It posts a MultipartBody to the relative upload
 * path and expects an envelope whose result is a FileUploadResponse.
 */
package com.ixrizo.property.common.net.file;

import com.ixrizo.property.common.config.BaseConfig;
import com.ixrizo.property.common.net.bean.BaseResponseModel;
import com.ixrizo.property.common.net.file.bean.net.FileUploadResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <pre>
 *     desc   : 通用文件上传网络回调
 * </pre>
 */


public interface FileService {


    @POST(BaseConfig.URL_FILE_UPLOAD)
    Call<BaseResponseModel<FileUploadResponse>> uploadFileWithRequestBody(@Body MultipartBody request);

}
