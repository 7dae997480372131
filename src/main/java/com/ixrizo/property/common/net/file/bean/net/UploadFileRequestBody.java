/*
 * Request body that streams a file from disk in 8192-byte chunks and reports the running byte
 * count after each chunk.
 */
package com.ixrizo.property.common.net.file.bean.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传文件的请求体，边写边回调进度
 */
public class UploadFileRequestBody extends RequestBody {

    public interface UploadProgressListener {
        void onProgress(long hasWrittenLen, long totalLen);
    }

    private File file;

    private UploadProgressListener listener;

    public UploadFileRequestBody(File file, UploadProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() {
        // Zero for a missing file; opening the file in writeTo then throws FileNotFoundException.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        // Each writeTo call reopens the file and starts the count again, so a body written twice
        // reports its progress twice.
        InputStream in = new FileInputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                sink.write(buffer, 0, len);
                written += len;
                if (listener != null) {
                    // Example: a 20000-byte file read in full buffers reports 8192, 16384 and then
                    // 20000, each time with total 20000. This runs on the thread that writes the
                    // request.
                    listener.onProgress(written, total);
                }
            }
        } finally {
            in.close();
        }
    }
}
