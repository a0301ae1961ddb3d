/*
 * Opens the local "litiantc.db" at schema version 1 and creates the single userinfo table that
 * UserDao reads and rewrites.
 */
package com.example.litiantc_android.webservice;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "litiantc.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is text except islogin; userid, password and islogin are the only not-null
		// columns.
		db.execSQL("create table userinfo(userid varchar(20) not null,password varchar(60) not null,lxr varchar(20),lxdh varchar(50),jrsj varchar(50),dqsj varchar(50),dqje varchar(50),cph varchar(50),yhk varchar(50),khh varchar(50),tuisonguserid varchar(50),channelld varchar(50),appVer varchar(50),islogin int not null)");
	}

	/**
	 * Empty, so a higher version number leaves the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
