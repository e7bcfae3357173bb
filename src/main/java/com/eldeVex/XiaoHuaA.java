/*
 * An Android activity that shows one joke at a time from local storage and moves between jokes by
 * where a touch lands. It also sends votes, new jokes and reading progress to a web host. onCreate
 * seeds preferences (save paths and the current joke's date and id), binds every view to this
 * object as its touch and click listener, restores server-side progress for logged-in users, and
 * loads the current joke or falls back to the earliest one. Network work runs on worker threads,
 * and results come back to the UI thread through the Handler fields or runOnUiThread. numXiaohua
 * and countXiaohua are shared counters that are shown as "num/count" and are adjusted locally on
 * each step.
 */
package com.eldeVex;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dao.XiaohuaInforDao;
import com.galvilor.mya;
import com.velretor.R;
import com.pojo.XiaohuaInfor;
import com.service.XiaoHuaServ;
import com.util.B;
import com.util.MyFile;
import com.util.MyMath;
import com.util.MyNet;
import com.util.MyTable;
import com.util.MyTime;
import com.util.MyWeb;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

import java.net.URLEncoder;
import java.util.HashMap;

/*
 * 点右边是前一个，点左边是下一个，点中间就是下一个。
 */
public class XiaoHuaA extends mya implements
		View.OnClickListener,
		View.OnTouchListener{
	/**
	 * Activity alias captured by the handlers, worker threads and anonymous runnables, which
	 * cannot use a plain this.
	 */
	Context context = XiaoHuaA.this;

	// 布局用的变量
	LinearLayout xiaoHuaALL,
	xiaoHuaALLIndGood, xiaoHuaALLIndBad, xiaoHuaALLTs, xiaoHuaALLSay,
	xiaoHuaALLSayB
	
	;
	ScrollView xiaoHuaASV;
	TextView xiaoHuaATV, 
	xiaoHuaATVUserT, xiaoHuaATVUser, xiaoHuaATVTsT, xiaoHuaATVTs, xiaoHuaATVIndGoodT, xiaoHuaATVIndGood, ge,
	xiaoHuaATVIndBadT, xiaoHuaATVIndBad, ge1, xiaoHuaATVReturn, xiaoHuaATVNumCountXiaohua,
	// 日期
	xiaoHuaATVDate;
	EditText xiaoHuaAETSay, 
	xiaoHuaAETNewPassword;
	Button xiaoHuaABSendMyXiaoHua,
	xiaoHuaABReply,
	xiaoHuaABIndGood, xiaoHuaABIndBad, xiaoHuaABRefreshXiaoHua,
	xiaoHuaABSetPassword,
	// 最早与最晚
	xiaoHuaABEarliestXiaohua, xiaoHuaABLatestXiaohua;
	
	
	/**
	 * Coordinates of the last ACTION_DOWN, held until the matching ACTION_UP so onTouch can
	 * classify the gesture; one pair is shared by every view because they all use the same
	 * listener.
	 */
	float xStart, yStart;
	XiaoHuaServ xiaoHuaServ;
	XiaohuaInforDao xiaohuainforDao;
	
	HashMap<String, String> map;

	LinearLayout adLinearLayout; 

	/**
	 * 当前是第几个笑话
	 */
	long numXiaohua;
	/**
	 * 总共多少个笑话
	 */
	long countXiaohua;
	// 下载下来的笑话加入到数据库，重新显示
	final Handler downloadNext10XiaoHuaHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler was created while the activity was being built on the main thread, so
			// this runs on the UI thread with the response posted by downloadNext10XiaoHua's
			// worker.
			String responseR = (String) msg.obj;
			// The downloaded batch is saved before loadNextXiaoHua runs so that the load can find
			// the newly stored rows; the dialog cancelled here is the one opened in onTouch.
			xiaoHuaServ.saveNext10XiaoHua(context, responseR);
			progressDialog.cancel();

			// An empty result means there is still no next joke after the download; otherwise the
			// position moves up by one and only the local label is redrawn, with no new count
			// request to the server.
			if (xiaoHuaServ
					.loadNextXiaoHua(context, xiaoHuaATV, xiaoHuaATVIndGood,
							xiaoHuaATVIndBad, xiaoHuaATVTs, xiaoHuaATVUser,
							xiaoHuaABIndGood, xiaoHuaABIndBad).equals("")) {
				mymsg.tipIfNotResponse(context);
			} else {
				numXiaohua++;
				showNumCount();
			}// if

		}// handler函数
	};// handler

	// 获取笑话的数目和现在是第几条信息
	final Handler loadNumAndCountXiaohuaHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String response = (String) msg.obj;
			// A null, empty or shorter-than-10-character reply counts as a failed count request,
			// and both counters are reset to 0, so a later showNumCount prints "0/0".
			if (response == null || response.equals("")
					|| response.length() < 10) {
				mymsg.tipIfNotResponse(context);
				numXiaohua = 0;
				countXiaohua = 0;
			} else {
				// 记录当前是第几条和笑话的总条数
				numXiaohua = mystring.string2Long(mystring.getInTag(response,
						"num"));
				countXiaohua = mystring.string2Long(mystring.getInTag(response,
						"count"));

				mytv.setText(
						mystring.getInTag(response, "num") + "/"
								+ mystring.getInTag(response, "count"),
						xiaoHuaATVNumCountXiaohua);
				// 某年某月某日显示
				mytv.setText(
						MyTime.yyMmDd() + mystring.xkh(MyTime.dayOfWeek()),
						xiaoHuaATVDate);
			}
		}// handler函数
	};// handler

	// 设置笑话的进度
	final Handler setXiaohuaJinduHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String response = (String) msg.obj;
			// Only a warning is shown on a short or missing reply; nothing is retried.
			if (response == null || response.equals("")
					|| response.length() < 10) {
				mymsg.m(context, "怀疑笑话进度没保存成功");
			}

		}// handler函数
	};// handler

	@Override
	// activity生命周期方法
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 设置全局变量
		if (mysp.get(XiaoHuaA.this, "xiaohuadate").equals(" ")) {
			mysp.set(XiaoHuaA.this, "xiaohuadate", "20121112");
		}
		if (mysp.get(XiaoHuaA.this, "xiaohuaid").equals(" ")) {
			mysp.set(XiaoHuaA.this, "xiaohuaid", "1");
		}
		// Both download flags are put back to 0 each time the activity is created.
		mysp.set(XiaoHuaA.this, "DownloadNext10XiaoHuaEndedInd", "0");
		mysp.set(XiaoHuaA.this, "DownloadNext100XiaoHuaEndedInd", "0");

		// 如果有sdcard，用sdcard的路径，没有，用android系统分配资源的路径
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {// 判断sdcard是否已挂载
			String sdcard = Environment.getExternalStorageDirectory().toString()
					+ "/";
			MyFile.createDir(sdcard + "EldeVex");
			mysp.set(XiaoHuaA.this, "AppSavePath", sdcard + "EldeVex/");
			XiaohuaInfor.createSavePath(XiaoHuaA.this);
			mysp.set(
					XiaoHuaA.this,
					"AppSavePathXiaohua",
					sdcard + "EldeVex/"+ "xiaohua/");						
		} else {
			mysp.set(XiaoHuaA.this, "AppSavePath", this.getFilesDir()
					.toString() + "/");
			XiaohuaInfor.createSavePath(XiaoHuaA.this);
			mysp.set(XiaoHuaA.this, "AppSavePathXiaohua", this.getFilesDir()
					.toString() + "/xiaohua/");
		}
		// The service and DAO must exist before any handler or load below uses them, and
		// setContentView must come before the findViewById calls.
		xiaoHuaServ = new XiaoHuaServ();
		xiaohuainforDao = new XiaohuaInforDao();
		setContentView(R.layout.xiao_hua);

		// ====================0.all==========0==============================
		xiaoHuaALL = (LinearLayout) findViewById(R.id.XiaoHuaALL);

		// ====================1.scroll view==========1==============================
		xiaoHuaASV = (ScrollView) findViewById(R.id.XiaoHuaASV);

		// ===================2.text view==========2====================================
		xiaoHuaATV = (TextView) findViewById(R.id.XiaoHuaATV);
		xiaoHuaATVUserT = (TextView) findViewById(R.id.XiaoHuaATVUserT);
		xiaoHuaATVUser = (TextView) findViewById(R.id.XiaoHuaATVUser);
		xiaoHuaATVTsT = (TextView) findViewById(R.id.XiaoHuaATVTsT);
		xiaoHuaATVTs = (TextView) findViewById(R.id.XiaoHuaATVTs);
		xiaoHuaATVIndGoodT = (TextView) findViewById(R.id.XiaoHuaATVIndGoodT);
		xiaoHuaATVIndGood = (TextView) findViewById(R.id.XiaoHuaATVIndGood);
		ge = (TextView) findViewById(R.id.ge);
		xiaoHuaABIndGood = (Button) findViewById(R.id.XiaoHuaABIndGood);
		xiaoHuaATVIndBadT = (TextView) findViewById(R.id.XiaoHuaATVIndBadT);
		xiaoHuaATVIndBad = (TextView) findViewById(R.id.XiaoHuaATVIndBad);
		ge1 = (TextView) findViewById(R.id.ge1);
		xiaoHuaABIndBad = (Button) findViewById(R.id.XiaoHuaABIndBad);
		adLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
		

		/*
		 * ===================3.linear layout======3===================================
		 */
		xiaoHuaALLTs = (LinearLayout) findViewById(R.id.XiaoHuaALLTs);
		xiaoHuaALLIndGood = (LinearLayout) findViewById(R.id.XiaoHuaALLIndGood);
		xiaoHuaALLIndBad = (LinearLayout) findViewById(R.id.XiaoHuaALLIndBad);
		xiaoHuaALLSay = (LinearLayout) findViewById(R.id.XiaoHuaALLSay);
		xiaoHuaAETSay = (EditText) findViewById(R.id.XiaoHuaAETSay);
		xiaoHuaALLSayB = (LinearLayout) findViewById(R.id.XiaoHuaALLSayB);
		
		/*
		 * ===================4.button=============4==================================
		 */
		// 发送
		xiaoHuaABSendMyXiaoHua = (Button) findViewById(R.id.XiaoHuaABSendMyXiaoHua);
		xiaoHuaABReply = (Button) findViewById(R.id.XiaoHuaABReply);
		xiaoHuaABRefreshXiaoHua = (Button) findViewById(R.id.XiaoHuaABRefreshXiaoHua);
		xiaoHuaABSetPassword = (Button) findViewById(R.id.XiaoHuaABSetPassword);
		xiaoHuaAETNewPassword = (EditText) findViewById(R.id.XiaoHuaAETNewPassword);
		// 最早与最晚
		xiaoHuaABEarliestXiaohua = (Button) findViewById(R.id.XiaoHuaABEarliestXiaohua);
		xiaoHuaABLatestXiaohua = (Button) findViewById(R.id.XiaoHuaABLatestXiaohua);
		xiaoHuaATVReturn = (TextView) findViewById(R.id.XiaoHuaATVReturn);
		xiaoHuaATVNumCountXiaohua = (TextView) findViewById(R.id.XiaoHuaATVNumCountXiaohua);
		// 某年某月某日显示
		xiaoHuaATVDate = (TextView) findViewById(R.id.XiaoHuaATVDate);
		
		/*
		 * ===================6.set color==========6==================================
		 */
		xiaoHuaALL.setBackgroundColor(Color.WHITE);

		mytv.setBGWhiteTBlack(xiaoHuaATV, 
				xiaoHuaATVUserT, xiaoHuaATVUser, 
				xiaoHuaATVTsT, xiaoHuaATVTs, 
				xiaoHuaATVIndGoodT, xiaoHuaATVIndGood, ge, 
				xiaoHuaATVIndBadT, xiaoHuaATVIndBad, ge1
				);	
		/*
		 * ===================9.set listener==========9======================================
		 */
		//===========0======
		xiaoHuaALL.setOnTouchListener(this);
		//===========1======
		xiaoHuaASV.setOnTouchListener(this);
		//===========2======
		xiaoHuaATV.setOnTouchListener(this);
		xiaoHuaATVUserT.setOnTouchListener(this);	
		xiaoHuaATVUser.setOnTouchListener(this);
		xiaoHuaATVTsT.setOnTouchListener(this);
		xiaoHuaATVTs.setOnTouchListener(this);
		xiaoHuaATVIndGoodT.setOnTouchListener(this);
		xiaoHuaATVIndGood.setOnTouchListener(this);
		ge.setOnTouchListener(this);
		xiaoHuaABIndGood.setOnTouchListener(this);
		xiaoHuaATVIndBadT.setOnTouchListener(this);
		xiaoHuaATVIndBad.setOnTouchListener(this);
		ge1.setOnTouchListener(this);
		xiaoHuaABIndBad.setOnTouchListener(this);
		adLinearLayout.setOnTouchListener(this);
		//==========4===============
		// 发送
		xiaoHuaABSendMyXiaoHua.setOnTouchListener(this);
		xiaoHuaABReply.setOnTouchListener(this);
		xiaoHuaABRefreshXiaoHua.setOnTouchListener(this);
		xiaoHuaABSetPassword.setOnTouchListener(this);
		// 最早与最晚
		xiaoHuaABEarliestXiaohua.setOnTouchListener(this);
		xiaoHuaABLatestXiaohua.setOnTouchListener(this);
		xiaoHuaATVReturn.setOnTouchListener(this);
		xiaoHuaATVNumCountXiaohua.setOnTouchListener(this);
		// 某年某月某日显示
		xiaoHuaATVDate.setOnTouchListener(this);
		/*
		 * ===================9 2 set listener==========92======================================
		 */
		xiaoHuaALL.setOnClickListener(this);

		xiaoHuaATV.setOnClickListener(this);
		
		xiaoHuaABIndGood.setOnClickListener(this);
		
		xiaoHuaABIndBad.setOnClickListener(this);
		// 发送
		xiaoHuaABSendMyXiaoHua.setOnClickListener(this);
		xiaoHuaABReply.setOnClickListener(this);
		xiaoHuaABRefreshXiaoHua.setOnClickListener(this);
		xiaoHuaABSetPassword.setOnClickListener(this);
		// 最早与最晚
		xiaoHuaABEarliestXiaohua.setOnClickListener(this);
		xiaoHuaABLatestXiaohua.setOnClickListener(this);
		xiaoHuaATVReturn.setOnClickListener(this);
		xiaoHuaATVNumCountXiaohua.setOnClickListener(this);
		// 某年某月某日显示
		xiaoHuaATVDate.setOnClickListener(this);
		
		// 设置刚开始光标在当前textview内
		xiaoHuaATV.requestFocus();
		
		// 登录的用户先取回服务器保存的笑话进度，没有保存时用本机的进度
		if (mysp.get(context, "logined").equals("1")) {
			String jindu = xiaoHuaServ.getXiaohuaJindu(context);
			if (!mystring.getInTag(jindu, "date").equals("")) {
				XiaohuaInfor.save2cfg(context, mystring.getInTag(jindu, "date"),
						mystring.getInTag(jindu, "id"));
				// 从服务器取回这条笑话并存到本机，下面的当前笑话就能加载
				xiaoHuaServ
						.refreshXiaoHua(context, xiaoHuaATV, 
								xiaoHuaATVIndGood, xiaoHuaATVIndBad, 
								xiaoHuaATVTs, xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
			}
		}

		// 设置背景颜色，并且加载当前笑话
		xiaoHuaALL.setBackgroundColor(Color.rgb(254, 251, 186));
		// An empty result means no current joke is stored locally; without a network the activity
		// closes, otherwise the earliest joke is loaded instead.
		if (xiaoHuaServ
				.loadCurrentXiaoHua(context, xiaoHuaATV, xiaoHuaATVIndGood,
						xiaoHuaATVIndBad, xiaoHuaATVTs, xiaoHuaATVUser,
						xiaoHuaABIndGood, xiaoHuaABIndBad).equals("")) {// 加载当前笑话
			if (MyNet.tipIfDoNotHaveNet(context)) { // 没Net
				finish();
			} else { // 没有当前笑话，加载最早的笑话
				xiaoHuaServ
						.loadEarliestXiaoHua(context, xiaoHuaATV,
								xiaoHuaATVIndGood, xiaoHuaATVIndBad,
								xiaoHuaATVTs, xiaoHuaATVUser, xiaoHuaABIndGood,
								xiaoHuaABIndBad);
			}// else
		}// if
		
		//当前笑话内容为Tv的加框
		xiaoHuaATV.setBackgroundResource(R.drawable.text_view_border);
		
		// loadNumAndCountXiaohuaHandler
		loadNumAndCountXiaohua();
		// 广告
		LinearLayout toAdd_LinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
	}// onCreate

	// onClick
	@Override
	public void onClick(View v) {
		int iD;
		// Dispatch by view id; ids with no matching branch do nothing.
		iD = v.getId();
		if (iD == R.id.XiaoHuaABIndGood) {
			// An empty result from mustHavePassword stops the vote; this branch then also checks
			// for an unset stored password before sending.
			if (xiaoHuaServ.mustHavePassword(context).equals("")) {// 没有密码，不能发送。
				;
			} else {// 判断是否有密码

				// 赞同
				if (mysp.get(context, "password").equals(" ")) {
					mymsg.m(context,
							getResources().getString(R.string.MustSetPassword));
				} else {

					// 请求在工作线程里发出，等待框挡住其它操作，结果回到界面线程
					progressDialog = ProgressDialog.show(this, "请稍等", "亲，我努力读取中", true);
					new Thread() {
						public void run() {
							// The vote is sent as a GET with the current joke's date and id from
							// preferences; the user and password are URL-encoded.
							final String response = MyWeb
									.http2String(mysp.get(context, "host")
											+ "like_xiaohua_people_add.php?xiaohuadate="
											+ mysp.get(context, "xiaohuadate")
											+ "&xiaohuaid="
											+ mysp.get(context, "xiaohuaid")
											+ "&user="
											+ URLEncoder.encode(mysp.get(context, "phonenumber"))
											+ "&password="
											+ URLEncoder.encode(mysp.get(context, "password")));
							runOnUiThread(new Runnable() {
								public void run() {
									progressDialog.cancel();

									if (response != null) {

										if (response.equals("")) {
											mymsg.m(context, getResources()
													.getString(R.string.NotSuccessAgreeXiaoHua));
										} else {
											// An ind of 1 adds one to the agree count, marks this
											// joke's row in xiaohuainfor with status2xiaohua set
											// to 1, greys both vote buttons and makes them
											// unclickable, so only one vote is made per joke; an
											// ind of 0 shows a source-problem message, and any
											// other value changes nothing.
											if (mystring.getInTag(response, "ind").equals("1")) {// 1 表示成功
												// 点了赞同，赞同+1，而且不能再点不赞同了
												MyMath.tvAdd1(context, xiaoHuaATVIndGood);

												// 标记当前笑话 status2xiaohua 为 1
												MyTable
														.u(
																context,
																"xiaohuainfor",
																"xiaohuadate=? and xiaohuaid=?",
																new String[] {
																		mysp.get(context,
																				"xiaohuadate"),
																		mysp.get(context,
																				"xiaohuaid") },
																"status2xiaohua", "1");

												// 变灰，不可继续赞
												B.setTGray(xiaoHuaABIndBad,
														xiaoHuaABIndGood);
												xiaoHuaABIndGood.setClickable(false);
												xiaoHuaABIndBad.setClickable(false);

											} else if (mystring.getInTag(response, "ind")
													.equals("0")) {
												mymsg
														.m(
																context,
																getResources()
																		.getString(
																				R.string.XiaoHuaSourceHaveSomeProblem));
											}

										}// else
									}// if
								}
							});
						}
					}.start();

				}// else each button

			}// if 判断是否有密码

		} else if (iD == R.id.XiaoHuaABIndBad) {
			// The disagree path checks only mustHavePassword, with no separate unset-password
			// message, and on success disables both buttons without greying them.
			if (xiaoHuaServ.mustHavePassword(context).equals("")) {// 没有密码，不能发送。
				;
			} else {// 判断是否有密码

				// 不赞同
				progressDialog = ProgressDialog.show(this, "请稍等", "亲，我努力读取中", true);
				new Thread() {
					public void run() {
						// Same request shape as the agree vote, sent to the hate endpoint.
						final String response = MyWeb.http2String(mysp.get(context, "host")
								+ "hate_xiaohua_people_add1.php?xiaohuadate="
								+ mysp.get(context, "xiaohuadate") + "&xiaohuaid="
								+ mysp.get(context, "xiaohuaid") + "&user="
								+ URLEncoder.encode(mysp.get(context, "phonenumber")) + "&password="
								+ URLEncoder.encode(mysp.get(context, "password")));
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog.cancel();

								if (response != null) {// response != null

									if (response.equals("")) {
										mymsg.m(context, getResources().getString(
												R.string.NotSuccessDisagreeXiaoHua));
									} else {
										if (mystring.getInTag(response, "ind").equals("1")) {// 1 表示成功
											// On success the disagree count goes up by one and the
											// same status2xiaohua marking is applied.
											MyMath.tvAdd1(context, xiaoHuaATVIndBad);

											// 标记当前笑话 status2xiaohua 为 1
											MyTable.u(context, "xiaohuainfor",
													"xiaohuadate=? and xiaohuaid=?",
													new String[] {
															mysp.get(context, "xiaohuadate"),
															mysp.get(context, "xiaohuaid") },
													"status2xiaohua", "1");

											// 不可继续赞
											xiaoHuaABIndGood.setClickable(false);
											xiaoHuaABIndBad.setClickable(false);

										} else if (mystring.getInTag(response, "ind").equals(
												"0")) {
											mymsg
													.m(
															context,
															getResources()
																	.getString(
																			R.string.XiaoHuaSourceHaveSomeProblem));
										}

									}// else response != null

								}// if response != null
							}
						});
					}
				}.start();

			}// if 判断是否有密码

		} else if (iD == R.id.XiaoHuaABSendMyXiaoHua) {
			if (xiaoHuaServ.mustHavePassword(context).equals("")) {// 没有密码，不能发送。
				;
			} else {// 判断是否有密码

				SendMyXiaoHua();

			}// if 判断是否有密码

		} else if (iD == R.id.XiaoHuaABRefreshXiaoHua) {
			
			// Fetches the current joke again from the server and redraws all of its fields.
			xiaoHuaServ
					.refreshXiaoHua(context, xiaoHuaATV, 
							xiaoHuaATVIndGood, xiaoHuaATVIndBad, 
							xiaoHuaATVTs, xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);		

		} else if (iD == R.id.XiaoHuaABSetPassword) {
			// Both branches store the field's value under password; only the confirmation text
			// differs, depending on whether a password existed before.
			if (mysp.get(context, "password").equals(" ")) {// 设定密码
				mysp.set(context, "password", mystring
						.et2v(xiaoHuaAETNewPassword));
				mymsg.m(context, "设定密码成功");
			} else { // 修改密码
				mysp.set(context, "password", mystring
						.et2v(xiaoHuaAETNewPassword));
				mymsg.m(context, "修改密码成功");
			}
			// The field is cleared after either branch so the typed password does not stay on
			// screen.
			xiaoHuaAETNewPassword.setText("");

		} else if (iD == R.id.XiaoHuaABEarliestXiaohua) {
			
			// Jumping to either end changes the position by an unknown amount, so the counters are
			// fetched again from the server instead of adjusted locally.
			if (xiaoHuaServ.loadEarliestXiaoHua(context, xiaoHuaATV,
					xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
					xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad).equals(
					"")) {
				mymsg.tipIfNotResponse(context);
			} else {
				loadNumAndCountXiaohua();
			}

		} else if (iD == R.id.XiaoHuaABLatestXiaohua) {
			
			if (xiaoHuaServ.loadLatestXiaoHua(context, xiaoHuaATV,
					xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
					xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad).equals(
					"")) {
				mymsg.tipIfNotResponse(context);
			} else {
				loadNumAndCountXiaohua();
			}

		}// else each button

	}// onClick

	/**
	 * Checks the draft, splits it into up to six 100-character pieces, and posts them in one
	 * request; the draft is cleared only after the server accepts it.
	 */
	private void SendMyXiaoHua() {
		// variable
		String xiaohuaContent1 = "", xiaohuaContent2 = "", xiaohuaContent3 = "", xiaohuaContent4 = "", xiaohuaContent5 = "", xiaohuaContent6 = "";
		String xiaohuaContent;
		int xiaohualenth;

		xiaohuaContent = mystring.et2v(xiaoHuaAETSay);
		xiaohualenth = xiaohuaContent.length();

		// A single space stands for an empty field; above 600 characters the post is refused and
		// the current length is shown.
		if (xiaohuaContent.equals(" ")) {
			mymsg.m(context, "写点儿什么再点发送吧！");
		} else if (xiaohualenth > 600) {
			mymsg.m(context, "最多能发600字！压缩点儿吧,"
					+ "现在有" + mystring.zkh(xiaohualenth) + "字");
		} else {// start else
			// 按每100字分段
			if (MyMath.betweener(xiaohualenth, 0, 101)) {
				xiaohuaContent1 = mystring.mid(xiaohuaContent, 0, 100);
			} else if (MyMath.betweener(xiaohualenth, 100, 201)) {
				xiaohuaContent1 = mystring.mid(xiaohuaContent, 0, 100);
				xiaohuaContent2 = mystring.mid(xiaohuaContent, 100, 200);
			} else if (MyMath.betweener(xiaohualenth, 200, 301)) {
				xiaohuaContent1 = mystring.mid(xiaohuaContent, 0, 100);
				xiaohuaContent2 = mystring.mid(xiaohuaContent, 100, 200);
				xiaohuaContent3 = mystring.mid(xiaohuaContent, 200, 300);
			} else if (MyMath.betweener(xiaohualenth, 300, 401)) {
				xiaohuaContent1 = mystring.mid(xiaohuaContent, 0, 100);
				xiaohuaContent2 = mystring.mid(xiaohuaContent, 100, 200);
				xiaohuaContent3 = mystring.mid(xiaohuaContent, 200, 300);
				xiaohuaContent4 = mystring.mid(xiaohuaContent, 300, 400);
			} else if (MyMath.betweener(xiaohualenth, 400, 501)) {
				xiaohuaContent1 = mystring.mid(xiaohuaContent, 0, 100);
				xiaohuaContent2 = mystring.mid(xiaohuaContent, 100, 200);
				xiaohuaContent3 = mystring.mid(xiaohuaContent, 200, 300);
				xiaohuaContent4 = mystring.mid(xiaohuaContent, 300, 400);
				xiaohuaContent5 = mystring.mid(xiaohuaContent, 400, 500);
			} else if (MyMath.betweener(xiaohualenth, 500, 601)) {
				xiaohuaContent1 = mystring.mid(xiaohuaContent, 0, 100);
				xiaohuaContent2 = mystring.mid(xiaohuaContent, 100, 200);
				xiaohuaContent3 = mystring.mid(xiaohuaContent, 200, 300);
				xiaohuaContent4 = mystring.mid(xiaohuaContent, 300, 400);
				xiaohuaContent5 = mystring.mid(xiaohuaContent, 400, 500);
				xiaohuaContent6 = mystring.mid(xiaohuaContent, 500, 600);
			}

			// All six content parameters are always sent, with empty strings for unused pieces.
			final String url = mysp.get(context, "host") + "send_xiaohua.php?user="
					+ URLEncoder.encode(mysp.get(context, "phonenumber")) + "&content1="
					+ URLEncoder.encode(xiaohuaContent1) + "&content2="
					+ URLEncoder.encode(xiaohuaContent2) + "&content3="
					+ URLEncoder.encode(xiaohuaContent3) + "&content4="
					+ URLEncoder.encode(xiaohuaContent4) + "&content5="
					+ URLEncoder.encode(xiaohuaContent5) + "&content6="
					+ URLEncoder.encode(xiaohuaContent6) + "&password="
					+ URLEncoder.encode(mysp.get(context, "password"));
			progressDialog = ProgressDialog.show(this, "请稍等", "亲，我努力读取中", true);
			new Thread() {
				public void run() {
					final String response = MyWeb.http2String(url);
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.cancel();

							// 没有回应或 <ind>0</ind> 表示发送失败，写的笑话留在框里
							if (response.equals("") || mystring.getInTag(response, "ind").equals("0")) {
								mymsg
										.m(
												context,
												"笑话没发成，一代笑话大师受到了第一次挫折。（可能服务器关了，洗洗睡吧）");
							} else {
								mymsg.m(context, "发送成功了，一代笑话大师迈出了一步。");
								xiaoHuaAETSay.setText("");
							}
						}
					});
				}
			}.start();

		}// end else
	}// SendMyXiaoHua

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN records the start point, and ACTION_UP passes the start and end points to
		// TouchPosition.getPosition, which yields 'r', 'l' or 'c'; other results and other actions
		// do nothing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xStart = event.getX();
			yStart = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			char position = TouchPosition.getPosition(xStart, yStart,
					event.getX(), event.getY());
			// A right-side gesture steps back to the previous joke; a success lowers numXiaohua by
			// one, and a failure with a network shows the no-previous-joke message.
			if (position == 'r') {// 右边是 前一个
				// Each step scrolls back to the top so the newly loaded joke is read from its
				// start.
				xiaoHuaASV.scrollTo(0, 0);// 回到最上

				if (xiaoHuaServ
						.loadLastXiaoHua(context, xiaoHuaATV, xiaoHuaATVIndGood,
								xiaoHuaATVIndBad, xiaoHuaATVTs, xiaoHuaATVUser,
								xiaoHuaABIndGood, xiaoHuaABIndBad).equals("")) {
					if (MyNet.tipIfDoNotHaveNet(context)) {// 判断是否有网

					} else {
						mymsg.m(context, getResources().getString(
								R.string.NotHaveLastXiaoHua));
						mymsg.tipIfNotResponse(context);
					}// else
				}// if

				else {
					numXiaohua--;

					showNumCount();
				}

			} else if (position == 'l') {// 左边是 后一个
				xiaoHuaASV.scrollTo(0, 0);
				// The left and center branches skip navigation when the touched view's class is
				// exactly android.widget.Button, so a tap on a button runs only its click action;
				// the right branch has no such check.
				if (v.getClass().toString().equals("class android.widget.Button")) { // 如果点击按钮，什么都不做

				} else {// 如果不是点击button
					if (xiaoHuaServ
							.loadNextXiaoHua(context, xiaoHuaATV,
									xiaoHuaATVIndGood, xiaoHuaATVIndBad,
									xiaoHuaATVTs, xiaoHuaATVUser,
									xiaoHuaABIndGood, xiaoHuaABIndBad).equals("")) { // if(1)
						if (MyNet.tipIfDoNotHaveNet(context)) {// 判断是否有网

						} else { // 本地没有下一条笑话，从服务器下载
							// When no next joke is stored locally and a network is present, a
							// cancelable dialog opens and a batch is downloaded; the handler then
							// loads the joke, closes the dialog and advances the counter.
							progressDialog = ProgressDialog.show(this, "请稍等",
									"亲，我努力读取中", true);
							progressDialog.setCancelable(true);
							downloadNext10XiaoHua();
						}
					}// if(1)
					else {
						// Example: with the label at "7/40", a successful forward step shows
						// "8/40", with no count request to the server.
						numXiaohua++;
						showNumCount();
						
					}
				}

			} else if (position == 'c') {// 中心为 后一个，如果点击Button，什么都不动。
				xiaoHuaASV.scrollTo(0, 0);
				if (v.getClass().toString().equals("class android.widget.Button")) { // 如果点击按钮，什么都不做

				} else {// 如果不是点击button
					if (xiaoHuaServ
							.loadNextXiaoHua(context, xiaoHuaATV,
									xiaoHuaATVIndGood, xiaoHuaATVIndBad,
									xiaoHuaATVTs, xiaoHuaATVUser,
									xiaoHuaABIndGood, xiaoHuaABIndBad).equals("")) {
						if (MyNet.tipIfDoNotHaveNet(context)) {// 判断是否有网

						} else { // 本地没有下一条笑话，从服务器下载
							progressDialog = ProgressDialog.show(this, "请稍等",
									"亲，我努力读取中", true);
							progressDialog.setCancelable(true);
							
							downloadNext10XiaoHua();
						}
					}

					else {
						numXiaohua++;

						showNumCount();
						
					}
				}//
				
			} //

		}// else
		// Returning false leaves the event unconsumed, so the scroll view keeps scrolling and
		// click listeners still fire.
		return false;

	}// ontouch

	// 下载接下的10条笑话
	private void downloadNext10XiaoHua() {
		// The HTTP work stays off the UI thread; the reply, which may be empty, is handed to
		// downloadNext10XiaoHuaHandler, which saves it and updates the views and counter.
		Thread downloadNext10Thread = new Thread() {
			public void run() {
				String response = xiaoHuaServ.downloadNext10XiaoHua(context);
				// 发消息给handler，显示响应的答案。
				Message m = downloadNext10XiaoHuaHandler.obtainMessage();
				m.obj = response;
				downloadNext10XiaoHuaHandler.sendMessage(m);
			}// run
		};// thread
		downloadNext10Thread.start();
	}// downloadNext10XiaoHua

	// 获取笑话的数目和现在是第几条信息
	public void loadNumAndCountXiaohua() {
		// The counters are requested on a worker thread and posted to
		// loadNumAndCountXiaohuaHandler, which sets both fields and the label.
		Thread loadNumAndCountXiaohuaThread = new Thread() {

			public void run() {
				String responseR = xiaoHuaServ.loadNumAndCountXiaohua(context);
				// 发消息给handler，显示响应的答案。
				Message m = loadNumAndCountXiaohuaHandler.obtainMessage();
				m.obj = responseR;
				loadNumAndCountXiaohuaHandler.sendMessage(m);
			}// run
		};// thread
		loadNumAndCountXiaohuaThread.start();
	}// loadNumAndCountXiaohua

	// 显示当前笑话的编号和总数
	public void showNumCount() {
		// Draws the label from the local counters only, for example numXiaohua 3 and countXiaohua
		// 12 give "3/12".
		mytv.setText(mystring.long2String(numXiaohua)
				+ "/" + mystring.long2String(countXiaohua),
				xiaoHuaATVNumCountXiaohua);
	}

	@Override
	protected void onResume() {
		// Runs on every resume, after onCreate, so the day or night colour replaces the background
		// set there, and setBackgroundColor on the joke text view also replaces the border
		// drawable.
		if (mysp.getEquals(context, "ReadMode", "Day")) {
			xiaoHuaATV.setBackgroundColor(Color.WHITE);
			xiaoHuaALL.setBackgroundColor(Color.WHITE);
		} else {
			xiaoHuaATV.setBackgroundColor(Color.GRAY);
			xiaoHuaALL.setBackgroundColor(Color.GRAY);
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// 保存进度
		if (mysp.get(context, "logined").equals("1")) {
			setXiaohuaJindu(context);
		}
        super.onDestroy();
	}

	// 保存当前笑话的进度
	public void setXiaohuaJindu(final Context context) {
		// The upload runs on a worker thread, and its reply is posted to setXiaohuaJinduHandler,
		// which warns when the reply is missing or short.
		Thread setXiaohuaJinduThread = new Thread() {
			public void run() {
				String responseR = xiaoHuaServ.setXiaohuaJindu(context);
				// 发消息给handler，显示响应的答案。
				Message m = setXiaohuaJinduHandler.obtainMessage();
				m.obj = responseR;
				setXiaohuaJinduHandler.sendMessage(m);
			}// run
		};// thread
		setXiaohuaJinduThread.start();
	}// setXiaohuaJindu

}// class
