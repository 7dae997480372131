/*
 * Feeds the service pager one AllReadyOrderFragment per entry of a title-to-type map, in the map's
 * iteration order. Map keys become tab titles and values become each fragment's type argument. The
 * date range and search text given to the constructor go to every page.
 */
package com.ixrizo.property.property.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrizo.property.property.fragment.AllReadyOrderFragment;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PageTabPropertyServiceAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();
    private Map<String, String> datas = new LinkedHashMap<>();
    private String mSelectDay = null;
    private String mContent;

    public PageTabPropertyServiceAdapter(FragmentManager fm, Map<String, String> datas, String selectDay, String content) {
        super(fm);
        this.mSelectDay = selectDay;
        mContent = content;
        // When CollectionUtil reports the map empty, both collections stay empty and getCount
        // returns zero.
        if (!CollectionUtil.isEmpty(datas)) {
            this.datas.clear();
            this.datas.putAll(datas);
            for (String key : datas.keySet()) {
                this.titles.add(key);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..size-1 yield null. For example, with three entries position 2 is
        // the last page built and position 3 returns null.
        if (position >= 0 && position <= datas.size() - 1) {
            Fragment fragment = new AllReadyOrderFragment();
            String type = datas.get(titles.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("dateType", mSelectDay);
            bundle.putString("content", mContent);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every fragment as gone, so the pager recreates pages whenever it re-evaluates
        // positions instead of keeping ones with stale arguments.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
