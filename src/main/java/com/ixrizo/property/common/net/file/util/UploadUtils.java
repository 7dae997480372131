/*
 * Builds multipart form bodies for file uploads and formats upload progress as a percentage
 * string. Both filesToMultipartBody overloads first add every map entry as a text part, then add
 * each file as a part named "file" carrying its file name. Both then mark the body as form data.
 * The single-file overload wraps the file in UploadFileRequestBody so that the given listener can
 * follow its progress.
 */
package com.ixrizo.property.common.net.file.util;

import com.ixrizo.property.common.net.file.bean.net.UploadFileRequestBody;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *
 * Describe: 辅助类
 */
public class UploadUtils {

    /**
     * 多文件
     */
    public static MultipartBody filesToMultipartBody(Map<String, String> bodyMap, List<File> list) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (bodyMap != null && !bodyMap.isEmpty()) {
            for (Map.Entry<String, String> field : bodyMap.entrySet()) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
        }

        if (!CollectionUtil.isEmpty(list)) {
            for (File file : list) {
                // Every file gets the same multipart/form-data media type, whatever its actual
                // content.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("file", file.getName(), requestBody);
            }
        }

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    //单个
    public static MultipartBody filesToMultipartBody(Map<String, String> bodyMap, File file, UploadFileRequestBody.UploadProgressListener listener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (bodyMap != null && !bodyMap.isEmpty()) {
            for (Map.Entry<String, String> field : bodyMap.entrySet()) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
        }

        if (file != null) {
            UploadFileRequestBody requestBody = new UploadFileRequestBody(file, listener);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }

        builder.setType(MultipartBody.FORM);
        return builder.build();
    }


    public static String getProgressPercent(long current, long total) {
        if (total == 0) { //防止除以0
            return "0.0";
        }
        // Rounds to one decimal place: current 2 and total 3 give 66.666… and format as "66.7"; a
        // current above total yields values over 100.
        DecimalFormat df = new DecimalFormat("0.0");
        double currentD = current;
        double totalD = total;
        return df.format(currentD / totalD * 100d); //相除之后乘以100
    }
}
