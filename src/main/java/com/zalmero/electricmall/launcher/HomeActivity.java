/*
 * Home screen of the mall app: it binds the layout's views, starts three BaseTask requests (ids
 * 1019, 1000 and 1023), and fills the screen when their results come back through onPostExecute,
 * which routes each result by task id. The 1019 result fills the recommended, hot, circle and
 * headline sections and starts the two carousels. The 1000 result fills up to six category tiles,
 * and the 1023 result is a version string that may open an upgrade dialog. Each carousel is a
 * Timer that posts slide positions to autoGalleryHandler, which changes the views on the main
 * thread; onDestroy cancels every Timer in the shared timers list. onClick opens detail screens
 * from view tags or from the lists that the results filled.
 */
package com.zalmero.electricmall.launcher;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.framework.android.ActivityEPMMISBase;
import com.framework.android.Task;
import com.zalmero.electricmall.WSQApplication;
import com.zalmero.electricmall.businessfold.view.BusinessFoldAvtivity;
import com.zalmero.electricmall.businessfold.view.BusinessFoldDetailActivity;
import com.zalmero.electricmall.dataaccess.BaseDB;
import com.zalmero.electricmall.entity.CommonEntity;
import com.zalmero.electricmall.entity.MallSearchList;
import com.zalmero.electricmall.entity.TClassify;
import com.zalmero.electricmall.entity.TFoldSeller;
import com.zalmero.electricmall.load.view.LoginActivity;
import com.zalmero.electricmall.marketplace.MarketplaceActivity;
import com.zalmero.electricmall.marketplace.MarketplaceClessActivity;
import com.zalmero.electricmall.more.view.MoreActivity;
import com.zalmero.electricmall.shoppe.view.ActivityListActivity;
import com.zalmero.electricmall.shoppe.view.ShoppeActivity;
import com.zalmero.electricmall.shoppe.view.ShoppeGoodContentActivity;
import com.zalmero.electricmall.task.BaseTask;
import com.yunshang.wcmm.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalBitmap;

/**
 * Registers itself with setOnClickListener(this) on every tappable image, so all those taps reach
 * the onClick override below; task results reach the onPostExecute override.
 */
public class HomeActivity extends ActivityEPMMISBase {
	private TextView head_title;
	/**
	 * Shared by every navigation method and overwritten on each tap, so it only ever holds the
	 * last Intent started.
	 */
	private Intent intent;
	private ImageView tpic1, imageTop1, tpic2, imageTop2, tpic3, imageTop3,
			tpic4, tpic5, tpic6, goodsImg1, goodsImg2, goodsImg3,
			imageTitle1, imageTitle2, imageTitle3, circleImg1, circleImg2,
			circleImg3, circleImg4, dian1, dian2, dian3;
	private TextView text1, text2, text3, text4, text5, text6, TextTop1,
			TextTop2, TextTop3, circleTv1, circleTv2, circleTv3, circleTv4,
			gtitle, gdescript;
	/**
	 * Set only in the 1019 branch of onPostExecute; inittop reads its advert list, so inittop must
	 * not run before this is assigned.
	 */
	MallSearchList mall;
	private FinalBitmap fb;
	/**
	 * Used only on category taps, where insertFoot records the tapped TClassify before the
	 * category screen opens.
	 */
	BaseDB helper;
	/**
	 * Filled in the 1023 branch with the text after the first comma of the version string, and
	 * read by the dialog's positive button when it is tapped.
	 */
	String apkurl = "";
	/**
	 * Both lists are replaced wholesale by the lists from the 1019 result; the carousel handler
	 * reads HotList by index 0 to 2.
	 */
	ArrayList<CommonEntity> TuijianList = new ArrayList<CommonEntity>(),
			HotList = new ArrayList<CommonEntity>();
	BaseTask basetask;
	WSQApplication app;
	/**
	 * Circle sellers from the 1019 result; onClick passes list.get(i) itself to the detail screen,
	 * so index i must match circle slot i+1 as filled by initCirData.
	 */
	ArrayList<TFoldSeller> list = new ArrayList<TFoldSeller>();
	/**
	 * Categories from the 1000 result; entry i backs tile tpic(i+1) and its label text(i+1).
	 */
	ArrayList<TClassify> listClass = new ArrayList<TClassify>();
	/**
	 * Every Timer made by startCarousel is kept here so that onDestroy can cancel it; without
	 * that, the timers would keep posting to autoGalleryHandler after the screen is gone.
	 */
	ArrayList<Timer> timers = new ArrayList<Timer>();
	/**
	 * Slide counts of the hot and headline carousels. Both start at 3; advertCount keeps that
	 * value if the server sends no adverts.
	 */
	int hotCount=3;int advertCount=3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		app = (WSQApplication) getApplication();
		helper = new BaseDB(this);

