/*
 * Builds one PayYesChargeFragment page per entry of the given map, with the key as tab title and
 * the value passed as the "type" argument together with a shared "content" string. titles is
 * filled in the same iteration order as datas, which keeps tab positions aligned with map entries.
 * POSITION_NONE from getItemPosition makes the pager rebuild pages after a data change.
 */
package com.ixrizo.property.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.ixrizo.property.home.fragment.PayYesChargeFragment;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PageTabPayChargeAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();
    private Map<String, String> datas = new LinkedHashMap<>();
    private String mContent;

    public PageTabPayChargeAdapter(FragmentManager fm, Map<String, String> title,String content) {
        super(fm);
        mContent = content;
        // When the map is empty, both collections stay empty and getCount reports no pages.
        if (!CollectionUtil.isEmpty(title)) {
            datas.clear();
            datas.putAll(title);
            Iterator<String> iterator = title.keySet().iterator();
            while (iterator.hasNext()){
                String key = iterator.next();
                titles.add(key);
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        // For example, with three entries, indexes 0 to 2 build fragments, and 3 or -1 return
        // null.
        if (i >= 0 && i <= datas.size() - 1) {
            Fragment fragment = new PayYesChargeFragment();
            String mType = datas.get(titles.get(i));
            Bundle bundle = new Bundle();
            bundle.putString("type",mType);
            bundle.putString("content",mContent);
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles.get throws for a position outside the list.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
