/*
 * Shows one joke at a time with its author, timestamp and up and down vote counts, and lets the
 * user page through jokes, vote on them, post their own and set a password. onCreate fills
 * preference defaults, picks a save directory and shows the stored current joke, falling back to
 * the earliest one. Swipes and taps go through onTouch, which asks XiaoHuaServ for the previous or
 * next joke. When no next joke is stored locally, a background thread downloads a batch and a
 * Handler saves it on the UI thread and shows it. Votes and posts call the server on worker
 * threads and return to the UI thread through runOnUiThread. Much state lives in mysp preferences
 * ("xiaohuadate", "xiaohuaid", "password", "host"), which every request and the vote handlers
 * read.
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
import com.util.MyWeb;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

import java.net.URLEncoder;
import java.util.HashMap;

public class Xiaohua1A extends mya implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Kept so that anonymous threads and runnables can pass the activity wherever a Context is
	 * needed without naming Xiaohua1A.this.
	 */
	Context context = this;

	LinearLayout Xiaohua1ALL;

	ScrollView Xiaohua1ASV;

	TextView Xiaohua1ATV;

	TextView Xiaohua1ATVUserT;
	TextView Xiaohua1ATVUser;

	TextView Xiaohua1ATVTsT;
	TextView Xiaohua1ATVTs;
	
	TextView Xiaohua1ATVIndGoodT;
	TextView Xiaohua1ATVIndGood;

	Button Xiaohua1ABIndGood;
	
	TextView Xiaohua1ATVIndBadT;
	TextView Xiaohua1ATVIndBad;

	Button Xiaohua1ABIndBad;

	LinearLayout adLinearLayout;

	LinearLayout Xiaohua1ALLTs;

	LinearLayout Xiaohua1ALLIndGood;

	LinearLayout Xiaohua1ALLIndBad;

	LinearLayout Xiaohua1ALLSay;

	EditText Xiaohua1AETSay;

	LinearLayout Xiaohua1ALLSayB;

	Button Xiaohua1ABSendMyXiaoHua;

	Button Xiaohua1ABReply;

	Button Xiaohua1ABRefreshXiaoHua;

	Button Xiaohua1ABSetPassword;

	EditText Xiaohua1AETNewPassword;

	Button Xiaohua1ABEarliestXiaohua;

	Button Xiaohua1ABLatestXiaohua;

	XiaohuaInforDao xiaohuainforDao;
	
	XiaoHuaServ xiaoHuaServ;
	
	/**
	 * The lookup methods only show their result to the user through the widgets passed to them, so
	 * the activity keeps no copy of the joke itself.
	 */
	HashMap<String, String> map;

	TextView ge;

	TextView ge1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A single space is what this class treats as an unset preference, so a first run starts
		// from date "20121112" and id "1", and later runs keep whatever joke position was stored.
		if (mysp.get(this, "xiaohuadate").equals(" ")) {
			mysp.set(this, "xiaohuadate", "20121112");
		}
		if (mysp.get(this, "xiaohuaid").equals(" ")) {
			mysp.set(this, "xiaohuaid", "1");
		}
		// Both download-ended flags are reset to "0" at every start, so an earlier session cannot
		// leave a later batch download marked as finished.
		mysp.set(this, "DownloadNext10XiaoHuaEndedInd", "0");
		mysp.set(this, "DownloadNext100XiaoHuaEndedInd", "0");


		// When external storage is mounted, the app folder is created there. Otherwise it goes
		// under the app's internal files directory. Either way "AppSavePath" is written before
		// XiaohuaInfor.createSavePath runs, and the joke path is that folder plus "xiaohua/".
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			String storageDir = Environment.getExternalStorageDirectory()
					.toString() + "/";
			MyFile.createDir(storageDir + "EldeVex");
			mysp.set(this, "AppSavePath", storageDir + "EldeVex/");
			XiaohuaInfor.createSavePath(context);
			mysp.set(this, "AppSavePathXiaohua", storageDir
					+ "EldeVex/xiaohua/");
		} else {
			mysp.set(this, "AppSavePath", context.getFilesDir().toString()
					+ "/");
			XiaohuaInfor.createSavePath(context);
			mysp.set(this, "AppSavePathXiaohua", context.getFilesDir()
					.toString() + "/xiaohua/");
		}

		xiaoHuaServ = new XiaoHuaServ();
		xiaohuainforDao = new XiaohuaInforDao();
		
		setContentView(R.layout.xiao_hua1);

		Xiaohua1ALL = (LinearLayout) findViewById(R.id.Xiaohua1ALL);
		Xiaohua1ASV = (ScrollView) findViewById(R.id.Xiaohua1ASV);
		Xiaohua1ATV = (TextView) findViewById(R.id.Xiaohua1ATV);
		Xiaohua1ATVUserT = (TextView) findViewById(R.id.Xiaohua1ATVUserT);
		Xiaohua1ATVUser = (TextView) findViewById(R.id.Xiaohua1ATVUser);
		Xiaohua1ATVTsT = (TextView) findViewById(R.id.Xiaohua1ATVTsT);
		Xiaohua1ATVTs = (TextView) findViewById(R.id.Xiaohua1ATVTs);
		Xiaohua1ATVIndGoodT = (TextView) findViewById(R.id.Xiaohua1ATVIndGoodT);
		Xiaohua1ATVIndGood = (TextView) findViewById(R.id.Xiaohua1ATVIndGood);
		ge = (TextView) findViewById(R.id.ge);
		Xiaohua1ABIndGood = (Button) findViewById(R.id.Xiaohua1ABIndGood);
		Xiaohua1ATVIndBadT = (TextView) findViewById(R.id.Xiaohua1ATVIndBadT);
		Xiaohua1ATVIndBad = (TextView) findViewById(R.id.Xiaohua1ATVIndBad);
		ge1 = (TextView) findViewById(R.id.ge1);
		Xiaohua1ABIndBad = (Button) findViewById(R.id.Xiaohua1ABIndBad);
		adLinearLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
		Xiaohua1ALLTs = (LinearLayout) findViewById(R.id.Xiaohua1ALLTs);
		Xiaohua1ALLIndGood = (LinearLayout) findViewById(R.id.Xiaohua1ALLIndGood);
		Xiaohua1ALLIndBad = (LinearLayout) findViewById(R.id.Xiaohua1ALLIndBad);
		Xiaohua1ALLSay = (LinearLayout) findViewById(R.id.Xiaohua1ALLSay);
		Xiaohua1AETSay = (EditText) findViewById(R.id.Xiaohua1AETSay);
		Xiaohua1ALLSayB = (LinearLayout) findViewById(R.id.Xiaohua1ALLSayB);
		Xiaohua1ABSendMyXiaoHua = (Button) findViewById(R.id.Xiaohua1ABSendMyXiaoHua);
		Xiaohua1ABReply = (Button) findViewById(R.id.Xiaohua1ABReply);
		Xiaohua1ABRefreshXiaoHua = (Button) findViewById(R.id.Xiaohua1ABRefreshXiaoHua);
		Xiaohua1ABSetPassword = (Button) findViewById(R.id.Xiaohua1ABSetPassword);
		Xiaohua1AETNewPassword = (EditText) findViewById(R.id.Xiaohua1AETNewPassword);
		Xiaohua1ABEarliestXiaohua = (Button) findViewById(R.id.Xiaohua1ABEarliestXiaohua);
		Xiaohua1ABLatestXiaohua = (Button) findViewById(R.id.Xiaohua1ABLatestXiaohua);

		// This white background is replaced two steps later by a pale yellow, and onResume, which
		// runs after onCreate, replaces it again with white or gray depending on "ReadMode".
		Xiaohua1ALL.setBackgroundColor(Color.WHITE);
		

		mytv.setBGWhiteTBlack(Xiaohua1ATV, Xiaohua1ATVUserT, Xiaohua1ATVUser,
				Xiaohua1ATVTsT, Xiaohua1ATVTs, Xiaohua1ATVIndGoodT, Xiaohua1ATVIndGood, ge, Xiaohua1ATVIndBadT, Xiaohua1ATVIndBad, ge1);

		// Every visible view gets the touch listener, so a swipe that starts anywhere on the
		// screen pages through jokes. Only the text, the layout and the buttons also get click
		// handling.
		Xiaohua1ALL.setOnTouchListener(this);
		Xiaohua1ASV.setOnTouchListener(this);
		Xiaohua1ATV.setOnTouchListener(this);
		Xiaohua1ABIndGood.setOnTouchListener(this);
		Xiaohua1ABIndBad.setOnTouchListener(this);
		Xiaohua1ATVUserT.setOnTouchListener(this);
		Xiaohua1ATVUser.setOnTouchListener(this);
		Xiaohua1ATVTsT.setOnTouchListener(this);
		Xiaohua1ATVTs.setOnTouchListener(this);
		Xiaohua1ATVIndGoodT.setOnTouchListener(this);
		Xiaohua1ATVIndGood.setOnTouchListener(this);
		ge.setOnTouchListener(this);
		Xiaohua1ATVIndBadT.setOnTouchListener(this);
		Xiaohua1ATVIndBad.setOnTouchListener(this);
		ge1.setOnTouchListener(this);
		adLinearLayout.setOnTouchListener(this);
		Xiaohua1ABSendMyXiaoHua.setOnTouchListener(this);
		Xiaohua1ABReply.setOnTouchListener(this);
		Xiaohua1ABRefreshXiaoHua.setOnTouchListener(this);
		Xiaohua1ABSetPassword.setOnTouchListener(this);
		Xiaohua1ABEarliestXiaohua.setOnTouchListener(this);
		Xiaohua1ABLatestXiaohua.setOnTouchListener(this);
		Xiaohua1ALL.setOnClickListener(this);
		Xiaohua1ATV.setOnClickListener(this);
		Xiaohua1ABIndGood.setOnClickListener(this);
		Xiaohua1ABIndBad.setOnClickListener(this);
		Xiaohua1ABSendMyXiaoHua.setOnClickListener(this);
		Xiaohua1ABReply.setOnClickListener(this);
		Xiaohua1ABRefreshXiaoHua.setOnClickListener(this);
		Xiaohua1ABSetPassword.setOnClickListener(this);
		Xiaohua1ABEarliestXiaohua.setOnClickListener(this);
		Xiaohua1ABLatestXiaohua.setOnClickListener(this);

		Xiaohua1ATV.requestFocus();
		Xiaohua1ALL.setBackgroundColor(Color.rgb(254, 251, 186));

		// An empty result means no current joke could be shown from local data. If
		// tipIfDoNotHaveNet returns true, the activity closes. Otherwise the earliest joke is
		// loaded instead.
		if (xiaoHuaServ.loadCurrentXiaoHua(context, Xiaohua1ATV,
				Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
				Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad)
				.equals("")) {
			if (MyNet.tipIfDoNotHaveNet(context)) {
				finish();
			} else {
				xiaoHuaServ.loadEarliestXiaoHua(context, Xiaohua1ATV,
						Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
						Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad);
			}
		}
		
		Xiaohua1ATV.setBackgroundResource(R.drawable.text_view_border);

	}

	@Override
	public void onClick(View v) {
		// Up vote. It goes ahead only when mustHavePassword returns a non-empty string and a
		// password is stored. The request carries the current date and id from preferences, so it
		// applies to whichever joke was shown last.
		if (v.getId() == R.id.Xiaohua1ABIndGood) {
			if (!xiaoHuaServ.mustHavePassword(context).equals("")) {
				if (mysp.get(context, "password").equals(" ")) {
					mymsg.m(context, getResources().getString(R.string.MustSetPassword));
				} else {
					// The dialog is dismissed inside the runOnUiThread block below, after the
					// request finishes, whatever the server replied.
					progressDialog = ProgressDialog.show(this, "请稍等", "亲，我努力读取中", true);
					new Thread() {
						public void run() {
							final String responseIndGood = MyWeb.http2String(mysp.get(context, "host")
									+ "like_xiaohua_people_add.php?xiaohuadate="
									+ mysp.get(context, "xiaohuadate") + "&xiaohuaid="
									+ mysp.get(context, "xiaohuaid") + "&user="
									+ URLEncoder.encode(mysp.get(context, "phonenumber")) + "&password="
									+ URLEncoder.encode(mysp.get(context, "password")));
							runOnUiThread(new Runnable() {
								public void run() {
									progressDialog.cancel();
									// A null reply only dismisses the dialog. An empty reply
									// reports failure. An "ind" tag of "1" counts the vote, and
									// "0" reports a server-side problem.
									if (responseIndGood != null) {
										if (responseIndGood.equals("")) {
											mymsg.m(context, getResources().getString(R.string.NotSuccessAgreeXiaoHua));
										} else if (mystring.getInTag(responseIndGood, "ind").equals(
												"1")) {
											// On success the shown count goes up by one and the
											// local xiaohuainfor row for this date and id gets
											// status2xiaohua = "1". Both vote buttons then stop
											// taking clicks, so the joke cannot be voted on again
											// while it is shown.
											MyMath.tvAdd1(context, Xiaohua1ATVIndGood); // 顶+1

											MyTable.u(context, "xiaohuainfor",
													"xiaohuadate=? and xiaohuaid=?",
													new String[] {
															mysp.get(context, "xiaohuadate"),
															mysp.get(context, "xiaohuaid") },
													"status2xiaohua", "1");
											B.setTGray(Xiaohua1ABIndBad,
													Xiaohua1ABIndGood);

											Xiaohua1ABIndGood.setClickable(false);
											Xiaohua1ABIndBad.setClickable(false);

										} else if (mystring.getInTag(responseIndGood, "ind").equals(
												"0")) {
											mymsg.m(context, getResources().getString(R.string.XiaoHuaSourceHaveSomeProblem));
										}
									}
								}
							});
						}
					}.start();
				}
			}
		} else if (v.getId() == R.id.Xiaohua1ABIndBad) {
			// Down vote, same flow as the up vote against a different endpoint, except that the
			// stored password is not checked here before the request.
			if (!xiaoHuaServ.mustHavePassword(context).equals("")) {
				progressDialog = ProgressDialog.show(this, "请稍等", "亲，我努力读取中", true);
				new Thread() {
					public void run() {
						final String responseIndBad = MyWeb.http2String(mysp.get(context, "host")
								+ "hate_xiaohua_people_add1.php?xiaohuadate="
								+ mysp.get(context, "xiaohuadate") + "&xiaohuaid="
								+ mysp.get(context, "xiaohuaid") + "&user="
								+ URLEncoder.encode(mysp.get(context, "phonenumber")) + "&password="
								+ URLEncoder.encode(mysp.get(context, "password")));
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog.cancel();
								if (responseIndBad != null) {
									if (responseIndBad.equals("")) {
										mymsg.m(context, getResources().getString(R.string.NotSuccessDisagreeXiaoHua));
									} else if (mystring.getInTag(responseIndBad, "ind").equals("1")) {
										// Success marks the same status2xiaohua flag as an up
										// vote, so one column records that the joke was voted on
										// either way. Both buttons are then disabled.
										MyMath.tvAdd1(context, Xiaohua1ATVIndBad); // 踩+1

										MyTable.u(context, "xiaohuainfor",
												"xiaohuadate=? and xiaohuaid=?",
												new String[] {
														mysp.get(context, "xiaohuadate"),
														mysp.get(context, "xiaohuaid") },
												"status2xiaohua", "1");

										Xiaohua1ABIndGood.setClickable(false);
										Xiaohua1ABIndBad.setClickable(false);
									} else if (mystring.getInTag(responseIndBad, "ind").equals("0")) {
										mymsg.m(context, getResources().getString(R.string.XiaoHuaSourceHaveSomeProblem));
									}
								}
							}
						});
					}
				}.start();
			}
		} else if (v.getId() == R.id.Xiaohua1ABSendMyXiaoHua) {

			// Posting is only allowed when mustHavePassword returns a non-empty string.
			if (!xiaoHuaServ.mustHavePassword(context).equals("")) {
				SendMyXiaoHua();
			}

		} else if (v.getId() == R.id.Xiaohua1ABRefreshXiaoHua) {

			xiaoHuaServ.refreshXiaoHua(context, Xiaohua1ATV,
					Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
					Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad);

		} else if (v.getId() == R.id.Xiaohua1ABSetPassword) {

			// Both branches store the field's value in the same way. The only difference is which
			// message is shown, depending on whether a password was set before. The field is
			// cleared afterwards.
			if (mysp.get(context, "password").equals(" ")) {
				mysp.set(context, "password",
						mystring.et2v(Xiaohua1AETNewPassword));
				mymsg.m(context, "设定密码成功");
			} else {
				mysp.set(context, "password",
						mystring.et2v(Xiaohua1AETNewPassword));
				mymsg.m(context, "修改密码成功");
			}
			Xiaohua1AETNewPassword.setText("");

		} else if (v.getId() == R.id.Xiaohua1ABEarliestXiaohua) {

			// An empty result from either jump means no joke was found at that end, and a fixed
			// tip is shown instead.
			if (xiaoHuaServ.loadEarliestXiaoHua(context, Xiaohua1ATV,
					Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
					Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad)
					.equals("")) {
				mymsg.m(context, "在早八点到晚十点间上线将会获得海量笑话和美图。");
			}

		} else if (v.getId() == R.id.Xiaohua1ABLatestXiaohua) {

			if (xiaoHuaServ.loadLatestXiaoHua(context, Xiaohua1ATV,
					Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
					Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad)
					.equals("")) {
				mymsg.m(context, "在早八点到晚十点间上线将会获得海量笑话和美图。");
			}

		}
	}

	/**
	 * Checks the length of the typed joke, cuts it into six fixed 100-character slots and sends
	 * all six as URL parameters in a single request to send_xiaohua.php. Slots past the text's
	 * length stay empty strings but are still sent.
	 */
	private void SendMyXiaoHua() {
		String xiaohuaContent1 = "";
		String xiaohuaContent2 = "";
		String xiaohuaContent3 = "";
		String xiaohuaContent4 = "";
		String xiaohuaContent5 = "";
		String xiaohuaContent6 = "";

		String xiaohuaContent = mystring.et2v(Xiaohua1AETSay);
		int xiaohualenth = xiaohuaContent.length();

		// Blank input is detected by comparing with a single space, the same sentinel used for
		// unset preferences, and texts longer than 600 characters are refused before any request.
		if (xiaohuaContent.equals(" ")) {
			mymsg.m(context, "写点儿什么再点发送吧！");
		} else if (xiaohualenth > 600) {
			mymsg.m(context, "最多能发600字！压缩点儿吧,现在有"
					+ mystring.zkh(xiaohualenth) + "字");
		} else {

			// split the text into up to six parts of 100 characters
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

			// Each part is URL-encoded separately because the whole request goes out as a GET
			// query string.
			final String url = mysp.get(context, "host")
					+ "send_xiaohua.php?"
					+ "user="
					+ URLEncoder.encode(mysp.get(context, "phonenumber"))
					+ "&content1="
					+ URLEncoder.encode(xiaohuaContent1)
					+ "&content2="
					+ URLEncoder.encode(xiaohuaContent2)
					+ "&content3="
					+ URLEncoder.encode(xiaohuaContent3)
					+ "&content4="
					+ URLEncoder.encode(xiaohuaContent4)
					+ "&content5="
					+ URLEncoder.encode(xiaohuaContent5)
					+ "&content6="
					+ URLEncoder.encode(xiaohuaContent6)
					+ "&password=" + URLEncoder.encode(mysp.get(context, "password"));
			progressDialog = ProgressDialog.show(this, "请稍等", "亲，我努力读取中", true);
			new Thread() {
				public void run() {
					final String responseSendMsg = MyWeb.http2String(url);
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.cancel();
							// no reply counts as not sent, and the joke stays in the box
							if (responseSendMsg.equals("") || mystring.getInTag(responseSendMsg, "ind")
									.equals("0")) {
								mymsg.m(context, "笑话没发成，一代笑话大师受到了第一次挫折。（可能服务器关了，洗洗睡吧）");
							} else {
								mymsg.m(context, "发送成功了，一代笑话大师迈出了一步。");
								// The input box is cleared only after a confirmed send.
								Xiaohua1AETSay.setText("");
							}
						}
					});
				}
			}.start();
		}
	}

	/**
	 * Works out a gesture from the points where the finger went down and came up. 'r' shows the
	 * previous joke, 'l' shows the next one, and 'c' (a tap) also shows the next one unless the
	 * touched view is a Button. Each case first scrolls back to the top.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The start point is kept in the xStart and yStart fields between events, because DOWN and
		// UP arrive in separate calls.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			xStart = event.getX();
			yStart = event.getY();

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			char position = TouchPosition.getPosition(xStart, yStart,
					event.getX(), event.getY());

			if (position == 'r') {
				Xiaohua1ASV.scrollTo(0, 0);
				if (xiaoHuaServ.loadLastXiaoHua(context, Xiaohua1ATV,
						Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
						Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad)
						.equals("")) {
					// If tipIfDoNotHaveNet returns true, nothing more is done here. Otherwise the
					// user is told there is no previous joke.
					if (MyNet.tipIfDoNotHaveNet(context)) {
						// 已显示，代码段已写入函数
					} else {
						mymsg.m(context, getResources().getString(R.string.NotHaveLastXiaoHua));
						mymsg.m(context, "在早八点到晚十点间上线将会获得海量笑话和美图。");
					}
				}
			} else if (position == 'l') {
				Xiaohua1ASV.scrollTo(0, 0);
				if (xiaoHuaServ.loadNextXiaoHua(context, Xiaohua1ATV,
						Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
						Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad)
						.equals("")) {
					if (MyNet.tipIfDoNotHaveNet(context)) {
						// 已显示，代码段已写入函数
					} else {
						// The dialog has to be showing before downloadNext10XiaoHua is called,
						// because the Handler cancels it when the download ends. It can be
						// cancelled so the user is not blocked if the download hangs.
						progressDialog = ProgressDialog.show(Xiaohua1A.this,
								"请稍等", "亲，我努力读取中", true);
						progressDialog.setCancelable(true);

						downloadNext10XiaoHua();
					}
				}
			} else if (position == 'c') {
				Xiaohua1ASV.scrollTo(0, 0);

				// The exact class name is compared, so only plain Buttons are skipped. A tap on a
				// vote or menu button then runs its click action without also moving to the next
				// joke.
				if (v.getClass().toString()
						.equals("class android.widget.Button")) {

				} else {

					if (xiaoHuaServ.loadNextXiaoHua(context, Xiaohua1ATV,
							Xiaohua1ATVIndGood, Xiaohua1ATVIndBad,
							Xiaohua1ATVTs, Xiaohua1ATVUser, Xiaohua1ABIndGood,
							Xiaohua1ABIndBad).equals("")) {
						if (MyNet.tipIfDoNotHaveNet(context)) {
							// 已显示，代码段已写入函数
						} else {
							progressDialog = ProgressDialog.show(
									Xiaohua1A.this, "请稍等", "亲，我努力读取中", true);
							progressDialog.setCancelable(true);
							downloadNext10XiaoHua();
						}
					}
				}

			}

		}

		// Returning false lets the event carry on to the click listeners, which is why button taps
		// still reach onClick.
		return false;
	}

	/**
	 * Written on ACTION_DOWN and read on ACTION_UP. All views share them, because one listener
	 * serves the whole screen.
	 */
	float xStart;
	float yStart;

	/**
	 * Runs the batch download off the UI thread and passes the raw response string to
	 * downloadNext10XiaoHuaHandler in Message.obj. Saving and display happen in the handler, not
	 * on this thread.
	 */
	private void downloadNext10XiaoHua() {
		Thread t = new Thread() {
			String xiaoHuaString;

			public void run() {

				xiaoHuaString = xiaoHuaServ.downloadNext10XiaoHua(context);

				Message m = downloadNext10XiaoHuaHandler.obtainMessage();
				m.obj = xiaoHuaString;
				downloadNext10XiaoHuaHandler.sendMessage(m);
			}
		};
		t.start();

	}

	/**
	 * Created as a field while the activity is being built, so the Handler is bound to the main
	 * thread's Looper and handleMessage can touch the views. It saves the downloaded batch,
	 * dismisses the dialog, then tries loadNextXiaoHua again. If nothing is still available, a
	 * fixed tip is shown.
	 */
	final Handler downloadNext10XiaoHuaHandler = new Handler() {
		public void handleMessage(Message msg) {

			xiaoHuaServ.saveNext10XiaoHua(context, (String) msg.obj);

			progressDialog.cancel();

			if (xiaoHuaServ.loadNextXiaoHua(context, Xiaohua1ATV,
					Xiaohua1ATVIndGood, Xiaohua1ATVIndBad, Xiaohua1ATVTs,
					Xiaohua1ATVUser, Xiaohua1ABIndGood, Xiaohua1ABIndBad)
					.equals("")) {
				mymsg.m(context, "在早八点到晚十点间上线将会获得海量笑话和美图。");
			}

		}
	};

	@Override
	protected void onResume() {
		// Applied on every resume, so a "ReadMode" change made while the activity was in the
		// background shows up on return. Any value other than "Day" gives the gray background.
		if (mysp.getEquals(context, "ReadMode", "Day")) {
			Xiaohua1ATV.setBackgroundColor(Color.WHITE);
			Xiaohua1ALL.setBackgroundColor(Color.WHITE);
		} else {
			Xiaohua1ATV.setBackgroundColor(Color.GRAY);
			Xiaohua1ALL.setBackgroundColor(Color.GRAY);
		}
		super.onResume();
	}
}
