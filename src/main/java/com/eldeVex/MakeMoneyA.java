/*
 * Shows a screen of the user's weekly points and ranking, and lets the user get an ID, refresh
 * weekly figures and submit points. onCreate binds and styles the views, then, if the network
 * check passes, starts background threads that call MakeMoneyServ. Each thread sends its reply
 * string in a Message to a Handler, which updates the views on the main thread. The weekly, tip
 * and submit requests all read the user ID stored in mysp under "userID", where "0" means no ID
 * yet. A points submission goes through a Tv2Et1B2A screen opened from onClick, and onResume picks
 * up its result from mysp by the "MakeMoneyAUseMyJifen" tag.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilor.Tv2Et1B2A;
import com.galvilor.mya;
import com.velretor.R;
import com.service.MakeMoneyServ;
import com.util.MyNet;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

/**
 * The activity listens for both touch and click on most of its views; onTouch returns false, so a
 * touch is not consumed and onClick still fires.
 */
public class MakeMoneyA extends mya implements OnTouchListener,OnClickListener
{
	/**
	 * Holds the activity itself so the anonymous Thread and Handler subclasses below can pass it
	 * to mysp, mymsg and MakeMoneyServ.
	 */
	Context context=this;
	
	TextView makeMoneyATVSystemTipT;
	TextView makeMoneyATVBenZhouBeginDateT;
	TextView makeMoneyATVBenZhouBeginDate;
	TextView makeMoneyATVBenZhouEndDate;
	TextView makeMoneyATVMyJifenT;
	TextView makeMoneyATVMyJifen;
	TextView makeMoneyATVBenZhouPaimingT;
	TextView makeMoneyATVBenZhouPaiming;
	TextView makeMoneyATVBenZhouJifenT;
	TextView makeMoneyATVBenZhouJifen;
	TextView makeMoneyATVMyIDT;
	TextView makeMoneyATVMyID;
	TextView makeMoneyATVWriteSomeInforB;
	
	TextView makeMoneyATVGetPaimingsB;
	TextView makeMoneyATVGetMyJifenB;
	TextView makeMoneyATVUseMyJifenB;
	TextView makeMoneyATVGetBenZhouPaimingB;
	TextView makeMoneyATVGetBenZhouJifenB;
	TextView makeMoneyATVRuleT;
	TextView makeMoneyATVEarnMyJifenB;
	TextView makeMoneyATVBenZhouEndDateT;
	
	
	TextView makeMoneyATVGetMyIDB;
	
	LinearLayout mainLayout;
	ScrollView scrollView;
	final Handler mHandler=new Handler();
	
