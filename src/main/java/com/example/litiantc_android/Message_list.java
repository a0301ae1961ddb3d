/*
 * Lists the signed-in user's push messages. onCreate wires the back button and item clicks, then
 * asks UserDao to load messages for the current user id, with an empty second argument, and passes
 * the result to MessageQueryCallback.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.example.litiantc_android.webservice.UserDao;

import java.util.ArrayList;
import java.util.HashMap;

public class Message_list extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		

		userDao = new UserDao();
		
		findViewById(R.id.backImgView).setOnClickListener(new MessageListCloseListener(this));
		listView = (ListView) findViewById(R.id.message_list_listview);

		listView.setOnItemClickListener(new MessageItemClickListener(this));
		userDao.loadPushMessages(AppHelper.getUser(getApplicationContext()).getUserid(), "", new MessageQueryCallback(this));

	}

	private UserDao userDao;
	ArrayList<HashMap<String, String>> messageList = null;
	ListView listView = null;
	/**
	 * A MessageHandler built with this screen when the activity object is created.
	 */
	Handler handler = new MessageHandler(this);

}
