/*
 * Deletes compressed copies by path, one at a time or from a list, but only when the path names an
 * existing file whose canonical parent is exactly PictureUtil's compress directory. Any other
 * path, empty input or canonicalization error leaves the disk untouched.
 */
package com.jalsarex.rootlibs.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 清理PictureUtil生成的压缩图。只删除压缩目录里的文件，其它路径（用户的原文件）一律不动
 */
public class FileUtil {

    public static void clearLocalCompressImg(String path) {
        if (StringUtil.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile() && isInCompressDir(file)) {
            file.delete();
        }
    }

    public static void clearLocalCompressImgs(List<String> paths) {
        if (CollectionUtil.isEmpty(paths)) {
            return;
        }
        for (String path : paths) {
            clearLocalCompressImg(path);
        }
    }

    private static boolean isInCompressDir(File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            // Both sides are made canonical, so a path such as "compress/../x.jpg" is compared by
            // where it really points. A file in a subfolder of compress does not match.
            return parent != null && parent.equals(PictureUtil.getCompressDir().getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }
}
