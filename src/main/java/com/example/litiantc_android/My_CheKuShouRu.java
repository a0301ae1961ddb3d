/*
 * Shows the income records of one parking lot. The lot id comes from the CheKuId intent extra, and
 * CheKuShouRuPresenter loads the records. The presenter reports back through the CheKuShouRuView
 * methods: hiding the loading panel, showing or hiding the empty panel, showing the list or
 * showing an error toast.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.example.litiantc_android.bean.CheKuShouRuBean;
import com.example.litiantc_android.c.CheKuShouRuView;
import com.example.litiantc_android.presenter.CheKuShouRuPresenter;

import java.util.ArrayList;

public class My_CheKuShouRu extends Activity implements CheKuShouRuView{
	private String cheKuId = null;
	private  ListView listView=null;
	private ArrayList<CheKuShouRuBean> incomeItems=null;
	private CheKuShouRuAdapter incomeAdapter=null;
	private CheKuShouRuPresenter  incomeService = null; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_cksl);
		// The int extra becomes a string, so a missing extra gives "-1".
		cheKuId=""+getIntent().getIntExtra("CheKuId", -1);
		incomeService=new CheKuShouRuPresenter(getApplicationContext(),this);
		incomeService.loadCheKuShouRu(cheKuId);
		findViewById(R.id.my_cksl_backImgView).setOnClickListener(
				new CheKuShouRuCloseListener(this));
		findViewById(R.id.my_cksl_qbsl).setOnClickListener(
				new ShouRuOpenListener(this));
		initViews();
	}
	private void initViews() {
		listView = (ListView) findViewById(R.id.my_cksl_listview);
		
	}
	@Override
	public void hideLoadingPanel() {
		findViewById(R.id.my_cksl_lood_lin).setVisibility(View.GONE);
		
	}
	@Override
	public void showEmptyPanel() {
		findViewById(R.id.my_cksl_not_info_lin).setVisibility(View.VISIBLE);
		
	}
	@Override
	public void hideEmptyPanel() {
		findViewById(R.id.my_cksl_not_info_lin).setVisibility(View.GONE);
		
	}
	@Override
	public void showList(ArrayList<CheKuShouRuBean> list, int totalCount) {
		if(totalCount > 0){
			this.incomeItems = list;
			incomeAdapter=
					new CheKuShouRuAdapter(this,
							getApplicationContext(), this.incomeItems);
			listView.setAdapter(incomeAdapter);
			if(incomeAdapter!=null)
				incomeAdapter.notifyDataSetChanged();
		}
		
	}
	@Override
	public void showError(String msg, int errorType) {
		if (errorType == 0) {
			AppHelper.showToast(this, msg, Toast.LENGTH_SHORT);
		} else {
			AppHelper.showToast(this, msg, Toast.LENGTH_SHORT);
		}
		
	}
	
}
