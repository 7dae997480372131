/*
 * Feeds a ViewPager with one PropertyFragment per tab. Each map key is a tab title and its value
 * is the type argument. The selected day and content given to the constructor go unchanged to
 * every fragment as dateType and content. Titles are taken in the map's iteration order, so they
 * line up with the types by position.
 */
package com.ixrizo.property.owner.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixrizo.property.owner.fragment.PropertyFragment;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PageTabOwnerPayChargeAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private Map<String,String> datas = new LinkedHashMap<>();
    private String mSelectDay;
    private String mContent;

    public PageTabOwnerPayChargeAdapter(FragmentManager fm, Map<String,String> data, String selectDay,String content) {
        super(fm);
        mSelectDay = selectDay;
        mContent = content;
        // With an empty map, titles and data stay empty and the pager has no tabs.
        if (!CollectionUtil.isEmpty(data)) {
            datas.clear();
            datas.putAll(data);
            Set<String> set = data.keySet();
            for (String st : set){
                titles.add(st);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position > datas.size() - 1) {
            return null;
        }
        Fragment fragment = new PropertyFragment();
        // The title at this index is the key for the type; for tabs {A: x, B: y}, position 1 gives
        // type y.
        String mType = datas.get(titles.get(position));
        Bundle bundle = new Bundle();
        bundle.putString("type", mType);
        bundle.putString("dateType", mSelectDay);
        bundle.putString("content", mContent);
        fragment.setArguments(bundle);
        return fragment;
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

        // Marks every existing fragment as stale, so the pager recreates all pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

}
