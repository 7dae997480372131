package com.ixrizo.property.common.net.file;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.common.net.file.bean.local.BaseUploadLocalBean;
import com.ixrizo.property.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.property.common.net.file.bean.net.FileUploadResponse;
import com.ixrizo.property.common.net.file.biz.impl.FileBizImpl;
import com.ixrizo.property.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.utils.PictureUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * UploadManager against the server's upload/files: on one thread (photos go as compressed copies, deleted
 * afterwards; the user's own files stay) and on the pool with per-task and total callbacks.
 */
public class UploadManagerTest extends AppTestCase {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Every listener call: method name, then its arguments. */
    private final List<List<Object>> calls = new CopyOnWriteArrayList<>();

    private final UploadManager manager = UploadManager.sharedInstance();

    @Before
    public void clearTasks() {
        manager.removeAllTask();
    }

    @Test
    public void uploadsOneFileThenAListWithPhotoCopiesOnOneThread() throws Exception {
        loginAs("zhangwei", "123456");
        File doc = file("doc.txt", "会议纪要");
        File photo = dir.newFile("photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);

        manager.uploadSingleThread(app, doc.getPath(), "notice", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadSuc", 1);
        manager.uploadListSingleThread(app, Arrays.asList(photo.getPath(), doc.getPath()), "repair", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadSuc", 2);

        FileUploadResponse answer = (FileUploadResponse) calls("onUploadSuc").get(1).get(1);
        assertEquals("repair", calls("onUploadSuc").get(1).get(2));
        JSONArray uploads = uploads();
        assertEquals(3, uploads.size());
        assertEquals(uploads.getJSONObject(1).getString("path"), answer.getFiles().get(0).getPath());
        for (JSONObject u : uploads.toJavaList(JSONObject.class)) {
            assertEquals("s1/u1/c1/zhangwei", u.getString("staffId") + "/" + u.getString("userId") + "/" + u.getString("communityId") + "/" + u.getString("account"));
        }
        assertEquals("notice", uploads.getJSONObject(0).getString("module"));
        assertEquals("doc.txt", uploads.getJSONObject(1).getString("name"));
        assertEquals(doc.length(), uploads.getJSONObject(1).getLongValue("size"));
        String copy = uploads.getJSONObject(2).getString("name");
        assertTrue(copy, copy.startsWith("photo_small_") && copy.endsWith(".jpg"));
        assertFalse(new File(PictureUtil.getCompressDir(), copy).exists());
        assertTrue(doc.exists() && photo.exists());
    }

    @Test
    public void poolReportsProgressAndFinishThenNetPathsUntilTaskRemoved() throws Exception {
        loginAs("zhangwei", "123456");
        List<Bean> beans = Arrays.asList(new Bean(file("a.txt", "甲")), new Bean(file("b.txt", "乙")));
        manager.freshUploadTasks(false, null, beans, listener(FileBizImpl.MutiTotalListener.class), listener(FileTaskListener.class), "repair");
        waitFor("onUploadAll", 1);
        assertEquals(2, calls("start").size());
        assertEquals(2, calls("finished").size());
        assertTrue(calls("progress").size() >= 2);
        assertTrue(manager.isUploadAll());

        JSONArray uploads = uploads();
        List<String> paths = manager.getNetFilePath(beans);
        assertEquals(2, paths.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("repair", uploads.getJSONObject(i).getString("module"));
            assertTrue(paths.contains(uploads.getJSONObject(i).getString("path")));
        }
        manager.removeTask(manager.getTaskById(beans.get(0).taskId));
        assertEquals(1, manager.getNetFilePath(beans).size());
    }

    @Test
    public void poolReportsEmptyTaskAndMissingFileThenUploadsTheErrorsAgain() throws Exception {
        loginAs("zhangwei", "123456");
        File missing = new File(dir.getRoot(), "later.txt");
        List<Bean> beans = Arrays.asList(new Bean(null), new Bean(missing));
        manager.freshUploadTasks(false, null, beans, listener(FileBizImpl.MutiTotalListener.class), listener(FileTaskListener.class), "repair");
        waitFor("onUploadAll", 1);
        for (List<Object> error : calls("error")) {
            boolean empty = ((FileUploadTask) error.get(1)).getLocalBean() == beans.get(0);
            assertEquals(empty ? FileConfig.UPLOAD_ERR.EMPTY_TASK : FileConfig.UPLOAD_ERR.NET_ERR, error.get(2));
        }
        assertTrue(manager.isExistErr(beans));
        assertEquals(0, uploads().size());

        Files.write(missing.toPath(), "补交".getBytes("UTF-8"));
        manager.uploadErrList(beans, "repair");
        waitFor("onUploadAll", 2);
        assertEquals(1, calls("finished").size());
        assertEquals(Collections.singletonList(uploads().getJSONObject(0).getString("path")), manager.getNetFilePath(beans));
    }

    @Test
    public void refusedUploadsReachTheListeners() throws Exception {
        File doc = file("doc.txt", "未登录");
        manager.uploadSingleThread(app, doc.getPath(), "notice", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadFail", 1);
        assertEquals(Arrays.<Object>asList("999", "登录已失效，请重新登录", "notice"), calls("onUploadFail").get(0).subList(1, 4));
        manager.freshUploadTasks(false, null, Collections.singletonList(new Bean(doc)), listener(FileBizImpl.MutiTotalListener.class), listener(FileTaskListener.class), "notice");
        waitFor("onUploadAll", 1);
        assertEquals(FileConfig.UPLOAD_ERR.SYS_ERR, calls("error").get(0).get(2));

        loginAs("zhangwei", "123456");
        manager.uploadSingleThread(app, new File(dir.getRoot(), "gone.jpg").getPath(), "notice", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadFail", 2);
        assertEquals(Arrays.<Object>asList("500", "未收到文件"), calls("onUploadFail").get(1).subList(1, 3));
        assertTrue(doc.exists());
    }

    private static class Bean implements BaseUploadLocalBean {
        private final File file;
        private String taskId;

        Bean(File file) {
            this.file = file;
        }

        public String getLocalPath() {
            return file == null ? "" : file.getPath();
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }

    private File file(String name, String text) throws Exception {
        File f = dir.newFile(name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            List<Object> call = new CopyOnWriteArrayList<>(Collections.singletonList(method.getName()));
            if (args != null) {
                call.addAll(Arrays.asList(args));
            }
            calls.add(call);
            return null;
        }));
    }

    private List<List<Object>> calls(String name) {
        List<List<Object>> found = new CopyOnWriteArrayList<>();
        for (List<Object> call : calls) {
            if (call.get(0).equals(name)) {
                found.add(call);
            }
        }
        return found;
    }

    private void waitFor(String name, int count) {
        waitUntil(() -> calls(name).size() >= count);
    }

    private JSONArray uploads() {
        synchronized (server.state()) {
            return (JSONArray) server.state().list("uploads").clone();
        }
    }
}
