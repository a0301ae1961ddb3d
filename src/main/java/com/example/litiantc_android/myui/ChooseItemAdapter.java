/*
 * Feeds a ListView with one-line TextView rows built from a list of strings and tracks one
 * selected entry. Rows are styled by comparing their text with the stored selected text, so the
 * look follows text, not position. A shared click listener reads the row position from the tag set
 * in getView. It selects that row through select, which refreshes the list, and then reports it to
 * the ItemSelectListener.
 */
package com.example.litiantc_android.myui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.litiantc_android.R;

import java.util.List;

public class ChooseItemAdapter extends ArrayAdapter<String>{
	//成员变量
	private android.content.Context context;
	private List<String> items;
	// 文本大小
	private float textSize;
	/**
	 * Compared by equals with each row's text in getView. Every row whose text matches is drawn
	 * selected, so duplicate strings are all highlighted.
	 */
	private String selectedText = "";
	/**
	 * The four style and background ids use -1 to mean unset. getView then skips setTextAppearance
	 * for an unset style and falls back to a white background.
	 */
	private int normalTextStyle = -1;
	private int selectedTextStyle = -1;
	private int normalBackground = -1;
	private int selectedBackground = -1;
	private View.OnClickListener itemClickListener;   //item
	ItemSelectListener selectListener;
	int selectedPosition = -1;

	//构造方法
	public ChooseItemAdapter(android.content.Context context, List<String> items,
                             int selectedTextStyle, int normalTextStyle,
                             int selectedBackground, int normalBackground) {
		super(context, R.string.no_data, items);
		this.context = context;
		this.items = items;
		this.selectedTextStyle = selectedTextStyle;
		this.normalTextStyle = normalTextStyle;
		this.selectedBackground = selectedBackground;
		this.normalBackground = normalBackground;
		initListener();
	}

	private void initListener() {    //初始化监听
		itemClickListener = new ChooseItemClickListener(this);
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	/**
	 * 根据传递的position选中item  选中位置
	 *
	 * @param position
	 */
	public void select(int position) {
		// position must not be negative. An index at or past the list size is ignored and nothing
		// is refreshed.
		if (items != null && position < items.size()) {
			selectedPosition = position;
			selectedText = items.get(position);
			notifyDataSetChanged();     //刷新
		}
	}

	/**
	 * 选项被选中后的回调
	 *
	 * @param l
	 */
	public void setSelectListener(ItemSelectListener l) {
		selectListener = l;
	}

	/**
	 * 初始化选中位置
	 *
	 * @param selected
	 */
	public void setSelectedPositionSilently(int selected) {
		// Unlike select, this triggers no refresh. selectedPosition is stored even when out of
		// range, while selectedText changes only for a valid index.
		selectedPosition = selected;
		if (items != null && selected < items.size()) {
			selectedText = items.get(selected);
		}
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = null;
		if (convertView == null) {
			text = (TextView) LayoutInflater.from(context).inflate(R.layout.choose_item, parent, false);
		} else {
			text = (TextView) convertView;
		}

		// The click listener reads this tag back as an Integer to learn which row was tapped, so
		// it must be reset on every reuse of convertView.
		text.setTag(position);
		String currentText = "";
		if (items != null && position < items.size()) {
			currentText = items.get(position);
		}
		// Any entry containing 不限 is shown as just 不限. Selection still compares the full original
		// text.
		if(currentText.contains("不限")){
			text.setText("不限");
		}else{
			text.setText(currentText);
		}

		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		//选中状态下与默认状态之下的样式不同 -1为未设置
		if (selectedText != null && selectedText.equals(currentText)) {
			if (selectedTextStyle != -1) {
				text.setTextAppearance(context, selectedTextStyle);

			}
			if (selectedBackground != -1) {
				text.setBackgroundResource(selectedBackground);
			}else {
				text.setBackgroundResource(R.color.white);
			}

		} else {
			if (normalTextStyle != -1) {
				text.setTextAppearance(context, normalTextStyle);

			}
			if (normalBackground != -1) {
				text.setBackgroundResource(normalBackground);

			}else {
				text.setBackgroundResource(R.color.white);
			}

		}

		text.setPadding(20, 0, 0, 0);
		text.setOnClickListener(itemClickListener);

		return text;
	}


}
