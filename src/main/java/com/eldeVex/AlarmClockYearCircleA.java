/*
 * Sets up the screen for an alarm that repeats every year, with three date and time picker pairs
 * for the start, stop and first-send moments, a checkbox, and a spinner that chooses the repeat
 * type. onCreate binds every view and fills the spinner. Picking a different repeat type opens
 * that type's screen and finishes this one. The confirm button hands all pickers, the checkbox and
 * the spinner to the save service, and the screen closes only when the save reports success.
 */
package com.eldeVex;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galvilor.mya;
import com.velretor.R;
import com.service.SaveYearCircleAlarmClockServ;
import com.util.MyDp;
import com.util.MyTp;
import com.util.mysp;

/*
 * 按年循环的闹钟设置 activity
 */
public class AlarmClockYearCircleA extends mya  implements OnClickListener, OnItemSelectedListener{
	/**
	 * 下拉框
	 */
	ArrayAdapter<String> adapter;
	/**
	 * Offers the four repeat types; its selection is both read by the save call and used to switch
	 * screens.
	 */
	Spinner sp1=null;
	
	/**
	 * 基础数据
	 */
	//开始日期
	DatePicker dp1=null;
	//截止日期
	DatePicker dp2=null;
	//第一次发信日期
	DatePicker dp3=null;
	
	
	//开始时间
	TimePicker tp1=null;
	//截止时间
	TimePicker tp2=null;
	//第一次发信时间
	TimePicker tp3=null;
	
	
	Button b1=null;
	
	Button b2=null;
	
	CheckBox cb=null;
	
	
	/**
	 * 提示数据
	 */
	TextView tv1=null;
	TextView tv2=null;
	TextView tv3=null;
	TextView tv4=null;
	
	
	int stopYear=0;
	int stopMonth=0;
	int stopDay=0;
	
	int stopHour=0;
	int stopMinute=0;
	
	int stopAMPM=0;

	
	/**
	 * One save service per activity instance, used only by the confirm handler.
	 */
	SaveYearCircleAlarmClockServ saveYearCircleAlarmClockServ=new SaveYearCircleAlarmClockServ();
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_clock_year_circle);   
        //spinner
        String[] circleTypes={
        		getResources().getString(R.string.YearCircle),
        		getResources().getString(R.string.NoCircle),
        		getResources().getString(R.string.WeekCircle),
        		getResources().getString(R.string.MonthCircle)
        };	
		// Order matters: index 0 is YearCircle, which Spinner selects and reports to
		// onItemSelected on first layout, so that first report leaves this screen in place.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, circleTypes);  
		b1=(Button)findViewById(R.id.b1);
		b2=(Button)findViewById(R.id.b2);
		// Captions come from mysp under the keys "b1" and "b2", the same keys this screen passes
		// to open with confirm and cancel texts when switching screens.
		b1.setText(mysp.get(this, "b1"));
	    b2.setText(mysp.get(this, "b2"));
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		dp1=(DatePicker)findViewById(R.id.dp1);
		dp2=(DatePicker)findViewById(R.id.dp2);
		dp3=(DatePicker)findViewById(R.id.dp3);
		tv2=(TextView)findViewById(R.id.tvdptp1tv);
	    tv3=(TextView)findViewById(R.id.tvdptp2tv);
	    tv4=(TextView)findViewById(R.id.tvdptp3tv);
	    tv2.setText(R.string.starttime);
	    tv3.setText(R.string.stoptime);
	    tv4.setText(R.string.sendtime);
	    
		tp1=(TimePicker)findViewById(R.id.tp1);
		tp2=(TimePicker)findViewById(R.id.tp2);
		tp3=(TimePicker)findViewById(R.id.tp3);
		
		//初始化
		MyDp.initStart(this,dp1);
		MyDp.initStop(this,dp2);
		MyDp.initNow(this,dp3);
		
		MyTp.initStart(this,tp1);
		MyTp.initStop(this,tp2);
		MyTp.initNow(this,tp3);
		
		cb=(CheckBox)findViewById(R.id.cb1);
		// Checked by default, so an untouched form saves with this option on.
		cb.setChecked(true);
		cb.setText(R.string.onthistime);
		
	    sp1 = (Spinner)findViewById(R.id.sp1);  
	    sp1.setAdapter(adapter);
	    sp1.setOnItemSelectedListener(this); 
    }
    /*
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
    	super.onStart();
    }
    /*
	 * @see android.app.Activity#onRestart()
	 */
	@Override
    protected void onRestart() {
    	super.onRestart();
    }
    
	/*
	 * @see android.app.Activity#onResume()
	 */
	@Override
    protected void onResume() {
        super.onResume();
       
    }
    /*
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
    	super.onPause();
    }
    /*
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
           super.onStop();
    }
    
    /*
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
    
    
    
	 //spinner select处理
	 @Override
	 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  
	  	  // Matching is by displayed text, so the four repeat-type strings must differ from one
	  	  // another for the branches to stay apart.
	  	  String selected=(String)parent.getItemAtPosition(position);
	  	  if(selected.equals(getResources().getString(R.string.WeekCircle))){
	    	  open(this, AlarmClockWeekCircleA.class,"b1",getResources().getString(R.string.confirm),"b2",getResources().getString(R.string.cancel));
	    	  // Finishing removes this screen from the back stack, so the newly opened screen
	    	  // replaces it instead of stacking on top.
	    	  finish();
	    	  
	      }else if(selected.equals(getResources().getString(R.string.MonthCircle))){
	    	  open(this, AlarmClockMonthCircleA.class,"b1",getResources().getString(R.string.confirm),"b2",getResources().getString(R.string.cancel));
	    	  finish();
	    	  
	      }else if(!selected.equals(getResources().getString(R.string.YearCircle))
	    		  && selected.equals(getResources().getString(R.string.NoCircle))){
	    	  //已是按年循环时不跳转
	    	  open(this, AlarmClockNoCircleA.class,"b1",getResources().getString(R.string.confirm),"b2",getResources().getString(R.string.cancel));
	    	  finish();
	    	  
	      }
	 }  
	 
	 @Override
	 public void onNothingSelected(AdapterView<?> parent) {  
	 }
	

	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.b1){
			
			// The save call returns a boolean; on false the screen stays open so the user can
			// change the inputs and try again.
			if (saveYearCircleAlarmClockServ.saveYearCircleAlarmClock(this, dp1,tp1,dp2,tp2,dp3,tp3,cb,sp1)) {
				close(this);
			}
		}else if(v.getId()==R.id.b2){
			// Cancel closes without calling the save service.
			close(this);
		}
	}
	
	
	
	
	

}
