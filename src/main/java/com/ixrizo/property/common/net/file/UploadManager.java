/*
 * Runs file uploads either directly through IFileBiz or as tasks on a fixed-size thread pool. Pool
 * tasks are tracked per calling page: curr() looks up a ThreadTaskStackBean keyed by the outer
 * class of the first stack frame outside this class. That lets one singleton keep separate total,
 * success and failure lists for each page. uploadListMutiThread submits tasks and registers
 * listeners. Each finished or failed task reports to countProgress, which fires the page's
 * MutiTotalListener once successes plus failures equal the total.
 */
package com.ixrizo.property.common.net.file;

import android.content.Context;
import android.text.TextUtils;

import com.ixrizo.property.common.net.file.bean.local.BaseUploadLocalBean;
import com.ixrizo.property.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.property.common.net.file.bean.local.ThreadTaskStackBean;
import com.ixrizo.property.common.net.file.bean.net.FileBean;
import com.ixrizo.property.common.net.file.biz.IFileBiz;
import com.ixrizo.property.common.net.file.biz.UploadTaskRunnable;
import com.ixrizo.property.common.net.file.biz.impl.FileBizImpl;
import com.ixrizo.property.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * <pre>
 *     desc   : 文件上传工具类
 * </pre>
 */


public class UploadManager {

    private UploadManager() {

    }

    private static volatile UploadManager manager;
    /**
     * 默认执行上传任务的线程数
     */
    private static int defaultPoolSize = ApplicationConfig.MAX_UPLOAD_DEFAULT;

    /**
     * 多线程上传时,哪些线程属于哪个页面
     */
    private Map<String, ThreadTaskStackBean> threadTaskMap = new HashMap<>();


    public static UploadManager sharedInstance() {
        if (manager == null) {//为防止重复创建,即使实例化完成后,也不建议把锁去掉.
            synchronized (UploadManager.class) {
                if (manager == null) {
                    manager = new UploadManager();
                }
            }
        }

        // initCurr runs on every call, not only the first. Each new page that obtains the instance
        // therefore gets its own record before it calls the page-scoped methods.
        manager.initCurr();
        return manager;
    }

    /**
     * 已提交到线程池的任务 任务ID -> Future
     */
    Map<String, Future<FileUploadTask>> inPoolTaskMaps = new HashMap<>();

    /**
     * Task id to runnable, so cancelTask can ask the runnable to cancel its request.
     */
    Map<String, UploadTaskRunnable> runnableMaps = new HashMap<>();

    /**
     * 线程池 上传管理类
     */
    ExecutorService uploadPool = Executors.newFixedThreadPool(defaultPoolSize);

    /**
     * 上传真正执行类
     */
    IFileBiz fileBiz = new FileBizImpl();


    /**
     * 单线程阻塞执行文件上传
     * @param context
     * @param path
     * @param listener
     */
    public void uploadSingleThread(Context context, String path, String module, FileBizImpl.NormalListener listener){
        // Direct uploads like this one add nothing to the page records or the pool maps here.
        fileBiz.upload(context, path, module, listener);
    }

    /**
     * 单线程阻塞执行文件上传
     * @param context
     * @param list
     * @param module
     * @param listener
     */
    public void uploadListSingleThread(Context context, List<String> list, String module, FileBizImpl.NormalListener listener){
        fileBiz.uploadList(context, list, module, listener);
    }


    /**
     * 上传到线程池上传
     * @param list
     * @param uploadType
     * @param listener
     */
    List<? extends BaseUploadLocalBean> uploadListMutiThread(List<? extends BaseUploadLocalBean> list, String uploadType, FileTaskListener listener,
                                                             FileBizImpl.MutiTotalListener totalListener){
        // An empty or null list is returned as is and nothing is submitted.
        if (CollectionUtil.isEmpty(list)) {
            return list;
        }

        List<FileUploadTask> tasks = new ArrayList<>();

        // 全部提交完之前不统计总进度（countProgress同样锁此页面的stack），以免先完成的任务提前触发onUploadAll
        final ThreadTaskStackBean stack = curr();
        // The callbacks below run on pool threads, so they use this captured stack rather than
        // curr().
        synchronized (stack) {
            for (BaseUploadLocalBean bean : list) {
                Future<FileUploadTask> future;
                FileUploadTask task = new FileUploadTask(bean, uploadType);
                task.addListener(listener);//监听任务进度
                task.setUploadStatus(FileConfig.STATUS_UPLOAD.WAITING);

                // Bookkeeping listener: finished and error both feed countProgress with the
                // success flag, and the other events are ignored.
                task.addListener(new FileTaskListener() {
                    @Override
                    public void wait(FileUploadTask baseRootTask) {

                    }

                    @Override
                    public void start(FileUploadTask baseRootTask) {

                    }

                    @Override
                    public void finished(FileUploadTask fileUploadTask, List<FileBean> list) {
                        countProgress(stack, fileUploadTask, true);
                    }

                    @Override
                    public void error(FileUploadTask fileUploadTask, FileConfig.UPLOAD_ERR upload_err) {
                        countProgress(stack, fileUploadTask, false);
                    }

                    @Override
                    public void progress(FileUploadTask baseRootTask) {

                    }
                });

                UploadTaskRunnable runnable = new UploadTaskRunnable(task);
                runnableMaps.put(task.getTaskId(), runnable);
                //添加到总的任务队列
                add2Total(task);
                // Each new submission marks the page as not all-uploaded until countProgress sets
                // the flag again.
                setUploadAll(false);
                //提交到线程池
                future = uploadPool.submit(runnable);
                inPoolTaskMaps.put(task.getTaskId(), future);

                // Stored on the page record so uploadErrList can resubmit failed files with the
                // same listeners.
                curr().setMutiListener(totalListener);
                curr().setTaskListener(listener);


                // The task id written back into the caller's bean links each UI item to its task.
                // getCurrErrFiles, getNetFilePath and freshUploadTasks all match by this id.
                bean.setTaskId(task.getTaskId());
            }
        }

        return list;
    }


