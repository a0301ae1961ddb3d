/*
 * List adapter for My_ShouRu that shows one income entry per MyShouRuBean. getCount returns the
 * list size. getView reuses a recycled row when one is given. Otherwise it inflates my_cksl_item
 * and caches the row's four text views in a ShouRuViewHolder stored as the row's tag. Each call
 * then fills in the name, order id, time and amount, and records the bean on the holder. getItem
 * returns null and getItemId returns 0 for every position, so callers cannot use them to get row
 * data.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.litiantc_android.bean.MyShouRuBean;

import java.util.ArrayList;

/**
 * 收入列表适配器。
 */
class ShouRuAdapter extends BaseAdapter {
    final My_ShouRu owner;
    Context context;
    ArrayList<MyShouRuBean> beans = null;

    public ShouRuAdapter(My_ShouRu owner, Context context, ArrayList beans) {
        this.owner = owner;
        this.context = context;
        // The list is stored as given, not copied, so later changes to it appear once the list
        // view redraws.
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShouRuViewHolder holder = null;
        if (convertView == null) {
            holder = new ShouRuViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.my_cksl_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.my_cksl_item_name);
            holder.orderIdView = (TextView) convertView.findViewById(R.id.my_cksl_item_dingdan_hao);
            holder.timeView = (TextView) convertView.findViewById(R.id.my_cksl_item_dingdanshijian);
            holder.amountView = (TextView) convertView.findViewById(R.id.my_cksl_srje);
            convertView.setTag(holder);
        } else {
            holder = (ShouRuViewHolder) convertView.getTag();
        }
        MyShouRuBean shouRuBean = beans.get(position);
        holder.nameView.setText(shouRuBean.getName());
        holder.orderIdView.setText(shouRuBean.getDingDan_Id());
        holder.timeView.setText(shouRuBean.getFksj());
        // The amount is parsed and shown with two decimals, so a value of 12.5 shows as 12.50.
        holder.amountView.setText(String.format("%.2f", Double.valueOf(shouRuBean.getFuKuanJinEr())));
        holder.bean = shouRuBean;
        return convertView;
    }
}
