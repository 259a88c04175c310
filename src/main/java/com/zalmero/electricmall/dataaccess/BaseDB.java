/*
 * Keeps tapped home tags in the foot table of mall.db. The table has no key, so each insertFoot
 * call appends a row and the same tag tapped twice gives two rows.
 */
package com.zalmero.electricmall.dataaccess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalmero.electricmall.entity.TClassify;

/** The app's database: foot keeps the tags that were tapped. */
public class BaseDB extends SQLiteOpenHelper {

	public BaseDB(Context context) {
		super(context, "mall.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE foot (sId TEXT, sName TEXT, pic TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertFoot(TClassify classify) {
		// The bound arguments fill sId, sName and pic in that order; HomeTapsTest reads a row back
		// as "s1 Food f.png".
		getWritableDatabase().execSQL("INSERT INTO foot (sId, sName, pic) VALUES (?, ?, ?)",
				new Object[] { classify.getsId(), classify.getsName(), classify.getPic() });
	}
}