    /**
     * 上传失败重新上传
     * @param list
     * @param uploadType
     */
    public void uploadErrList(List<? extends BaseUploadLocalBean> list, String uploadType) {
        // Only beans whose id is in this page's error list are resubmitted, as new tasks whose ids
        // overwrite the beans' ids. A null list from getCurrErrFiles stops at
        // uploadListMutiThread's empty check.
        list = getCurrErrFiles(list);
        uploadListMutiThread(list, uploadType, curr().getTaskListener(), curr().getMutiListener());
    }

    /**
     * 检查传入的列表中是否存在上传错误的文件
     * @return
     */
    public boolean isExistErr(List<? extends BaseUploadLocalBean> list) {
        return !CollectionUtil.isEmpty(getCurrErrFiles(list));
    }

    /**
     * 根据传入的列表获取在此页面已经上传的失败文件
     * @param list 传入界面上的列表对象
     * @return
     */
    private List<BaseUploadLocalBean> getCurrErrFiles(List<? extends BaseUploadLocalBean> list) {
        List<BaseUploadLocalBean> result = null;
        // Returns null rather than an empty list when either list is empty; isExistErr and
        // uploadErrList both accept null.
        if (CollectionUtil.isEmpty(list) || CollectionUtil.isEmpty(curr().getErrTaskList())) {
            return null;
        }

        result = new ArrayList<>();
        //上传失败的
        for (BaseUploadLocalBean bean : list) {
            //错误列表中存在,则正常上传
            for (FileUploadTask errTask : curr().getErrTaskList()) {
                // Matching is by task id only, and each matching error entry adds the bean once.
                if (bean.getTaskId().equals(errTask.getTaskId())) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * 获取传入列表中已上传成功文件的网络路径
     * @param list
     * @return
     */
    public List<String> getNetFilePath(List<? extends BaseUploadLocalBean> list){
        // Only tasks in SUCCESS status that have a net file count. Paths follow the order of the
        // input list, and null is returned when the input is empty or nothing has succeeded.
        List<FileUploadTask> sucList = curr().getTasksByStatus(FileConfig.STATUS_UPLOAD.SUCCESS);

        if (CollectionUtil.isEmpty(list) || CollectionUtil.isEmpty(sucList)) {
            return null;
        }

        List<String> result = new ArrayList<>();
        for (BaseUploadLocalBean local : list) {
            for (FileUploadTask task : sucList) {
                if (TextUtils.equals(task.getTaskId(), local.getTaskId()) && task.getNetFile() != null) {
                    result.add(task.getNetFile().getPath());
                }
            }
        }
        return result;
    }


    /**
     * 更新总进度,在每个文件上传成功或失败后调用（回调线程不在页面中，故由提交时的页面传入bean）
     * @param task
     * @param isSucc
     */
    private void countProgress(ThreadTaskStackBean bean, FileUploadTask task, boolean isSucc) {
        synchronized (bean) {
            add2Result(bean, task, isSucc);

            // Example: with 3 tasks submitted, two successes and then one failure give 2 + 1 == 3.
            // onUploadAll fires on that third callback, and the all-uploaded flag is set only when
            // a MutiListener exists.
            if (bean != null && bean.getFinishedTaskList().size() + bean.getErrTaskList().size() == bean.getTotalTaskList().size()) {
                //全部完成
                if (bean.getMutiListener() != null) {
                    bean.getMutiListener().onUploadAll();
                    bean.setUploadAll(true);//此处可能会有线程异步问题
                }
            }
        }
    }

    /**
     * Looks the task up only in the calling page's record.
     */
    public FileUploadTask getTaskById(String taskId) {
        return curr().getTaskById(taskId);
    }

    /**
     * 添加到总的任务队列
     * @param task
     */
    private void add2Total(FileUploadTask task) {
        if (task == null) {
            return;
        }
        curr().addTotal(task);
    }

    /**
     * 将处理完成的任务区分后添加到对应队列,并更新上传状态
     * @param task
     */
    private void add2Result(ThreadTaskStackBean bean, FileUploadTask task, boolean isSucc) {
        if (task == null) {
            return;
        }
        if (isSucc) {
            bean.addSuc(task);
        } else {
            bean.addFail(task);
        }
    }


    /**
     * 更新上传状态
     * @param isFinished
     */
    private void setUploadAll(boolean isFinished) {
        curr().setUploadAll(isFinished);
    }

    /**
     * 获取上传状态
     * @return
     */
    public boolean isUploadAll() {
        return curr().isUploadAll();
    }



    /**
     * The in-flight work is cancelled before the task leaves the page's lists.
     */
    public void removeTask(FileUploadTask task) {
        cancelTask(task);
        curr().removeTask(task);
    }

    /**
     * 删除上传任务
     */
    public void removeAllTask() {
        if (!CollectionUtil.isEmpty(curr().getTotalTaskList())) {
            // cancelTask only touches the manager's maps, so the page lists stay intact during
            // iteration until removeAll clears them.
            for (FileUploadTask task : curr().getTotalTaskList()) {
                cancelTask(task);
            }
        }
        curr().removeAll();
    }



    /**
     * Cancels in two steps: the runnable is asked to cancel its request, and the Future is
     * cancelled with interruption. Both map entries are then dropped, so a repeated call finds
     * nothing and does nothing.
     */
    private void cancelTask(FileUploadTask task) {
        if (task == null || StringUtil.isEmpty(task.getTaskId())) {
            return;
        }
        //检查等待队列
        UploadTaskRunnable runnable = runnableMaps.get(task.getTaskId());
        if (runnable != null) {
            runnable.cancelRequest();
            runnableMaps.remove(task.getTaskId());
        }

        Future<FileUploadTask> future = inPoolTaskMaps.get(task.getTaskId());
        if (future != null) {
            future.cancel(true);
            inPoolTaskMaps.remove(task.getTaskId());
        }
    }

    /**
     * 重复进入页面时,检测是否存在未执行的上传任务
     * @param fresh
     * @param oldData
     * @param newData
     * @param totalListener
     * @param taskListener
     * @param bizType
     * @return
     */
    public List<? extends BaseUploadLocalBean> freshUploadTasks(boolean fresh, List<? extends BaseUploadLocalBean> oldData, List<? extends BaseUploadLocalBean> newData,
                                                                FileBizImpl.MutiTotalListener totalListener, FileTaskListener taskListener, String bizType) {//刷新数据
        // With fresh set, nothing is submitted. An empty newData clears every task of the page.
        // Otherwise, only when the sizes differ, tasks of old beans whose ids are gone are
        // removed: old ids {a, b, c} and new ids {a, c} remove task b.
        if (fresh) {//需要清空数据重新刷新
            if (CollectionUtil.isEmpty(newData)) {
                removeAllTask();
            } else if (newData.size() != oldData.size()) {
                //比较一下图片列表和任务列表对应关系
                for (BaseUploadLocalBean oldBean : oldData) {
                    boolean isMissing = true;
                    for (BaseUploadLocalBean newBean : newData) {//图片存在
                        if (TextUtils.equals(oldBean.getTaskId(), newBean.getTaskId())) {
                            isMissing = false;
                        }
                    }
                    if (isMissing) {
                        //如果图片列表中不包含此id，删除
                        FileUploadTask task = getTaskById(oldBean.getTaskId());
                        removeTask(task);
                    }
                }
            }
        } else {//首次加载,检查数据是否需要上传
            // On first load every new bean is submitted, and the same list comes back with its
            // task ids filled in.
            if (!CollectionUtil.isEmpty(newData)) {
                newData = uploadListMutiThread(newData, bizType, taskListener, totalListener);
            }
        }

        return newData;
    }



    /**
     * 初始化上传管理组件
     */
    private void initCurr() {
        // Creates a record only when the page has none, keyed the same way curr() looks it up, so
        // a page keeps its task lists across repeated sharedInstance calls.
        if (curr() == null) {
            threadTaskMap.put(getCurrCallerName(), new ThreadTaskStackBean());
        }
    }

    /**
     * 获取调用页面的上传列表操作对象
     * @return
     */
    private ThreadTaskStackBean curr() {
        // Returns null for a page that has not obtained the instance through sharedInstance.
        return threadTaskMap.get(getCurrCallerName());
    }

    private String getCurrCallerName() {
        // 调用栈中本类的帧之后第一个类即调用的页面，内部类（如页面的点击监听）归入其外部类
        boolean inManager = false;
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            // A frame class such as a.b.Page$1 becomes a.b.Page. This class's own inner classes
            // also map back to UploadManager and count as manager frames.
            String page = element.getClassName().split("\\$")[0];
            if (page.equals(UploadManager.class.getName())) {
                inManager = true;
            } else if (inManager) {
                return page;
            }
        }
        // Reached when no frame follows this class's frames, and curr() then looks up the null
        // key.
        return null;
    }
}
