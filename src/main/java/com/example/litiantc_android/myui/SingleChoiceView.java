/*
 * Single-choice list panel usable as tab content. A ListView is backed by a ChooseItemAdapter, and
 * its row taps reach the SelectListener through SingleChoiceItemListener and update showText.
 */
package com.example.litiantc_android.myui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.litiantc_android.R;

import java.util.List;

public class SingleChoiceView extends RelativeLayout implements TabContent{

	private Context context;

	private ChooseItemAdapter adapter;
	List<String> items;
	private ListView listView;
	String showText="";
	SelectListener selectListener;
	public SingleChoiceView(Context context,List<String> data){
		super(context);
		items=data;
		initView(context);
	}
	private void initView(Context context){
		this.context=context;
		// data must hold at least one item, because showText starts as the first entry.
		showText=items.get(0);
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_distance, this,true);

		setBackgroundResource(R.color.white);

		listView=(ListView) findViewById(R.id.listView);
		adapter=new ChooseItemAdapter(context, items, R.style.ExpandTabView_Text_select, R.style.ExpandTabView_Text_noselect
				,R.color.gray_font3, R.color.white);
		adapter.setTextSize(14f);
		// Position 2 is marked selected without a refresh, while showText still holds the first
		// entry. With fewer than three items, only the position is stored.
		adapter.setSelectedPositionSilently(2);
		listView.setAdapter(adapter);
		adapter.setSelectListener(new SingleChoiceItemListener(this));
	}
	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}
//初始选中
	public void selectItem(int position){
		// Out-of-range positions are ignored. Unlike a tap, this does not notify the
		// SelectListener.
		if (adapter.getCount() > position) {    //位置在范围内
			adapter.setSelectedPositionSilently(position);
			showText = adapter.getItem(position);
		}
	}


	public String getShowText() {
		return showText;
	}
	public void setOnSelectListener(SelectListener l){
		selectListener=l;
	}
	public void setShowText(String text){
		this.showText=text;
	}
}
