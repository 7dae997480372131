/*
 * Lets any model supply its own popup label through getSift.
 */
package com.jalsarex.rootlibs.bean;

/**
 * 列表弹窗显示的文字
 */
public interface BaseSiftTxt {

    String getSift();
}
