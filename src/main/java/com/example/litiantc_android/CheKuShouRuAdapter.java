/*
 * Feeds a list view with one row per income record. A row layout is inflated only when no recycled
 * view is offered, and its text views are cached in a holder kept as the view's tag.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.litiantc_android.bean.CheKuShouRuBean;

import java.util.ArrayList;

/**
 * 车库收入列表的适配器
 *
 */
class CheKuShouRuAdapter extends BaseAdapter {
    Context context = null;
    ArrayList<CheKuShouRuBean> beans = null;
    final My_CheKuShouRu owner;

    public CheKuShouRuAdapter(My_CheKuShouRu owner , Context context,ArrayList<CheKuShouRuBean> beans) {
        super();
        this.owner = owner;
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return beans.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        CheKuShouRuViewHolder holder = null;
        // A recycled row already carries its holder as a tag, so the id lookups run once per
        // inflated row.
        if (convertView == null) {
            holder = new CheKuShouRuViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.my_cksl_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.my_cksl_item_name);
            holder.orderNoView = (TextView) convertView.findViewById(R.id.my_cksl_item_dingdan_hao);
            holder.timeView = (TextView) convertView.findViewById(R.id.my_cksl_item_dingdanshijian);
            holder.amountView = (TextView) convertView.findViewById(R.id.my_cksl_srje);
            convertView.setTag(holder);
        } else {
            holder = (CheKuShouRuViewHolder) convertView.getTag();
        }
        CheKuShouRuBean bean = beans.get(position);
        holder.nameView.setText(bean.getName());
        holder.orderNoView.setText(bean.getDingDan_Id());
        holder.timeView.setText(bean.getFksj());
        // The amount is shown with two decimals, e.g. 12.5 becomes "12.50". String.format uses the
        // default locale, so the decimal mark follows it.
        holder.amountView.setText(String.format("%.2f", bean.getFuKuanJinEr()));
        // Keeps the bound record on the holder, so code that reads the row's tag can reach the
        // record.
        holder.bean = bean;
        return convertView;
    }


}
