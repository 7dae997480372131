/*
 * Exercises the shared UploadManager against the server's upload endpoint and records every
 * listener callback through dynamic proxies into one thread-safe list, which the assertions then
 * filter by method name. The manager is a process-wide singleton, so each test starts by removing
 * all its tasks. The tests cover three cases: a single-thread list upload of a document and a PNG,
 * a pooled upload with progress reports and removal of one task, and the failure paths. Those
 * failure paths are no login, a missing file, an empty local path, and a retry of only the failed
 * tasks. Results are compared with a copy of the server state's "uploads" list, taken under that
 * state's lock.
 */
package com.ixrizo.property.common.net.file;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrizo.property.AppTestCase;
import com.ixrizo.property.common.net.file.bean.local.BaseUploadLocalBean;
import com.ixrizo.property.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.property.common.net.file.bean.net.FileBean;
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
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** UploadManager against upload/files: on one thread (photos go as compressed copies) and on the pool. */
public class UploadManagerTest extends AppTestCase {

    /**
     * Each test gets fresh files that are deleted afterwards, so names such as doc.txt can repeat
     * across tests.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Every listener call: method name, then its arguments. */
    private final List<List<Object>> calls = new CopyOnWriteArrayList<>();
    /**
     * This is the same instance every test and OtherPage use, so its tasks outlive a single test.
     */
    private final UploadManager manager = UploadManager.sharedInstance();

    @Before
    public void clearTasks() {
        // Clearing happens before each test rather than after, so tasks left by an earlier failed
        // test still cannot reach this one.
        manager.removeAllTask();
    }

