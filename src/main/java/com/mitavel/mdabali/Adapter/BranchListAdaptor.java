/*
 * Each row shows BranchInfo.toString() in the platform's one-line layout, so changing that method
 * changes what the list displays.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mitavel.mdabali.Pojo.BranchInfo;

import java.util.List;

/**
 * Lists branches in a ListView, one line per branch.
 */
public class BranchListAdaptor extends ArrayAdapter<BranchInfo> {

    public BranchListAdaptor(Context context, List<BranchInfo> branchInfos) {
        super(context, android.R.layout.simple_list_item_1, branchInfos);
    }
}
