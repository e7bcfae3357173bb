/*
 * Menu screen that lists the app's windows and actions, drops the entry for the window the user
 * came from, and runs the chosen action. onCreate fills listItem with labels from string
 * resources, removes one label depending on mysp.getWindowFromEquals, appends the phone info entry
 * last, and binds the list through a SimpleAdapter. onItemClick finds the picked label by
 * comparing it with the same resource strings, then opens an activity, changes a preference, or
 * starts or stops a service. It always closes the menu afterwards.
 */
package com.eldeVex;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.galvilor.B2A;
import com.velretor.R;
import com.service.XiaoHuaServ;
import com.util.MyArrayList;
import com.util.mymsg;
import com.util.mysp;

import java.util.ArrayList;
import java.util.HashMap;

public class mya extends com.galvilor.mya implements AdapterView.OnItemClickListener
{
	ListView listView;
	SimpleAdapter listAdapter = null;
	Context context=this;
	
	/**
	 * Rows of the list; each map holds one label under key "a", the key both the adapter and
	 * onItemClick read.
	 */
	private ArrayList<HashMap<String, String>> listItem;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_menu);
		
		listView=(ListView)findViewById(R.id.lv1);
		
		listItem = new ArrayList<HashMap<String, String>>();

		// The order here is the order shown on screen; PhoneInfor is added after the filtering
		// below, so it is the last row.
		MyArrayList.addWithDefaultKey(listItem,
				getResources().getString(R.string.SetMainA),
				getResources().getString(R.string.TakeALook),
				getResources().getString(R.string.Advice),
				getResources().getString(R.string.loginOrReg),
				getResources().getString(R.string.cfg),
				getResources().getString(R.string.exit),
				getResources().getString(R.string.WebReadA),
				getResources().getString(R.string.CalcAddCarOilA),
				getResources().getString(R.string.STNewsA),
				getResources().getString(R.string.QuickStartA),
				getResources().getString(R.string.ThereAreGames),
				getResources().getString(R.string.EarnFen),
				getResources().getString(R.string.GoodSoftware),
				getResources().getString(R.string.MainA),
				getResources().getString(R.string.add),
				getResources().getString(R.string.addalarm),
				getResources().getString(R.string.delAll),
				getResources().getString(R.string.delAlarmAndSendTime),
				getResources().getString(R.string.showTimer),
				getResources().getString(R.string.LockScreenA),
				getResources().getString(R.string.startfast),
				getResources().getString(R.string.stopfast),
				getResources().getString(R.string.dbId),
				getResources().getString(R.string.resetCache),
				getResources().getString(R.string.DownloadNext100Xiaohua)
				);
		// For windows named in this chain, the first match removes that window's own label from
		// the menu; windows not named keep the full list.
		if(mysp.getWindowFromEquals(this, "MainA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.MainA));
		}
		else if(mysp.getWindowFromEquals(this, "WeatherA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.WeatherA));
		}
		else if(mysp.getWindowFromEquals(this, "WebReadA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.WebReadA));
		}
		else if(mysp.getWindowFromEquals(this, "AlarmClockYearCircleA")
				|| mysp.getWindowFromEquals(this, "AlarmClockMonthCircleA")
				|| mysp.getWindowFromEquals(this, "AlarmClockWeekCircleA")
				|| mysp.getWindowFromEquals(this, "AlarmClockNoCircleA") )
		{
			// alarm windows keep the whole list
		}
		else if(mysp.getWindowFromEquals(this, "XiaoHuaA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.XiaoHuaA));
		}
		else if(mysp.getWindowFromEquals(this, "WpMeinvA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.WpMeinvA));
		}
		else if(mysp.getWindowFromEquals(this, "CalcAddCarOilA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.CalcAddCarOilA));
		}
		else if(mysp.getWindowFromEquals(this, "MyWebViewA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.MyWebViewA));
		}
		else if(mysp.getWindowFromEquals(this, "QuickStart1A"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.QuickStartA));
		}
		else if(mysp.getWindowFromEquals(this, "STNewsA"))
		{
			MyArrayList.delWithDefaultKey(listItem,
					getResources().getString(R.string.STNewsA));
		}
		else if(mysp.getWindowFromEquals(this, "sdfsadf")){
			
		}
		else if(mysp.getWindowFromEquals(this, "sdfsadf")){
			
		}
		else if(mysp.getWindowFromEquals(this, "sdfsadf")){
			
		}
		
		MyArrayList.addWithDefaultKey(listItem,
				getResources().getString(R.string.PhoneInfor)
				);
		
		// SimpleAdapter shows the value under "a" of each map in the text1 view of the platform's
		// one-line row layout.
		listAdapter = new SimpleAdapter(this, listItem, 
				android.R.layout.simple_list_item_1,
				new String[]
				{ "a" },
				new int[]
				{ android.R.id.text1 });

		listView.setAdapter(listAdapter);

		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// SimpleAdapter returns the row's own HashMap from listItem, so the label is read back
		// under the same key "a".
		String itemName = ((HashMap<String,String>)parent.getItemAtPosition(position)).get("a");

		// Branches are tested in order and the first equal label wins; labels tested twice, such
		// as EarnFen, exit and SetMainA, are handled by their first branch, e.g. EarnFen opens
		// MakeMoneyA.
		if (itemName.equals(getResources().getString(R.string.add)))
		{
			open(this, ContactsA.class);

		} 
		else if (itemName.equals(getResources().getString(R.string.exit)))
		{
			// The "exit" preference is set to "1" before close(this) and the finish() at the end.
			mysp.set(this, "exit", "1");
			close(this);
			
		} 
		else if (itemName.equals(getResources().getString(R.string.addalarm)))
		{
			open(this, AlarmClockNoCircleA.class,
					"b1", getResources().getString(R.string.confirm),
					"b2", getResources().getString(R.string.cancel)
					);

		} 
		else if (itemName.equals(getResources().getString(R.string.WeatherA)))
		{

		} 
		else if (itemName.equals(getResources().getString(R.string.delAll)))
		{
			// delAll does not delete here; it opens B2A with confirm and cancel labels, "MainA" as
			// the window it came from, and "MainADelAll" as its parameter.
			open(this, B2A.class,
					"windowfrom", "MainA",
					"b1", getResources().getString(R.string.confirm),
					"b2", getResources().getString(R.string.cancel),
					"canshu", "MainADelAll"
					);
		}
		else if (itemName.equals(getResources().getString(R.string.showTimer)))
		{
			open(this, ShowTimerA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.dbId)))
		{
			mymsg.ml(this, "数据库版本", mysp.get(this,"version"));
		}
		else if (itemName.equals(
				getResources().getString(R.string.Advice)) || 
				itemName.equals(
						getResources().getString(R.string.myfen)))
		{
			
		}
		
		else if (itemName.equals(
				getResources().getString(R.string.EarnFen)) )
		{
			open(this, MakeMoneyA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.cfg)))
		{
			open(this, CfgA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.delAlarmAndSendTime)))
		{
			// Only records the request in the "canshu" preference; no window is opened.
			mysp.set(this, "canshu", "MainADelAlarmAndSendTime");
		}
		else if (itemName.equals(getResources().getString(R.string.WebReadA)) )
		{

		}
		
		else if (itemName.equals(getResources().getString(R.string.SetMainA)) )
		{
			// Copies the current "windowfrom" preference into "MainA".
			mysp.set(this, "MainA", mysp.get(this,"windowfrom"));
		}
		
		else if (itemName.equals(getResources().getString(R.string.MainA)))
		{
			open(this, MainA.class);

		} 
		else if (itemName.equals(getResources().getString(R.string.XiaoHuaA)))
		{
			open(this, XiaoHuaA.class);
		} 
		else if (itemName.equals(getResources().getString(R.string.LockScreenA)))
		{
			open(this, LockScreenA.class);
		} 
		else if (itemName.equals(getResources().getString(R.string.startfast)))
		{
			// Turns off the keyguard through a KeyguardLock with an empty tag, then starts
			// MyService through openS.
			KeyguardManager km = (KeyguardManager) context
					.getSystemService(context.KEYGUARD_SERVICE);
			KeyguardManager.KeyguardLock mKeyguardLock = km
					.newKeyguardLock(""); // 创建对象
			mKeyguardLock.disableKeyguard(); // 解开手机锁屏
			
			openS(this, MyService.class);
			
			getApplicationContext();
		} 
		else if (itemName.equals(getResources().getString(R.string.stopfast)))
		{
			// Re-enables the keyguard through a new lock tagged "keyguard", then stops MyService.
			KeyguardManager km = (KeyguardManager) context
					.getSystemService(context.KEYGUARD_SERVICE);
			KeyguardManager.KeyguardLock mKeyguardLock = km
					.newKeyguardLock("keyguard");
			mKeyguardLock.reenableKeyguard(); // 重新锁屏
			stopService(new Intent(this, MyService.class));
		} 
		else if (itemName.equals(getResources().getString(R.string.TakeALook)))
		{
			
			
		} 
		else if (itemName.equals(getResources().getString(R.string.resetCache)))
		{
			// deleteBeforeFile runs on the UI thread here, so the done tip appears only after it
			// returns.
			XiaoHuaServ xiaoHuaServ=new XiaoHuaServ();
			xiaoHuaServ.deleteBeforeFile(context);
			
			mymsg.ml(context, "清理完成");
		}
		else if (itemName.equals(getResources().getString(R.string.SetMainA)))
		{
			mysp.set(this, "MainA", mysp.get(context,"windowfrom"));
		}
		else if (itemName.equals(getResources().getString(R.string.DownloadNext100Xiaohua)))
		{
			XiaoHuaServ xiaoHuaServ=new XiaoHuaServ();
			xiaoHuaServ.downloadSaveNext100XiaoHua(context);
		}
		else if (itemName.equals(getResources().getString(R.string.WpMeinvA)))
		{
			open(this, WpMeinvA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.PhoneInfor)))
		{
			open(this, PhoneInforA.class);
			
		}
		else if (itemName.equals(getResources().getString(R.string.CalcAddCarOilA)))
		{
			open(this, CalcAddCarOilA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.ThereAreGames)))
		{
			open(this, GameXuzhangA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.MyWebViewA)) || 
				itemName.equals(getResources().getString(R.string.EarnFen)) || 
				itemName.equals(getResources().getString(R.string.GoodSoftware)) ||
				itemName.equals(getResources().getString(R.string.OtherSoftware)) ||
				itemName.equals(getResources().getString(R.string.CheckUpdate))
				)
		{
			
		}
		else if (itemName.equals(getResources().getString(R.string.QuickStartA))  )
		{
			open(this, QuickStart1A.class);
		}
		
		else if (itemName.equals(getResources().getString(R.string.STNewsA))  )
		{
			open(this, STNewsA.class);
		}
		else if (itemName.equals(getResources().getString(R.string.loginOrReg))  )
		{
			// The login window gets its description text, two field hints, three button labels and
			// "Login" as its parameter.
			open(this, LoginA.class,
					"tv1", "注册后可在多个设备上同步自己的进度和配置",
					"et1", "用户名",
					"et2", "密码",
					"b1", "登录",
					"b2", "注册并登录",
					"b3", "取消", 
					"canshu", "Login"
					);
		}
		

		else if (itemName.equals(getResources().getString(R.string.exit)) )
		{
			
		} 
		else if (itemName.equals(getResources().getString(R.string.exit)) )
		{
			
		} 
		else if (itemName.equals(getResources().getString(R.string.exit)) )
		{
			
		} 
		else if (itemName.equals(getResources().getString(R.string.exit)) )
		{

		}

		// Runs after every branch, including labels that match no branch or an empty one, so any
		// click closes the menu.
		finish();
	}

	/**
	 * These lifecycle methods only call the superclass.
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
	protected void onResume()
	{
		super.onResume();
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
