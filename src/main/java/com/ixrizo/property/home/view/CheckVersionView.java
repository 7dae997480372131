/*
 * View callback that receives the unparsed version-check response; parsing is left to the
 * implementer.
 */
package com.ixrizo.property.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 版本检查：jsonData 是接口返回的原始 JSON（isUpdate、compulsoryUpgrading、upgradingUrl）
 */
public interface CheckVersionView extends IBaseView {

    void checkVersion(String jsonData);
}