    @Test
    public void uploadsAListWithPhotoCopiesOnOneThread() throws Exception {
        // A login is needed first; without one the upload is refused with code 999, as the last
        // test shows.
        loginAs("zhangwei", "123456");
        File doc = file("doc.txt");
        File photo = dir.newFile("photo.png");
        // Real PNG data is written so that the photo decodes as an image and takes the compression
        // path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The photo is passed first and the document second, yet the server's first record is
        // expected to be doc.txt and the second the compressed copy.
        manager.uploadListSingleThread(app, Arrays.asList(photo.getPath(), doc.getPath()), "repair", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadSuc", 1);
        // Index 0 of a recorded call is the method name, so get(1) is the response and get(2) is
        // the module passed to the upload.
        assertEquals("repair", calls("onUploadSuc").get(0).get(2));
        List<FileBean> answer = ((FileUploadResponse) calls("onUploadSuc").get(0).get(1)).getFiles();
        List<JSONObject> uploads = uploads().toJavaList(JSONObject.class);
        assertEquals(2, uploads.size());
        for (int i = 0; i < 2; i++) {
            JSONObject u = uploads.get(i);
            // Module, staffId, userId, communityId, account and path are joined with spaces and
            // must equal the logged-in staff's values plus the path returned at the same index, so
            // the response order follows the server record order.
            assertEquals("repair s1 u1 c1 zhangwei " + answer.get(i).getPath(), String.join(" ", u.getString("module"), u.getString("staffId"),
                    u.getString("userId"), u.getString("communityId"), u.getString("account"), u.getString("path")));
        }
        String copy = uploads.get(1).getString("name");
        // A copy named photo_small_*.jpg shows that the PNG was sent as a compressed JPEG copy,
        // not as the original.
        assertTrue(copy, uploads.get(0).getString("name").equals("doc.txt") && copy.startsWith("photo_small_") && copy.endsWith(".jpg"));
        // The compressed copy is gone from the compress directory after the upload, while both
        // originals remain.
        assertFalse(new File(PictureUtil.getCompressDir(), copy).exists());
        assertTrue(doc.exists() && photo.exists());
    }

    @Test
    public void poolReportsProgressAndFinishThenNetPathsUntilTaskRemoved() throws Exception {
        loginAs("zhangwei", "123456");
        // Two beans are created, each with a real, non-empty file.
        List<Bean> beans = Arrays.asList(new Bean(file("a.txt")), new Bean(file("b.txt")));
        upload(beans);
        waitFor("onUploadAll", 1);
        // Each task reports start and finished exactly once, and progress at least once in total
        // per task.
        assertEquals(2, calls("start").size());
        assertEquals(2, calls("finished").size());
        assertTrue(calls("progress").size() >= 2 && manager.isUploadAll());
        // getNetFilePath gives the server path of each bean's finished task, and each must match a
        // server record stored with module repair.
        List<String> paths = manager.getNetFilePath(beans);
        assertEquals(2, paths.size());
        for (JSONObject u : uploads().toJavaList(JSONObject.class)) {
            assertTrue(paths.contains(u.getString("path")) && u.getString("module").equals("repair"));
        }
        OtherPage.leave(); // another page clears its own tasks, not these
        assertTrue(manager.isUploadAll() && manager.getNetFilePath(beans).size() == 2);
        // The bean's taskId was written by the manager through setTaskId, so getTaskById finds
        // that task, and removing it drops its path from two to one.
        manager.removeTask(manager.getTaskById(beans.get(0).taskId));
        assertEquals(1, manager.getNetFilePath(beans).size());
    }

    @Test
    public void refusedUploadMissingFileAndEmptyTaskReachTheListeners() throws Exception {
        File doc = file("doc.txt");
        // No login has happened yet, so the failure carries code 999, the expired-login message
        // and the module notice as arguments 1 to 3.
        manager.uploadSingleThread(app, doc.getPath(), "notice", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadFail", 1);
        assertEquals(Arrays.<Object>asList("999", "登录已失效，请重新登录", "notice"), calls("onUploadFail").get(0).subList(1, 4));
        loginAs("zhangwei", "123456");
        // Now logged in, a path that does not exist is still sent, and the server answers 500 with
        // its no-file message.
        manager.uploadSingleThread(app, new File(dir.getRoot(), "gone.jpg").getPath(), "notice", listener(FileBizImpl.NormalListener.class));
        waitFor("onUploadFail", 2);
        assertEquals(Arrays.<Object>asList("500", "未收到文件"), calls("onUploadFail").get(1).subList(1, 3));

        // later.txt is deliberately not created yet; it is written only just before the retry.
        File later = new File(dir.getRoot(), "later.txt");
        // The null bean yields an empty local path and so an EMPTY_TASK error, while the missing
        // file yields NET_ERR.
        List<Bean> beans = Arrays.asList(new Bean(null), new Bean(later));
        upload(beans);
        waitFor("error", 2);
        // The pause gives a late second onUploadAll time to arrive, so the count of one is a real
        // check.
        settle(200);
        assertEquals(1, calls("onUploadAll").size()); // only once every task of the list has ended
        for (List<Object> error : calls("error")) {
            // The two errors are told apart by the identity of the local bean attached to the
            // failed task.
            boolean empty = ((FileUploadTask) error.get(1)).getLocalBean() == beans.get(0);
            assertEquals(empty ? FileConfig.UPLOAD_ERR.EMPTY_TASK : FileConfig.UPLOAD_ERR.NET_ERR, error.get(2));
        }
        // No record reached the server, and the document from the first part of the test is still
        // on disk.
        assertTrue(manager.isExistErr(beans) && uploads().isEmpty() && doc.exists());
        Files.write(later.toPath(), "补交".getBytes("UTF-8"));
        // Only the failed tasks are retried: the empty bean still cannot finish, so finished is
        // counted once and only the later.txt path is returned.
        manager.uploadErrList(beans, "repair");
        waitFor("onUploadAll", 2);
        assertEquals(1, calls("finished").size());
        assertEquals(Collections.singletonList(uploads().getJSONObject(0).getString("path")), manager.getNetFilePath(beans));
    }

    /**
     * Minimal local bean; a null file gives an empty local path, which the manager treats as an
     * empty task.
     */
    private static class Bean implements BaseUploadLocalBean {
        final File file;
        String taskId;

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
            LockSupport.parkNanos(100_000_000); // a slow caller: earlier tasks of the list may end meanwhile
        }
    }

    private void upload(List<Bean> beans) {
        // Starts the pooled upload of the beans, with the list listener and per-task listener both
        // recording into calls, under module repair.
        manager.freshUploadTasks(false, null, beans, listener(FileBizImpl.MutiTotalListener.class), listener(FileTaskListener.class), "repair");
    }

    private File file(String name) throws Exception {
        // The content is the text plus the name, so every file is non-empty and distinct; the
        // written file is returned.
        return Files.write(dir.newFile(name).toPath(), ("文件" + name).getBytes("UTF-8")).toFile();
    }

    private <T> T listener(Class<T> type) {
        // The proxy implements only the given interface, records a call as its method name
        // followed by its arguments, and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            List<Object> call = new CopyOnWriteArrayList<>(Collections.singletonList(method.getName()));
            // args is null for methods without parameters, so that case adds nothing after the
            // name.
            call.addAll(args == null ? Collections.emptyList() : Arrays.asList(args));
            calls.add(call);
            return null;
        }));
    }

    private List<List<Object>> calls(String name) {
        List<List<Object>> found = new CopyOnWriteArrayList<>();
        // Returns a new list of matching calls in the order they were recorded, so later index
        // lookups stay stable.
        calls.stream().filter(call -> call.get(0).equals(name)).forEach(found::add);
        return found;
    }

    private void waitFor(String name, int count) {
        waitUntil(() -> calls(name).size() >= count);
    }

    private JSONArray uploads() {
        // Server threads change this state, so it is read under its own lock, and a clone is
        // returned so assertions can use it after the lock is released.
        synchronized (server.state()) {
            return (JSONArray) server.state().list("uploads").clone();
        }
    }
}

/** A second page of the app: its upload tasks are kept apart from UploadManagerTest's. */
class OtherPage {
    static void leave() {
        UploadManager.sharedInstance().removeAllTask();
    }
}
