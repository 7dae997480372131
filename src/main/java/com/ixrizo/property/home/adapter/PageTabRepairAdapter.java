/*
 * Builds one ConfirmFragment page per map entry. The key is the tab title, and the value becomes
 * the "type" argument, sent along with the shared "dateType" and "content" strings that
 * ConfirmFragment reads in its init. titles and mData are filled from one pass over the same map,
 * so position i maps to the i-th entry's key and value. POSITION_NONE makes the pager recreate
 * pages on notifyDataSetChanged.
 */
package com.ixrizo.property.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.ixrizo.property.home.fragment.ConfirmFragment;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PageTabRepairAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();
    private Map<String, String> mData = new LinkedHashMap<>();
    private String mContent;
    private String mSelectDay;

    public PageTabRepairAdapter(FragmentManager fm, Map<String, String> title,String selectday,String content) {
        super(fm);
        mSelectDay = selectday;
        mContent = content;
        // An empty map leaves the adapter with zero pages.
        if (!CollectionUtil.isEmpty(title)) {
            mData.clear();
            mData.putAll(title);
            Iterator<String> iterator = title.keySet().iterator();
            while (iterator.hasNext()){
                String key = iterator.next();
                titles.add(key);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Out-of-range indexes return null instead of a fragment.
        if (i >= 0 && i <= mData.size() - 1) {
            Fragment fragment = new ConfirmFragment();
            String mType = mData.get(titles.get(i));
            Bundle bundle = new Bundle();
            bundle.putString("type",mType);
            bundle.putString("dateType",mSelectDay);
            bundle.putString("content",mContent);
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This is not range-checked; a bad position throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
