/*
 * Bridges adapter selections to SingleChoiceView. When a SelectListener is set, the chosen item's
 * text becomes showText and is passed on; without one, showText stays unchanged.
 */
package com.example.litiantc_android.myui;

import android.view.View;

class SingleChoiceItemListener implements ItemSelectListener {
    final SingleChoiceView view;

    SingleChoiceItemListener(SingleChoiceView singleChoiceView) {

        view = singleChoiceView;
    }

    @Override
    public void onItemSelected(View v, int position) {
        if (view.selectListener != null) {
            view.showText = view.items.get(position);
            view.selectListener.onSelect(view.items.get(position));
        }

    }
}