		// 显示图片
		fb = FinalBitmap.create(this);// 初始化FinalBitmap模块
		// The placeholder drawable is shown in each image view until FinalBitmap has loaded the
		// remote picture.
		fb.configLoadingImage(R.drawable.app_panel_pic_icon);
		
		goodsImg1 = (ImageView) findViewById(R.id.goodsImg1);goodsImg1.setOnClickListener(this);
		goodsImg2 = (ImageView) findViewById(R.id.goodsImg2);goodsImg2.setOnClickListener(this);
		goodsImg3 = (ImageView) findViewById(R.id.goodsImg3);goodsImg3.setOnClickListener(this);
		gtitle = (TextView) findViewById(R.id.gtitle);
		gdescript = (TextView) findViewById(R.id.gdescript);
		//指示 点
		dian1=(ImageView) findViewById(R.id.dian1);
		dian2=(ImageView) findViewById(R.id.dian2);
		dian3=(ImageView) findViewById(R.id.dian3);
		//图片
		imageTitle1 = (ImageView) findViewById(R.id.imageTitle1);
		imageTitle2 = (ImageView) findViewById(R.id.imageTitle2);
		imageTitle3 = (ImageView) findViewById(R.id.imageTitle3);
		imageTop1 = (ImageView) findViewById(R.id.imageTop1);imageTop1.setOnClickListener(this);
		imageTop2 = (ImageView) findViewById(R.id.imageTop2);imageTop2.setOnClickListener(this);
		imageTop3 = (ImageView) findViewById(R.id.imageTop3);imageTop3.setOnClickListener(this);
		// 图片相关文字说明
		TextTop1 = (TextView) findViewById(R.id.TextTop1);
		TextTop2 = (TextView) findViewById(R.id.TextTop2);
		TextTop3 = (TextView) findViewById(R.id.TextTop3);

		head_title = (TextView) findViewById(R.id.head_title);
		head_title.setText(getString(com.framework.R.string.app_name));
		//首页热点
		basetask = new BaseTask(this, this);
		basetask.setId(1019);
		progressDialogFlag = true;
		addTask(basetask);
		basetask.execute();

		circleImg1 = (ImageView) findViewById(R.id.circleImg1);circleImg1.setOnClickListener(this);
		circleImg2 = (ImageView) findViewById(R.id.circleImg2);circleImg2.setOnClickListener(this);
		circleImg3 = (ImageView) findViewById(R.id.circleImg3);circleImg3.setOnClickListener(this);
		circleImg4 = (ImageView) findViewById(R.id.circleImg4);circleImg4.setOnClickListener(this);
		circleTv1 = (TextView) findViewById(R.id.circleTv1);
		circleTv2 = (TextView) findViewById(R.id.circleTv2);
		circleTv3 = (TextView) findViewById(R.id.circleTv3);
		circleTv4 = (TextView) findViewById(R.id.circleTv4);

		tpic1 = (ImageView) findViewById(R.id.tpic1);tpic1.setOnClickListener(this);
		tpic2 = (ImageView) findViewById(R.id.tpic2);tpic2.setOnClickListener(this);
		tpic3 = (ImageView) findViewById(R.id.tpic3);tpic3.setOnClickListener(this);
		tpic4 = (ImageView) findViewById(R.id.tpic4);tpic4.setOnClickListener(this);
		tpic5 = (ImageView) findViewById(R.id.tpic5);tpic5.setOnClickListener(this);
		tpic6 = (ImageView) findViewById(R.id.tpic6);tpic6.setOnClickListener(this);
		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		text4 = (TextView) findViewById(R.id.text4);
		text5 = (TextView) findViewById(R.id.text5);
		text6 = (TextView) findViewById(R.id.text6);
		
