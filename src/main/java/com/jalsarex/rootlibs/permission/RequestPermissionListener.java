/*
 * Callback pair that reports which requested permissions passed and which did not.
 */
package com.jalsarex.rootlibs.permission;

/**
 * 权限申请结果
 */
public interface RequestPermissionListener {

    void onPass(String[] permission);

    void onUnPass(String[] permission);
}
