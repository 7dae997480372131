/*
 * Declares upload entry points for one path or a list of paths, each sent under a module name and
 * reported through a NormalListener.
 */
package com.ixrizo.property.common.net.file.biz;

import android.content.Context;

import com.ixrizo.property.common.net.file.biz.impl.FileBizImpl;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;

import java.util.List;

public interface IFileBiz extends IBaseBiz {
    public void upload(Context context,String path, String module, FileBizImpl.NormalListener listener);
    public void uploadList(Context context,List<String> paths, String module,FileBizImpl.NormalListener listener);
}