		//标签
		basetask = new BaseTask(this, this);
		basetask.setId(1000);
		progressDialogFlag = true;
		addTask(basetask);
		// The result is handled in the 1000 branch, which fills at most six tiles, so any entries
		// past the sixth are never shown.
		basetask.execute("6");
		// The branches of onPostExecute for 1019, 1000 and 1023 touch separate views and fields,
		// so it does not matter which of the three results arrives first.
		checkVersion();
	}
	
	//检查serverversion
	private void checkVersion(){
		// A local task, unlike the basetask field; its result comes back under id 1023.
		BaseTask task = new BaseTask(this, this);
		task.setId(1023);
		progressDialogFlag = true;
		addTask(task);
		task.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks, but a message that was already sent to
		// autoGalleryHandler can still be handled after this point.
		for (Timer timer : timers) {
			timer.cancel();
		}
	}

	/**
	 * Each of these public methods takes a View, which is the signature a layout onClick attribute
	 * needs, and each starts one screen; clickHome starts nothing.
	 */
	public void clickLoad(View view) {
		intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	public void clickHome(View view) {
	}

	public void clickBusFlod(View view) {
		intent = new Intent(this, BusinessFoldAvtivity.class);
		startActivity(intent);
	}

	public void clickMKPlace(View view) {
		intent = new Intent(this, MarketplaceActivity.class);
		startActivity(intent);
	}

	public void clickShop(View view) {
		intent = new Intent(this, ShoppeActivity.class);
		startActivity(intent);
	}

	public void clickMore(View view) {
		intent = new Intent(this, MoreActivity.class);
		startActivity(intent);
	}

	/**
	 * tag picks the handler branch (1 is the hot carousel, 2 is the headline carousel) and num is
	 * the slide count. The first tick comes after 5000 ms and then every 5000 ms. Slide 0 is on
	 * screen at the start, so the first position sent is 1. With num=3 the sequence is 1, 2, 0, 1,
	 * and so on. With num=1 the test position<0 always fails, so every tick sends 0.
	 */
	private void startCarousel(final int tag,final int num) {
		// Once onDestroy has run, a timer made here would never be cancelled, so none is created.
		if (isDestroyed()) {
			return;
		}
		Timer autoGallery = new Timer();
		timers.add(autoGallery);
		autoGallery.schedule(new TimerTask() {
			// The position is held by this TimerTask, so the two carousels count independently of
			// each other.
			public int position = 0;
			public void run() {
				if (position < num-1) {
					position += 1;
				} else {
					position = 0;
				}
				// run executes on the Timer's own thread, where views must not be touched, so the
				// position is handed to the handler as a message instead.
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putInt("pos", position);
				msg.setData(data);
				msg.what = tag;
				autoGalleryHandler.sendMessage(msg);
			}
		}, 5000, 5000);
	}

	/**
	 * The handler is created during field initialisation, on the thread that builds the activity,
	 * and it handles messages on that thread's looper, which is the main thread.
	 */
	final Handler autoGalleryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Hot carousel. pos is always below HotList.size(), because startCarousel(1, hotCount)
			// is only called with hotCount = HotList.size(). With more than three items, positions
			// 3 and up fall to default and show item 0.
			case 1:
				int m = msg.getData().getInt("pos");
				switch (m) {
				case 0:
					goodsImg1.setVisibility(View.VISIBLE);
					goodsImg2.setVisibility(View.GONE);
					goodsImg3.setVisibility(View.GONE);
					gtitle.setText(HotList.get(0).getTitle());
					gdescript.setText(HotList.get(0).getAdv_url());
					break;
				case 1:
					goodsImg1.setVisibility(View.GONE);
					goodsImg2.setVisibility(View.VISIBLE);
					goodsImg3.setVisibility(View.GONE);
					gtitle.setText(HotList.get(1).getTitle());
					gdescript.setText(HotList.get(1).getAdv_url());
					break;
				case 2:
					goodsImg1.setVisibility(View.GONE);
					goodsImg2.setVisibility(View.GONE);
					goodsImg3.setVisibility(View.VISIBLE);
					gtitle.setText(HotList.get(2).getTitle());
					gdescript.setText(HotList.get(2).getAdv_url());
					break;
				default:
					goodsImg1.setVisibility(View.VISIBLE);
					goodsImg2.setVisibility(View.GONE);
					goodsImg3.setVisibility(View.GONE);
					gtitle.setText(HotList.get(0).getTitle());
					gdescript.setText(HotList.get(0).getAdv_url());
					break;
				}
				break;
			// Positions come from startCarousel(2, advertCount). Because advertCount stays 3 when
			// no adverts arrive, this branch still cycles through all three imageTitle views. With
			// five adverts, positions 3 and 4 fall to default and show slide 0. The dot with pic14
			// marks the slide on screen, and the other dots get pic15.
			case 2:
				int n = msg.getData().getInt("pos");
				switch (n) {
				case 0:
					imageTitle1.setVisibility(View.VISIBLE);
					imageTitle2.setVisibility(View.GONE);
					imageTitle3.setVisibility(View.GONE);
					dian1.setBackgroundResource(R.drawable.pic14);
					dian2.setBackgroundResource(R.drawable.pic15);
					dian3.setBackgroundResource(R.drawable.pic15);
					break;
				case 1:
					imageTitle1.setVisibility(View.GONE);
					imageTitle2.setVisibility(View.VISIBLE);
					imageTitle3.setVisibility(View.GONE);
					dian1.setBackgroundResource(R.drawable.pic15);
					dian2.setBackgroundResource(R.drawable.pic14);
					dian3.setBackgroundResource(R.drawable.pic15);
					break;
				case 2:
					imageTitle1.setVisibility(View.GONE);
					imageTitle2.setVisibility(View.GONE);
					imageTitle3.setVisibility(View.VISIBLE);
					dian1.setBackgroundResource(R.drawable.pic15);
					dian2.setBackgroundResource(R.drawable.pic15);
					dian3.setBackgroundResource(R.drawable.pic14);
					break;
				default:
					imageTitle1.setVisibility(View.VISIBLE);
					imageTitle2.setVisibility(View.GONE);
					imageTitle3.setVisibility(View.GONE);
					dian1.setBackgroundResource(R.drawable.pic14);
					dian2.setBackgroundResource(R.drawable.pic15);
					dian3.setBackgroundResource(R.drawable.pic15);
					break;
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		// The view id picks the branch; ids with no case, such as the imageTitle views, fall to
		// default and do nothing.
		switch (v.getId()) {
		case R.id.goodsImg1:
			if (null != goodsImg1.getTag()) {
				intent = new Intent(this, ActivityListActivity.class);
				// The tag holds the item id set in initHotData. initTJData sets the ids for
				// imageTop1–3 the same way. A slot without an item has no tag and opens nothing.
				intent.putExtra("id", goodsImg1.getTag().toString());
				startActivity(intent);
			}
			break;
		case R.id.goodsImg2:
			if (null != goodsImg2.getTag()) {
				intent = new Intent(this, ActivityListActivity.class);
				intent.putExtra("id", goodsImg2.getTag().toString());
				startActivity(intent);
			}
			break;
		case R.id.goodsImg3:
			if (null != goodsImg3.getTag()) {
				intent = new Intent(this, ActivityListActivity.class);
				intent.putExtra("id", goodsImg3.getTag().toString());
				startActivity(intent);
			}
			break;
		case R.id.imageTop1:
			if (null != imageTop1.getTag()) {
				intent = new Intent(this, ShoppeGoodContentActivity.class);
				intent.putExtra("id", imageTop1.getTag().toString());
				startActivity(intent);
			}
			break;
		case R.id.imageTop2:
			if (null != imageTop2.getTag()) {
				intent = new Intent(this, ShoppeGoodContentActivity.class);
				intent.putExtra("id", imageTop2.getTag().toString());
				startActivity(intent);
			}
			break;
		case R.id.imageTop3:
			if (null != imageTop3.getTag()) {
				intent = new Intent(this, ShoppeGoodContentActivity.class);
				intent.putExtra("id", imageTop3.getTag().toString());
				startActivity(intent);
			}
			break;
		// Each circle slot checks that the list is long enough before reading it, so tapping an
		// empty slot does nothing. The whole TFoldSeller is passed as a Serializable extra; the
		// tag set in initCirData is not read here.
		case R.id.circleImg1:
			if (null != list && list.size() > 0) {
				intent = new Intent(this, BusinessFoldDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("TFoldSeller", list.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.circleImg2:
			if (null != list && list.size() > 1) {
				intent = new Intent(this, BusinessFoldDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("TFoldSeller", list.get(1));
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.circleImg3:
			if (null != list && list.size() > 2) {
				intent = new Intent(this, BusinessFoldDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("TFoldSeller", list.get(2));
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.circleImg4:
			if (null != list && list.size() > 3) {
				intent = new Intent(this, BusinessFoldDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("TFoldSeller", list.get(3));
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		// Each tile first saves the category through helper.insertFoot and then passes the name
		// and id as extras. The size check makes a tile without data do nothing; the tile's tag is
		// not read here.
		case R.id.tpic1:
			if (null != listClass && listClass.size() > 0) {
				helper.insertFoot(listClass.get(0));
				intent = new Intent(this, MarketplaceClessActivity.class);
				intent.putExtra("MARKETPLACE_TITLE", listClass.get(0).getsName());
				intent.putExtra("MARKETPLACE_ID", listClass.get(0).getsId());
				startActivity(intent);
			}
			break;
		case R.id.tpic2:
			if (null != listClass && listClass.size() > 1) {
				helper.insertFoot(listClass.get(1));
				intent = new Intent(this, MarketplaceClessActivity.class);
				intent.putExtra("MARKETPLACE_TITLE", listClass.get(1).getsName());
				intent.putExtra("MARKETPLACE_ID", listClass.get(1).getsId());
				startActivity(intent);
			}
			break;
		case R.id.tpic3:
			if (null != listClass && listClass.size() > 2) {
				helper.insertFoot(listClass.get(2));
				intent = new Intent(this, MarketplaceClessActivity.class);
				intent.putExtra("MARKETPLACE_TITLE", listClass.get(2).getsName());
				intent.putExtra("MARKETPLACE_ID", listClass.get(2).getsId());
				startActivity(intent);
			}
			break;
		case R.id.tpic4:
			if (null != listClass && listClass.size() > 3) {
				helper.insertFoot(listClass.get(3));
				intent = new Intent(this, MarketplaceClessActivity.class);
				intent.putExtra("MARKETPLACE_TITLE", listClass.get(3).getsName());
				intent.putExtra("MARKETPLACE_ID", listClass.get(3).getsId());
				startActivity(intent);
			}
			break;
		case R.id.tpic5:
			if (null != listClass && listClass.size() > 4) {
				helper.insertFoot(listClass.get(4));
				intent = new Intent(this, MarketplaceClessActivity.class);
				intent.putExtra("MARKETPLACE_TITLE", listClass.get(4).getsName());
				intent.putExtra("MARKETPLACE_ID", listClass.get(4).getsId());
				startActivity(intent);
			}
			break;
		case R.id.tpic6:
			if (null != listClass && listClass.size() > 5) {
				helper.insertFoot(listClass.get(5));
				intent = new Intent(this, MarketplaceClessActivity.class);
				intent.putExtra("MARKETPLACE_TITLE", listClass.get(5).getsName());
				intent.putExtra("MARKETPLACE_ID", listClass.get(5).getsId());
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPostExecute(Task<?, ?> task, Object[] result) {
		super.onPostExecute(task, result);
		switch (task.getId()) {
		//首页热点
		case 1019:
			// If the result is missing, nothing is filled and neither carousel is started, so the
			// handler never reads the empty HotList.
			if (null != result && result[0] != null) {
				mall = (MallSearchList) result[0];
				// Any of these getters may return null, and the init methods check for null before
				// reading.
				TuijianList = mall.getTuijianList();
				HotList = mall.getHotList();
				list = mall.getCircleList();
				// initHotData and inittop each start a carousel. inittop must come after mall is
				// assigned, because it reads mall.getAdvertList().
				initTJData();
				initHotData();
				initCirData();
				inittop();
			}
			break;
		//标签
		case 1000:
			if (null != result && result[0] != null) {
				listClass = (ArrayList<TClassify>) result[0];
				// The nested checks fill the first min(size, 6) tiles. For example, four entries
				// fill tpic1 to tpic4, while tpic5 and tpic6 keep their layout content and do
				// nothing when tapped.
				if (listClass.size() > 0) {
					fb.display(tpic1, listClass.get(0).getPic());
					tpic1.setTag(listClass.get(0).getsId());
					text1.setText(listClass.get(0).getsName());
					if (listClass.size() > 1) {
						fb.display(tpic2, listClass.get(1).getPic());
						tpic2.setTag(listClass.get(1).getsId());
						text2.setText(listClass.get(1).getsName());
						if (listClass.size() > 2) {
							fb.display(tpic3, listClass.get(2).getPic());
							tpic3.setTag(listClass.get(2).getsId());
							text3.setText(listClass.get(2).getsName());
							if (listClass.size() > 3) {
								fb.display(tpic4, listClass.get(3).getPic());
								tpic4.setTag(listClass.get(3).getsId());
								text4.setText(listClass.get(3).getsName());
								if (listClass.size() > 4) {
									fb.display(tpic5, listClass.get(4).getPic());
									tpic5.setTag(listClass.get(4).getsId());
									text5.setText(listClass.get(4).getsName());
									if (listClass.size() > 5) {
										fb.display(tpic6, listClass.get(5).getPic());
										tpic6.setTag(listClass.get(5).getsId());
										text6.setText(listClass.get(5).getsName());
									}
								}
							}
						}
					}

				}
			}
			break;
		//版本更新
		case 1023:
			try {
				if (result != null && !result[0].toString().equals("")) {
					String version = result[0].toString();
					// The first five characters are compared with the installed versionName. For
					// "2.1.0,X", verNo is "2.1.0": an installed "2.0.9" shows the dialog, and an
					// installed "2.1.0" does not. A string of six characters or fewer is ignored
					// silently.
					if (version.length() > 6) {
						String verNo = version.substring(0, 5);
						PackageManager packageManager = getPackageManager();
						PackageInfo packInfo = packageManager.getPackageInfo(
								getPackageName(), 0);
						String currentVersion = packInfo.versionName;

						// version编号不同是提示升级
						if (!verNo.equals(currentVersion)) {
							// Takes everything after the first comma. If there is no comma,
							// indexOf returns -1, so the start is 0 and the whole version string
							// becomes apkurl.
							apkurl = version
									.substring(
											version.indexOf(",") + 1,
											version.length());
							showUpgradeDialog();
						}
					}
				} else {
					// Shown when the result array is null or its first element prints as an empty
					// string.
					Toast.makeText(HomeActivity.this, "亲，版本获取失败了！",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// Any exception in this branch, such as NameNotFoundException from getPackageInfo
				// or one from a null first element, is printed, and no dialog or toast appears.
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	// 头条
	private void inittop() {
		// advertCount takes the full list size, even though only three image views exist, so the
		// handler's default case covers positions 3 and above.
		if (null != mall.getAdvertList() && mall.getAdvertList().size() > 0) {
			advertCount=mall.getAdvertList().size();
			fb.display(imageTitle1, mall.getAdvertList().get(0).getImg_small());
			if(advertCount>1){
				fb.display(imageTitle2, mall.getAdvertList().get(1).getImg_small());
				if(advertCount>2){
					fb.display(imageTitle3, mall.getAdvertList().get(2).getImg_small());
				}
			}
		}
		// Runs even when there are no adverts, in which case the count kept from the field (3)
		// drives the carousel.
		startCarousel(2,advertCount);
		
	}

	// 商圈
	private void initCirData() {
		// Up to four sellers fill the circle slots in order. A seller with an empty picture string
		// gets the zw drawable instead of a remote image.
		if (null != list && list.size() > 0) {
			if (list.get(0).getgPic().length() > 0) {
				fb.display(circleImg1, list.get(0).getgPic());
			} else {
				circleImg1.setImageResource(R.drawable.zw);
			}
			// The bId tag is set for each filled slot, but onClick opens the seller from list
			// instead of reading this tag.
			circleImg1.setTag(list.get(0).getbId());
			circleTv1.setText(list.get(0).getBrandName());
			if(list.size()>1){
				if (list.get(1).getgPic().length() > 0) {
					fb.display(circleImg2, list.get(1).getgPic());
				} else {
					circleImg2.setImageResource(R.drawable.zw);
				}
				circleImg2.setTag(list.get(1).getbId());
				circleTv2.setText(list.get(1).getBrandName());
				if(list.size()>2){
					if (list.get(2).getgPic().length() > 0) {
						fb.display(circleImg3, list.get(2).getgPic());
					} else {
						circleImg3.setImageResource(R.drawable.zw);
					}
					circleImg3.setTag(list.get(2).getbId());
					circleTv3.setText(list.get(2).getBrandName());
					if(list.size()>3){
						if (list.get(3).getgPic().length() > 0) {
							fb.display(circleImg4, list.get(3).getgPic());
						} else {
							circleImg4.setImageResource(R.drawable.zw);
						}
						circleImg4.setTag(list.get(3).getbId());
						circleTv4.setText(list.get(3).getBrandName());
					}
	
				}
			}
		}
	}

	// 热卖 热点数据
	private void initHotData() {
		// A carousel starts only when there are hot items. That guard keeps the handler's
		// HotList.get(0) from being reached when the list is empty.
		if (null != HotList && HotList.size() > 0) {
			hotCount=HotList.size();
			if(hotCount>0){
				goodsImg1.setTag(HotList.get(0).getId());
				fb.display(goodsImg1, HotList.get(0).getImg_small());
				if(hotCount>1){
					goodsImg2.setTag(HotList.get(1).getId());
					fb.display(goodsImg2, HotList.get(1).getImg_small());
					if(hotCount>2){
						goodsImg3.setTag(HotList.get(2).getId());
						fb.display(goodsImg3, HotList.get(2).getImg_small());
					}
				}
			}
			// With two items, the positions run 1, 0, 1, … and goodsImg3 is never made visible.
			startCarousel(1,hotCount);
		}
	}

	// 推荐 三个
	private void initTJData() {
		// Fills up to three recommended slots. The ids set as tags are what onClick sends to the
		// goods detail screen; slots without an item keep no tag.
		if (null != TuijianList && TuijianList.size() > 0) {
			fb.display(imageTop1, TuijianList.get(0).getImg_small());
			imageTop1.setTag(TuijianList.get(0).getId());
			TextTop1.setText(TuijianList.get(0).getTitle());
			if (TuijianList.size() > 1) {
				fb.display(imageTop2, TuijianList.get(1).getImg_small());
				imageTop2.setTag(TuijianList.get(1).getId());
				TextTop2.setText(TuijianList.get(1).getTitle());
				if (TuijianList.size() > 2) {
					fb.display(imageTop3, TuijianList.get(2).getImg_small());
					imageTop3.setTag(TuijianList.get(2).getId());
					TextTop3.setText(TuijianList.get(2).getTitle());
				}
			}
		}
	}
	
	/**
	 * 告知用户版本要升级
	 */
	private void showUpgradeDialog() {
		
		// Opens only from the 1023 branch when the version prefix differs from the installed one.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setMessage("亲，有新的版本赶快升级!");
		builder.setTitle("升级提醒");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				System.out.println("新APKURl："+apkurl);
				// apkurl is read when the button is tapped, not when the dialog is built, so the
				// value used is the one the field holds at that moment.
				Uri uri = Uri.parse(apkurl);  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);
			}
		});
		
		// Declining only closes the dialog. The check runs again, and the dialog can reappear, the
		// next time onCreate calls checkVersion.
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.create().show();
	}

}