	final Handler mHandler2 = new Handler();
	String fenOwned;
	
	
	/**
	 * Gates the use-points button in onClick: the input screen opens only while this is true,
	 * otherwise a message asks the user to refresh their points first.
	 */
	Boolean indJifenCanUse=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_money);
		// "0" is what the checks below read as "no ID yet"
		if (mysp.get(this, "userID").equals(" ")) mysp.set(this, "userID", "0");
		mainLayout=(LinearLayout)findViewById(R.id.MakeMoneyALL);
		scrollView=(ScrollView)findViewById(R.id.MakeMoneyASV);
		
		makeMoneyATVSystemTipT=(TextView)findViewById(R.id.MakeMoneyATVSystemTipT);
		
		
		makeMoneyATVBenZhouBeginDateT=(TextView)findViewById(R.id.MakeMoneyATVBenZhouBeginDateT);
		makeMoneyATVBenZhouBeginDate=(TextView)findViewById(R.id.MakeMoneyATVBenZhouBeginDate);
		makeMoneyATVBenZhouEndDate=(TextView)findViewById(R.id.MakeMoneyATVBenZhouEndDate);
		
		
		makeMoneyATVMyIDT=(TextView)findViewById(R.id.MakeMoneyATVMyIDT);
		makeMoneyATVMyID=(TextView)findViewById(R.id.MakeMoneyATVMyID);
		makeMoneyATVMyJifenT=(TextView)findViewById(R.id.MakeMoneyATVMyJifenT);
		makeMoneyATVMyJifen=(TextView)findViewById(R.id.MakeMoneyATVMyJifen);
		makeMoneyATVBenZhouPaimingT=(TextView)findViewById(R.id.MakeMoneyATVBenZhouPaimingT);
		makeMoneyATVBenZhouPaiming=(TextView)findViewById(R.id.MakeMoneyATVBenZhouPaiming);
		makeMoneyATVBenZhouJifenT=(TextView)findViewById(R.id.MakeMoneyATVBenZhouJifenT);
		makeMoneyATVBenZhouJifen=(TextView)findViewById(R.id.MakeMoneyATVBenZhouJifen);
		
		
		makeMoneyATVEarnMyJifenB=(TextView)findViewById(R.id.MakeMoneyATVEarnMyJifenB);
		makeMoneyATVUseMyJifenB=(TextView)findViewById(R.id.MakeMoneyATVUseMyJifenB);
		makeMoneyATVGetMyJifenB=(TextView)findViewById(R.id.MakeMoneyATVGetMyJifenB);
		makeMoneyATVGetPaimingsB=(TextView)findViewById(R.id.MakeMoneyATVGetPaimingsB);
		makeMoneyATVGetBenZhouJifenB=(TextView)findViewById(R.id.MakeMoneyATVGetBenZhouJifenB);
		
		makeMoneyATVGetMyIDB=(TextView)findViewById(R.id.MakeMoneyATVGetMyIDB);
		
		
		makeMoneyATVRuleT=(TextView)findViewById(R.id.MakeMoneyATVRuleT);
		
		makeMoneyATVWriteSomeInforB=(TextView)findViewById(R.id.MakeMoneyATVWriteSomeInforB);
		makeMoneyATVBenZhouEndDateT=(TextView)findViewById(R.id.MakeMoneyATVBenZhouEndDateT);
		makeMoneyATVGetBenZhouPaimingB=(TextView)findViewById(R.id.MakeMoneyATVGetBenZhouPaimingB);
		
		// Touch listeners are attached to the layout, the scroll view and every label; since
		// onTouch returns false, this only observes events.
		mainLayout.setOnTouchListener(this);
		scrollView.setOnTouchListener(this);
		
		makeMoneyATVSystemTipT.setOnTouchListener(this);
		
		
		makeMoneyATVBenZhouBeginDateT.setOnTouchListener(this);
		makeMoneyATVBenZhouBeginDate.setOnTouchListener(this);
		makeMoneyATVBenZhouEndDate.setOnTouchListener(this);
		
		
		makeMoneyATVMyIDT.setOnTouchListener(this);
		makeMoneyATVMyID.setOnTouchListener(this);
		makeMoneyATVMyJifenT.setOnTouchListener(this);
		makeMoneyATVMyJifen.setOnTouchListener(this);
		makeMoneyATVBenZhouPaimingT.setOnTouchListener(this);
		makeMoneyATVBenZhouPaiming.setOnTouchListener(this);
		makeMoneyATVBenZhouJifenT.setOnTouchListener(this);
		makeMoneyATVBenZhouJifen.setOnTouchListener(this);
	
		
		makeMoneyATVEarnMyJifenB.setOnTouchListener(this);
		makeMoneyATVUseMyJifenB.setOnTouchListener(this);
		makeMoneyATVGetMyJifenB.setOnTouchListener(this);
		makeMoneyATVGetPaimingsB.setOnTouchListener(this);
		makeMoneyATVGetBenZhouJifenB.setOnTouchListener(this);
		
		makeMoneyATVGetMyIDB.setOnTouchListener(this);
		
		
		makeMoneyATVRuleT.setOnTouchListener(this);
		
		makeMoneyATVWriteSomeInforB.setOnTouchListener(this);
		makeMoneyATVBenZhouEndDateT.setOnTouchListener(this);
		makeMoneyATVGetBenZhouPaimingB.setOnTouchListener(this);
		
		// Every label gets the click listener, but onClick acts only on the button ids in its
		// switch; clicks on the other views match no case and do nothing.
		makeMoneyATVSystemTipT.setOnClickListener(this);
		
		
		makeMoneyATVBenZhouBeginDateT.setOnClickListener(this);
		makeMoneyATVBenZhouBeginDate.setOnClickListener(this);
		makeMoneyATVBenZhouEndDate.setOnClickListener(this);
	
		makeMoneyATVMyIDT.setOnClickListener(this);
		makeMoneyATVMyID.setOnClickListener(this);
		makeMoneyATVMyJifenT.setOnClickListener(this);
		makeMoneyATVMyJifen.setOnClickListener(this);
		makeMoneyATVBenZhouPaimingT.setOnClickListener(this);
		makeMoneyATVBenZhouPaiming.setOnClickListener(this);
		makeMoneyATVBenZhouJifenT.setOnClickListener(this);
		makeMoneyATVBenZhouJifen.setOnClickListener(this);
	
		makeMoneyATVEarnMyJifenB.setOnClickListener(this);
		makeMoneyATVUseMyJifenB.setOnClickListener(this);
		makeMoneyATVGetMyJifenB.setOnClickListener(this);
		makeMoneyATVGetPaimingsB.setOnClickListener(this);
		makeMoneyATVGetBenZhouJifenB.setOnClickListener(this);
		
		makeMoneyATVGetMyIDB.setOnClickListener(this);
		
		makeMoneyATVRuleT.setOnClickListener(this);
		
		makeMoneyATVWriteSomeInforB.setOnClickListener(this);
		makeMoneyATVBenZhouEndDateT.setOnClickListener(this);
		makeMoneyATVGetBenZhouPaimingB.setOnClickListener(this);
		
		// The text size is the stored QuickStartKuangFontSize plus 30, so a stored "12" gives 42;
		// getTipHandler applies the same sum to the tip view later.
		mytv.setTextSize(mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize"))+30, makeMoneyATVMyJifenT,makeMoneyATVMyJifen,makeMoneyATVBenZhouPaimingT,makeMoneyATVBenZhouPaiming
				,makeMoneyATVGetMyJifenB,makeMoneyATVUseMyJifenB,makeMoneyATVGetPaimingsB,makeMoneyATVMyIDT,makeMoneyATVMyID,makeMoneyATVGetMyIDB,
				makeMoneyATVBenZhouJifenT,makeMoneyATVBenZhouJifen,
				makeMoneyATVWriteSomeInforB,makeMoneyATVBenZhouBeginDateT,makeMoneyATVBenZhouBeginDate,makeMoneyATVBenZhouEndDateT,makeMoneyATVBenZhouEndDate,
				makeMoneyATVEarnMyJifenB,makeMoneyATVGetBenZhouJifenB,makeMoneyATVGetBenZhouPaimingB);
		mytv.setTextWhite(makeMoneyATVMyJifenT,makeMoneyATVMyJifen,makeMoneyATVBenZhouPaimingT,makeMoneyATVBenZhouPaiming
				,makeMoneyATVGetMyJifenB,makeMoneyATVUseMyJifenB,makeMoneyATVGetPaimingsB,makeMoneyATVMyIDT,makeMoneyATVMyID,makeMoneyATVGetMyIDB,
				makeMoneyATVBenZhouJifenT,makeMoneyATVBenZhouJifen,
				makeMoneyATVWriteSomeInforB,makeMoneyATVBenZhouBeginDateT,makeMoneyATVBenZhouBeginDate,makeMoneyATVBenZhouEndDateT,makeMoneyATVBenZhouEndDate,
				makeMoneyATVEarnMyJifenB,makeMoneyATVGetBenZhouJifenB,makeMoneyATVGetBenZhouPaimingB);
		
		// Green backgrounds mark the clickable buttons, red ones the value labels and their
		// titles.
		mytv.setBackgroundGreen(makeMoneyATVGetMyJifenB,makeMoneyATVUseMyJifenB,makeMoneyATVGetPaimingsB,makeMoneyATVGetMyIDB,makeMoneyATVWriteSomeInforB
				,makeMoneyATVEarnMyJifenB,makeMoneyATVGetBenZhouJifenB,makeMoneyATVGetBenZhouPaimingB);
		mytv.setBackgroundRed(makeMoneyATVMyJifenT,makeMoneyATVMyJifen,makeMoneyATVBenZhouPaimingT,makeMoneyATVBenZhouPaiming
				,makeMoneyATVMyIDT,makeMoneyATVMyID,
				makeMoneyATVBenZhouJifenT,makeMoneyATVBenZhouJifen,
				makeMoneyATVBenZhouBeginDateT,makeMoneyATVBenZhouBeginDate,makeMoneyATVBenZhouEndDateT,makeMoneyATVBenZhouEndDate);
		// finish() does not end onCreate, so the user ID check below still runs even when the
		// screen is closing for lack of network.
		if(MyNet.tipIfDoNotHaveNet(context))
		{
			this.finish();
		}
		else
		{
			// The weekly request starts before any new ID is fetched, so on a first run it is sent
			// with the "0" placeholder ID.
			getUserBenZhouInfor();
			getTip();
		}
		// With no ID stored a new one is requested; otherwise the stored ID is shown straight
		// away.
		if (mysp.get(this, "userID").equals("0"))
		{
			getUserID();
		}
		else 
		{
			mytv.setText(mysp.get(context, "userID"), makeMoneyATVMyID);
		}
	}
	/**
	 * Fetches the week's start date, end date, points and rank in one request. An empty reply
	 * becomes "0", which the handler ignores; any other reply is cut down to the text inside its
	 * "tag" element.
	 */
	public void getUserBenZhouInfor() 
	{
		Thread thread = new Thread() 
		{
			@Override
			public void run() 
			{
				String aMsg=  MakeMoneyServ.getGetUserBenZhouInfor(context,mysp.get(context, "userID"));  
				if(aMsg.equals(""))
				{
					aMsg="0";
				}
				else
				{
					aMsg=mystring.getInTag(aMsg, "tag");
				}
				// The views are not touched from this worker thread; the string is handed through
				// the Handler so the update runs on the main thread.
				Message msg = GetUserBenZhouInforHandler.obtainMessage();
				msg.obj = aMsg;
				GetUserBenZhouInforHandler.sendMessage(msg);
			}
		};
		thread.start();
	}
	/**
	 * The Handler is created in a field initializer while the activity is being built on the main
	 * thread, so handleMessage runs there too.
	 */
	final Handler GetUserBenZhouInforHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			String aMsg = (String) msg.obj;
			// "0" means the request failed and nothing changes. A reply whose tag content is
			// itself "0" is treated the same way.
			if(aMsg.equals("0"))
			{
			}
			else//本周开始时间、本周结束时间、本周积分和本周排名已经赋值
			{
				// The payload carries four sub-tags: c1 is the start date, c2 the end date, c3 the
				// weekly points and c4 the weekly rank.
				makeMoneyATVBenZhouBeginDate.setText(mystring.getInTag(aMsg, "c1"));
				makeMoneyATVBenZhouEndDate.setText(mystring.getInTag(aMsg, "c2"));
				makeMoneyATVBenZhouJifen.setText(mystring.getInTag(aMsg, "c3"));
				makeMoneyATVBenZhouPaiming.setText(mystring.getInTag(aMsg, "c4"));
				mymsg.m(context, "本周开始时间、本周结束时间、本周积分和本周排名获取成功。");
			}
		}
	};
	
	/**
	 * Fetches only this week's points and writes the result straight into its view; an empty
	 * reply is told as no response.
	 */
	public void getBenZhouJifen() 
	{
		Thread thread = new Thread() 
		{
			@Override
			public void run() 
			{
				// On an empty reply the string stays empty, which the handler reads as no
				// response.
				String aMsg=  MakeMoneyServ.getBenZhouJifen(context,mysp.get(context, "userID"));  
				if(aMsg.equals(""))
				{
					aMsg="";
				}
				else
				{
					aMsg=mystring.getInDefaultTag(aMsg);
				}
				Message msg = GetBenZhouJifenHandler.obtainMessage();
				msg.obj = aMsg;
				GetBenZhouJifenHandler.sendMessage(msg);
			}
		};
		thread.start();
	}
	final Handler GetBenZhouJifenHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			String aBenZhouJifen = (String) msg.obj;
			// an empty reply is no result: the view keeps what it showed
			if (aBenZhouJifen.equals("")) {
				mymsg.tipIfNotResponse(context);
				return;
			}
			makeMoneyATVBenZhouJifen.setText(aBenZhouJifen);
			mymsg.m(context, "本周积分获取成功。");
		}
	};
	
	/**
	 * Fetches only this week's rank, in the same way getBenZhouJifen fetches the weekly points. An
	 * empty reply triggers the no-response tip and leaves the view as it was.
	 */
	public void getBenZhouPaiming() 
	{
		Thread thread = new Thread() 
		{
			@Override
			public void run() 
			{
				String aMsg=  MakeMoneyServ.getBenZhouPaiming(context,mysp.get(context, "userID"));  
				if(aMsg.equals(""))
				{
					aMsg="";
				}
				else
				{
					aMsg=mystring.getInDefaultTag(aMsg);
				}
				Message msg = GetBenZhouPaimingHandler.obtainMessage();
				msg.obj = aMsg;
				GetBenZhouPaimingHandler.sendMessage(msg);
			}
		};
		thread.start();
	}
	final Handler GetBenZhouPaimingHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			String aBenZhouPaiming = (String) msg.obj;
			if (aBenZhouPaiming.equals("")) {
				mymsg.tipIfNotResponse(context);
				return;
			}
			makeMoneyATVBenZhouPaiming.setText(aBenZhouPaiming);
			mymsg.m(context, "本周排名获取成功。");
		}
	};
	/**
	 * Asks the server for a new user ID. An empty reply is turned into "0", so the handler treats
	 * a failure and a server answer of "0" alike.
	 */
	public void getUserID() 
	{
		Thread thread = new Thread() 
		{
			@Override
			public void run() 
			{
				String aMsg=  MakeMoneyServ.getMakeMoneyNewUserID(context);  
				if(aMsg.equals(""))
				{
					aMsg="0";
				}
				else
				{
					aMsg=mystring.getInDefaultTag(aMsg);
				}
				Message msg = getUserIDHandler.obtainMessage();
				msg.obj = aMsg;
				getUserIDHandler.sendMessage(msg);
			}
		};
		thread.start();
	}
	final Handler getUserIDHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			String aUserID = (String) msg.obj;
			// On failure the message asks the user to retry between 8 in the morning and 10 at
			// night, and the stored "0" is left as it is.
			if(aUserID.equals("0"))mymsg.ml(context, "亲，未能取得ID，早8点到晚10点再试试");
			else 
			{
				// The ID is saved before it is shown. The view reads it back from mysp, so later
				// requests and the screen use the same value.
				mysp.set(context, "userID", aUserID);
				mytv.setText(mysp.get(context, "userID"), makeMoneyATVMyID);
				mymsg.ml(context, "ID获取成功,ID为"+mystring.zkh(aUserID));
			}
		}
	};
	/**
	 * Returning false keeps each touch from being consumed, so the click listener set on the same
	 * view still fires.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		return false;
	}
	@Override
	public void onClick(View v) 
	{
		int id=v.getId();
		switch(id)
			{
			// Proceeds only with a network and with indJifenCanUse set.
			case R.id.MakeMoneyATVUseMyJifenB:
			{
				if(!MyNet.tipIfDoNotHaveNet(context))
				{
					if(this.indJifenCanUse)
					{
						// The extras are passed as name and value pairs: labels, the current
						// points text, "1" as the default entry and the canshu tag
						// "MakeMoneyAUseMyJifen". onResume checks that tag when this screen comes
						// back to the front.
						open(this, Tv2Et1B2A.class, 
								"windowfrom","MakeMoneyA",
								"tv1","当前积分",
								"tv2",mytv.getText(makeMoneyATVMyJifen),
								"et1","1",
								"b1","确定提交",
								"b2","取消",
								"canshu","MakeMoneyAUseMyJifen");
						
					}
					else 
					{
						mymsg.ml(context, "当前积分状态不可用，请点击刷新我的积分按钮，在成功获得积分后，才可提交。");
					}
				}
				
			    
				break;
			}
			case R.id.MakeMoneyATVEarnMyJifenB:
			{
				mymsg.ml(context, "安装并打开即可获得积分，不需注册，登录或使用多少分钟之类的东西。");
				break;
			}
			// With a network this case only shows a "fetching" message; it starts no request and
			// does not change indJifenCanUse.
			case R.id.MakeMoneyATVGetMyJifenB:
			{
				if(!MyNet.tipIfDoNotHaveNet(context))
				{
					mymsg.m(context, "正在获取我的积分。");
				}
				break;
			}
			case R.id.MakeMoneyATVGetPaimingsB:
			{
				if(!MyNet.tipIfDoNotHaveNet(context))
				{
					open(this, MakeMoneyPaimingsA.class);
				}
				break;
			}
			case R.id.MakeMoneyATVGetBenZhouPaimingB:
			{
				if(!MyNet.tipIfDoNotHaveNet(context))
				{
					mymsg.m(context, "正在获取本周排名。");
					this.getBenZhouPaiming();
				}
				break;
			}
			case R.id.MakeMoneyATVGetBenZhouJifenB:
			{
				if(!MyNet.tipIfDoNotHaveNet(context))
				{
					mymsg.m(context, "正在获取本周积分。");
					this.getBenZhouJifen();
				}
				break;
			}
			// With no stored ID, a new one is requested if there is a network. With a stored ID,
			// the view is refreshed only if it still shows "0"; otherwise the user is told the ID
			// is fine.
			case R.id.MakeMoneyATVGetMyIDB:
			{
				if(mysp.get(this, "userID").equals("0"))
				{
					if(!MyNet.tipIfDoNotHaveNet(context))
					{
						mymsg.m(context, "正在获取新的用户ID。");
						this.getUserID();
					}
				}
				else 
				{
					if(mytv.getText(makeMoneyATVMyID).equals("0"))
					{
						mytv.setText(mysp.get(this, "userID"), makeMoneyATVMyID);
					}
					else 
					{
						mymsg.ml(context, "亲，您的用户ID很好，不需要重新获得。");
					}
				}
				break;
			}
			case R.id.MakeMoneyATVWriteSomeInforB:
			{
				open(this, MakeMoneyInformation2PayA.class);
				break;
			}
		}
	}
	/**
	 * Fetches a system tip for this user. The empty-reply branch keeps the string empty, which the
	 * handler takes as no tip.
	 */
	public void getTip() 
	{
		Thread thread = new Thread() 
		{
			@Override
			public void run() 
			{
				String aMsg=  MakeMoneyServ.getTip(context,mysp.get(context, "userID"));  
				if(aMsg.equals(""))
				{
					aMsg="";
				}
				else
				{
					aMsg=mystring.getInDefaultTag(aMsg);
				}
				Message msg = getTipHandler.obtainMessage();
				msg.obj = aMsg;
				getTipHandler.sendMessage(msg);
			}
		};
		thread.start();
	}
	final Handler getTipHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			String aTip = (String) msg.obj;
			// With no tip the view is removed from the layout with GONE, not just left blank.
			// Styling is applied only when there is text to show.
			if(aTip.equals("")) makeMoneyATVSystemTipT.setVisibility(View.GONE);
			else     
			{
				mytv.setTextSize((mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize"))+30), makeMoneyATVSystemTipT);
				mytv.setTextWhite(makeMoneyATVSystemTipT);
				makeMoneyATVSystemTipT.setText(aTip);
			}
		}
	};
	/**
	 * Runs on every resume, including the first one right after onCreate. Submission work happens
	 * only when mysp shows that the points screen opened with "MakeMoneyAUseMyJifen" set its tag.
	 */
	@Override
	protected void onResume() 
	{
		if(! MyNet.tipIfDoNotHaveNet(context))
		{
			if(mysp.getCanshuEquals(this, "MakeMoneyAUseMyJifen"))
			{
				// Only an "ind" of "1" leads to a submission; any other value skips it, but the
				// tag is still cleared below.
				if(mysp.get(this, "ind").equals("1"))
				{
					// The amount entered on the input screen is read from mysp under "et1" and
					// sent with the stored user ID; this call runs on the calling thread, not in a
					// worker.
					String err=MakeMoneyServ.useMyJifen(context, mysp.get(context, "et1"), mysp.get(context,"userID"));
					if(mystring.isNullString(err))
					{
						mymsg.ml(context, "积分提交失败，请每天早8点到晚10点再试，或稍后重试。");
					}
					else 
					{
						// On success, the spent amount is passed to textAdd on the weekly-points
						// view and to textMinus on the my-points view, so both are updated locally
						// without a new request.
						String fenSpended=mysp.get(context, "et1");
						mytv.textAdd(fenSpended, makeMoneyATVBenZhouJifen);
						mytv.textMinus(fenSpended, makeMoneyATVMyJifen);
						mymsg.ml(context, "积分提交成功。");
					}
				}
				// Clearing the tag means the next resume does not see it again and does not submit
				// the same amount a second time.
				mysp.setCanshuNull(context);
			}
		
		}
		
		super.onResume();
	}
	/**
	 * These lifecycle overrides only call the superclass and add no behaviour of their own.
	 */
	@Override
	protected void onStart() 
	{
		super.onStart();
	}
	@Override
	protected void onRestart() 
	{
		super.onRestart();
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
	}
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}
}
