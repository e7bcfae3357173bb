/*
 * Shows a black screen with a grid of 51 text tiles, 17 rows of 3. Tiles open other screens or
 * toggle a device feature: Wi-Fi, Bluetooth, mobile data, the camera flash or a repeating
 * vibration. When the QuickStart1ACfg entry matches a single space, init gives each tile its
 * label, colour and status styling, and stores a Type and a What string for it in the mysp store
 * under keys built from its row and column. A tap reaches onClick, which turns the tile id back
 * into that row_column text, reads both strings and hands them to deal, so the action follows the
 * stored What string, not the tile itself. Torch and vibration state live in the cameraInd and
 * vibratorInd flags, which deal flips between 0 and 1 and onDestroy checks.
 */
package com.eldeVex;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.util.MyTime;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Registers itself as the touch, click and long-click listener for every tile, so all input
 * reaches the three callbacks below, which tell tiles apart only by view id.
 */
public class QuickStart1A extends mya implements OnTouchListener,OnClickListener,OnLongClickListener{
	/**
	 * Refers to this activity instance and is the Context passed to every mysp, mymsg and mytv
	 * call.
	 */
	Context context=QuickStart1A.this;
	/**
	 * Fetched again from the application context before each use in init and deal rather than
	 * cached once.
	 */
	WifiManager wifiManager;
	/**
	 * Held only while the torch is lit; parameters is read once when the camera opens and is
	 * changed in place for each flash-mode change.
	 */
	Camera camera;
	Parameters parameters;
	/**
	 * 0 means no camera is held, 1 means this activity opened it and the torch is on; both the
	 * torch and camera branches of deal reset it to 0 after releasing.
	 */
	int cameraInd=0;
	/**
	 * Obtained on the first massager start, so it is non-null whenever vibratorInd is 1.
	 */
	Vibrator vibrator;
	/**
	 * 0 when no vibration runs, 1 while a repeating pattern runs; init reads it to style the
	 * massager tile and deal uses it to decide start or stop.
	 */
	int vibratorInd=0;
	/**
	 * Milliseconds of vibration per cycle, the second element of the pattern given to
	 * Vibrator.vibrate.
	 */
	int vibratorLong=1000;
	/**
	 * Milliseconds of pause before each vibration, the first element of the pattern; with both at
	 * 1000 each cycle is one second still and one second buzzing.
	 */
	int vibratorStand=1000;
	LinearLayout rootLayout;
	/**
	 * Tile views named by row and column; the text after ATV is the same row_column text that
	 * onClick rebuilds to form the mysp keys.
	 */
	TextView quickStart1ATV1_1,quickStart1ATV1_2,quickStart1ATV1_3,quickStart1ATV2_1,quickStart1ATV2_2,quickStart1ATV2_3,quickStart1ATV3_1,quickStart1ATV3_2,quickStart1ATV3_3,
	quickStart1ATV4_1,quickStart1ATV4_2,quickStart1ATV4_3,quickStart1ATV5_1,quickStart1ATV5_2,quickStart1ATV5_3,quickStart1ATV6_1,quickStart1ATV6_2,
	quickStart1ATV6_3,quickStart1ATV7_1,quickStart1ATV7_2,quickStart1ATV7_3,quickStart1ATV8_1,quickStart1ATV8_2,quickStart1ATV8_3,quickStart1ATV9_1,quickStart1ATV9_2,
	quickStart1ATV9_3,quickStart1ATV10_1,quickStart1ATV10_2,quickStart1ATV10_3,quickStart1ATV11_1,quickStart1ATV11_2,quickStart1ATV11_3,quickStart1ATV12_1,quickStart1ATV12_2,
	quickStart1ATV12_3,quickStart1ATV13_1,quickStart1ATV13_2,quickStart1ATV13_3,quickStart1ATV14_1,quickStart1ATV14_2,quickStart1ATV14_3,quickStart1ATV15_1,quickStart1ATV15_2,
	quickStart1ATV15_3,quickStart1ATV16_1,quickStart1ATV16_2,quickStart1ATV16_3,quickStart1ATV17_1,quickStart1ATV17_2,quickStart1ATV17_3;
	/**
	 * Binds the layout, wires listeners on every tile and fills in the tiles only when the config
	 * check at the end passes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, which look views up in this layout and
		// would find none without it.
		setContentView(R.layout.quick_start1);
		rootLayout=(LinearLayout)findViewById(R.id.QuickStart1ALL);
		// Each cast relies on the layout declaring these ids as TextViews; a view of another type
		// fails here with ClassCastException.
		quickStart1ATV1_1=(TextView)findViewById(R.id.QuickStart1ATV1_1);quickStart1ATV1_2=(TextView)findViewById(R.id.QuickStart1ATV1_2);quickStart1ATV1_3=(TextView)findViewById(R.id.QuickStart1ATV1_3);
	    quickStart1ATV2_1=(TextView)findViewById(R.id.QuickStart1ATV2_1);quickStart1ATV2_2=(TextView)findViewById(R.id.QuickStart1ATV2_2);quickStart1ATV2_3=(TextView)findViewById(R.id.QuickStart1ATV2_3);
	    quickStart1ATV3_1=(TextView)findViewById(R.id.QuickStart1ATV3_1);quickStart1ATV3_2=(TextView)findViewById(R.id.QuickStart1ATV3_2);quickStart1ATV3_3=(TextView)findViewById(R.id.QuickStart1ATV3_3);
	    quickStart1ATV4_1=(TextView)findViewById(R.id.QuickStart1ATV4_1);quickStart1ATV4_2=(TextView)findViewById(R.id.QuickStart1ATV4_2);quickStart1ATV4_3=(TextView)findViewById(R.id.QuickStart1ATV4_3);
		quickStart1ATV5_1=(TextView)findViewById(R.id.QuickStart1ATV5_1);quickStart1ATV5_2=(TextView)findViewById(R.id.QuickStart1ATV5_2);quickStart1ATV5_3=(TextView)findViewById(R.id.QuickStart1ATV5_3);
	    quickStart1ATV6_1=(TextView)findViewById(R.id.QuickStart1ATV6_1);quickStart1ATV6_2=(TextView)findViewById(R.id.QuickStart1ATV6_2);quickStart1ATV6_3=(TextView)findViewById(R.id.QuickStart1ATV6_3);
	    quickStart1ATV7_1=(TextView)findViewById(R.id.QuickStart1ATV7_1);quickStart1ATV7_2=(TextView)findViewById(R.id.QuickStart1ATV7_2);quickStart1ATV7_3=(TextView)findViewById(R.id.QuickStart1ATV7_3);
	    quickStart1ATV8_1=(TextView)findViewById(R.id.QuickStart1ATV8_1);quickStart1ATV8_2=(TextView)findViewById(R.id.QuickStart1ATV8_2);quickStart1ATV8_3=(TextView)findViewById(R.id.QuickStart1ATV8_3);
	    quickStart1ATV9_1=(TextView)findViewById(R.id.QuickStart1ATV9_1);quickStart1ATV9_2=(TextView)findViewById(R.id.QuickStart1ATV9_2);quickStart1ATV9_3=(TextView)findViewById(R.id.QuickStart1ATV9_3);
	    quickStart1ATV10_1=(TextView)findViewById(R.id.QuickStart1ATV10_1);quickStart1ATV10_2=(TextView)findViewById(R.id.QuickStart1ATV10_2);quickStart1ATV10_3=(TextView)findViewById(R.id.QuickStart1ATV10_3);
	    quickStart1ATV11_1=(TextView)findViewById(R.id.QuickStart1ATV11_1);quickStart1ATV11_2=(TextView)findViewById(R.id.QuickStart1ATV11_2);quickStart1ATV11_3=(TextView)findViewById(R.id.QuickStart1ATV11_3);
	    quickStart1ATV12_1=(TextView)findViewById(R.id.QuickStart1ATV12_1);quickStart1ATV12_2=(TextView)findViewById(R.id.QuickStart1ATV12_2);quickStart1ATV12_3=(TextView)findViewById(R.id.QuickStart1ATV12_3);
	    quickStart1ATV13_1=(TextView)findViewById(R.id.QuickStart1ATV13_1);quickStart1ATV13_2=(TextView)findViewById(R.id.QuickStart1ATV13_2);quickStart1ATV13_3=(TextView)findViewById(R.id.QuickStart1ATV13_3);
	    quickStart1ATV14_1=(TextView)findViewById(R.id.QuickStart1ATV14_1);quickStart1ATV14_2=(TextView)findViewById(R.id.QuickStart1ATV14_2);quickStart1ATV14_3=(TextView)findViewById(R.id.QuickStart1ATV14_3);
	    quickStart1ATV15_1=(TextView)findViewById(R.id.QuickStart1ATV15_1);quickStart1ATV15_2=(TextView)findViewById(R.id.QuickStart1ATV15_2);quickStart1ATV15_3=(TextView)findViewById(R.id.QuickStart1ATV15_3);
	    quickStart1ATV16_1=(TextView)findViewById(R.id.QuickStart1ATV16_1);quickStart1ATV16_2=(TextView)findViewById(R.id.QuickStart1ATV16_2);quickStart1ATV16_3=(TextView)findViewById(R.id.QuickStart1ATV16_3);
	    quickStart1ATV17_1=(TextView)findViewById(R.id.QuickStart1ATV17_1);quickStart1ATV17_2=(TextView)findViewById(R.id.QuickStart1ATV17_2);quickStart1ATV17_3=(TextView)findViewById(R.id.QuickStart1ATV17_3);
	    // The root is painted black; tiles later set their own colours on top of it.
	    rootLayout.setBackgroundColor(Color.BLACK);
	    // The root also gets the touch listener, so a gesture that starts in the space between
	    // tiles is tracked as well.
	    rootLayout.setOnTouchListener(this);
		// onTouch returns false for presses and most releases, which lets each view's own touch
		// handling run and turn a tap into onClick.
		quickStart1ATV1_1.setOnTouchListener(this);quickStart1ATV1_2.setOnTouchListener(this);quickStart1ATV1_3.setOnTouchListener(this);
		quickStart1ATV2_1.setOnTouchListener(this);quickStart1ATV2_2.setOnTouchListener(this);quickStart1ATV2_3.setOnTouchListener(this);
		quickStart1ATV3_1.setOnTouchListener(this);quickStart1ATV3_2.setOnTouchListener(this);quickStart1ATV3_3.setOnTouchListener(this);
		quickStart1ATV4_1.setOnTouchListener(this);quickStart1ATV4_2.setOnTouchListener(this);quickStart1ATV4_3.setOnTouchListener(this);
		quickStart1ATV5_1.setOnTouchListener(this);quickStart1ATV5_2.setOnTouchListener(this);quickStart1ATV5_3.setOnTouchListener(this);
		quickStart1ATV6_1.setOnTouchListener(this);quickStart1ATV6_2.setOnTouchListener(this);quickStart1ATV6_3.setOnTouchListener(this);
		quickStart1ATV7_1.setOnTouchListener(this);quickStart1ATV7_2.setOnTouchListener(this);quickStart1ATV7_3.setOnTouchListener(this);
		quickStart1ATV8_1.setOnTouchListener(this);quickStart1ATV8_2.setOnTouchListener(this);quickStart1ATV8_3.setOnTouchListener(this);
		quickStart1ATV9_1.setOnTouchListener(this);quickStart1ATV9_2.setOnTouchListener(this);quickStart1ATV9_3.setOnTouchListener(this);
		quickStart1ATV10_1.setOnTouchListener(this);quickStart1ATV10_2.setOnTouchListener(this);quickStart1ATV10_3.setOnTouchListener(this);
		quickStart1ATV11_1.setOnTouchListener(this);quickStart1ATV11_2.setOnTouchListener(this);quickStart1ATV11_3.setOnTouchListener(this);
		quickStart1ATV12_1.setOnTouchListener(this);quickStart1ATV12_2.setOnTouchListener(this);quickStart1ATV12_3.setOnTouchListener(this);
		quickStart1ATV13_1.setOnTouchListener(this);quickStart1ATV13_2.setOnTouchListener(this);quickStart1ATV13_3.setOnTouchListener(this);
		quickStart1ATV14_1.setOnTouchListener(this);quickStart1ATV14_2.setOnTouchListener(this);quickStart1ATV14_3.setOnTouchListener(this);
		quickStart1ATV15_1.setOnTouchListener(this);quickStart1ATV15_2.setOnTouchListener(this);quickStart1ATV15_3.setOnTouchListener(this);
		quickStart1ATV16_1.setOnTouchListener(this);quickStart1ATV16_2.setOnTouchListener(this);quickStart1ATV16_3.setOnTouchListener(this);
		quickStart1ATV17_1.setOnTouchListener(this);quickStart1ATV17_2.setOnTouchListener(this);quickStart1ATV17_3.setOnTouchListener(this);
		// All 51 tiles share one click handler, which separates them by id.
		quickStart1ATV1_1.setOnClickListener(this);quickStart1ATV1_2.setOnClickListener(this);quickStart1ATV1_3.setOnClickListener(this);
		quickStart1ATV2_1.setOnClickListener(this);quickStart1ATV2_2.setOnClickListener(this);quickStart1ATV2_3.setOnClickListener(this);
		quickStart1ATV3_1.setOnClickListener(this);quickStart1ATV3_2.setOnClickListener(this);quickStart1ATV3_3.setOnClickListener(this);
		quickStart1ATV4_1.setOnClickListener(this);quickStart1ATV4_2.setOnClickListener(this);quickStart1ATV4_3.setOnClickListener(this);
		quickStart1ATV5_1.setOnClickListener(this);quickStart1ATV5_2.setOnClickListener(this);quickStart1ATV5_3.setOnClickListener(this);
		quickStart1ATV6_1.setOnClickListener(this);quickStart1ATV6_2.setOnClickListener(this);quickStart1ATV6_3.setOnClickListener(this);
		quickStart1ATV7_1.setOnClickListener(this);quickStart1ATV7_2.setOnClickListener(this);quickStart1ATV7_3.setOnClickListener(this);
		quickStart1ATV8_1.setOnClickListener(this);quickStart1ATV8_2.setOnClickListener(this);quickStart1ATV8_3.setOnClickListener(this);
		quickStart1ATV9_1.setOnClickListener(this);quickStart1ATV9_2.setOnClickListener(this);quickStart1ATV9_3.setOnClickListener(this);
		quickStart1ATV10_1.setOnClickListener(this);quickStart1ATV10_2.setOnClickListener(this);quickStart1ATV10_3.setOnClickListener(this);
		quickStart1ATV11_1.setOnClickListener(this);quickStart1ATV11_2.setOnClickListener(this);quickStart1ATV11_3.setOnClickListener(this);
		quickStart1ATV12_1.setOnClickListener(this);quickStart1ATV12_2.setOnClickListener(this);quickStart1ATV12_3.setOnClickListener(this);
		quickStart1ATV13_1.setOnClickListener(this);quickStart1ATV13_2.setOnClickListener(this);quickStart1ATV13_3.setOnClickListener(this);
		quickStart1ATV14_1.setOnClickListener(this);quickStart1ATV14_2.setOnClickListener(this);quickStart1ATV14_3.setOnClickListener(this);
		quickStart1ATV15_1.setOnClickListener(this);quickStart1ATV15_2.setOnClickListener(this);quickStart1ATV15_3.setOnClickListener(this);
		quickStart1ATV16_1.setOnClickListener(this);quickStart1ATV16_2.setOnClickListener(this);quickStart1ATV16_3.setOnClickListener(this);
		quickStart1ATV17_1.setOnClickListener(this);quickStart1ATV17_2.setOnClickListener(this);quickStart1ATV17_3.setOnClickListener(this);
		// Long clicks are registered, but onLongClick consumes none of them.
		quickStart1ATV1_1.setOnLongClickListener(this);quickStart1ATV1_2.setOnLongClickListener(this);quickStart1ATV1_3.setOnLongClickListener(this);
		quickStart1ATV2_1.setOnLongClickListener(this);quickStart1ATV2_2.setOnLongClickListener(this);quickStart1ATV2_3.setOnLongClickListener(this);
		quickStart1ATV3_1.setOnLongClickListener(this);quickStart1ATV3_2.setOnLongClickListener(this);quickStart1ATV3_3.setOnLongClickListener(this);
		quickStart1ATV4_1.setOnLongClickListener(this);quickStart1ATV4_2.setOnLongClickListener(this);quickStart1ATV4_3.setOnLongClickListener(this);
		quickStart1ATV5_1.setOnLongClickListener(this);quickStart1ATV5_2.setOnLongClickListener(this);quickStart1ATV5_3.setOnLongClickListener(this);
		quickStart1ATV6_1.setOnLongClickListener(this);quickStart1ATV6_2.setOnLongClickListener(this);quickStart1ATV6_3.setOnLongClickListener(this);
		quickStart1ATV7_1.setOnLongClickListener(this);quickStart1ATV7_2.setOnLongClickListener(this);quickStart1ATV7_3.setOnLongClickListener(this);
		quickStart1ATV8_1.setOnLongClickListener(this);quickStart1ATV8_2.setOnLongClickListener(this);quickStart1ATV8_3.setOnLongClickListener(this);
		quickStart1ATV9_1.setOnLongClickListener(this);quickStart1ATV9_2.setOnLongClickListener(this);quickStart1ATV9_3.setOnLongClickListener(this);
		quickStart1ATV10_1.setOnLongClickListener(this);quickStart1ATV10_2.setOnLongClickListener(this);quickStart1ATV10_3.setOnLongClickListener(this);
		quickStart1ATV11_1.setOnLongClickListener(this);quickStart1ATV11_2.setOnLongClickListener(this);quickStart1ATV11_3.setOnLongClickListener(this);
		quickStart1ATV12_1.setOnLongClickListener(this);quickStart1ATV12_2.setOnLongClickListener(this);quickStart1ATV12_3.setOnLongClickListener(this);
		quickStart1ATV13_1.setOnLongClickListener(this);quickStart1ATV13_2.setOnLongClickListener(this);quickStart1ATV13_3.setOnLongClickListener(this);
		quickStart1ATV14_1.setOnLongClickListener(this);quickStart1ATV14_2.setOnLongClickListener(this);quickStart1ATV14_3.setOnLongClickListener(this);
		quickStart1ATV15_1.setOnLongClickListener(this);quickStart1ATV15_2.setOnLongClickListener(this);quickStart1ATV15_3.setOnLongClickListener(this);
		quickStart1ATV16_1.setOnLongClickListener(this);quickStart1ATV16_2.setOnLongClickListener(this);quickStart1ATV16_3.setOnLongClickListener(this);
		quickStart1ATV17_1.setOnLongClickListener(this);quickStart1ATV17_2.setOnLongClickListener(this);quickStart1ATV17_3.setOnLongClickListener(this);
		// init runs only when mysp.getEquals matches the QuickStart1ACfg entry against a single
		// space, the marker the size checks in init treat as unset. Otherwise tiles keep what the
		// layout gives them, and onClick still reads whatever Type and What entries are already
		// stored.
		if(mysp.getEquals(context, "QuickStart1ACfg", " ")){
			init(quickStart1ATV1_1,quickStart1ATV1_2,quickStart1ATV1_3,
					quickStart1ATV2_1,quickStart1ATV2_2,quickStart1ATV2_3,
					quickStart1ATV3_1,quickStart1ATV3_2,quickStart1ATV3_3,
					quickStart1ATV4_1,quickStart1ATV4_2,quickStart1ATV4_3,
					quickStart1ATV5_1,quickStart1ATV5_2,quickStart1ATV5_3,
					quickStart1ATV6_1,quickStart1ATV6_2,quickStart1ATV6_3,
					quickStart1ATV7_1,quickStart1ATV7_2,quickStart1ATV7_3,
					quickStart1ATV8_1,quickStart1ATV8_2,quickStart1ATV8_3,
					quickStart1ATV9_1,quickStart1ATV9_2,quickStart1ATV9_3,
					quickStart1ATV10_1,quickStart1ATV10_2,quickStart1ATV10_3,
					quickStart1ATV11_1,quickStart1ATV11_2,quickStart1ATV11_3,
					quickStart1ATV12_1,quickStart1ATV12_2,quickStart1ATV12_3,
					quickStart1ATV13_1,quickStart1ATV13_2,quickStart1ATV13_3,
					quickStart1ATV14_1,quickStart1ATV14_2,quickStart1ATV14_3,
					quickStart1ATV15_1,quickStart1ATV15_2,quickStart1ATV15_3,
					quickStart1ATV16_1,quickStart1ATV16_2,quickStart1ATV16_3,
					quickStart1ATV17_1,quickStart1ATV17_2,quickStart1ATV17_3);
		}
	}
	
	/**
	 * Styles each passed tile, writes its stored entries, then sizes it. Argument order does not
	 * matter because the work per tile is chosen by view id; an id with no case still gets the
	 * base styling and the size.
	 */
	public void init(TextView ...textViews){
		for(int i=0;i<textViews.length;i++){
			// Base styling comes first so that the per-case background colour and good/bad text
			// styling below can override it.
			mytv.setTCanUse(textViews[i]);
			mytv.setBackgroundGray(textViews[i]);
			// In most cases What is read back from the label just set, so editing a label text
			// also changes which deal branch the tile reaches.
			switch(textViews[i].getId()){
				case R.id.QuickStart1ATV1_1:
					// The date, time and weekday texts are set once here and nothing in this class
					// refreshes them; deal has no branch for 年月日, 时分秒 or 星期, so tapping these
					// tiles does nothing.
					textViews[i].setText(MyTime.yyMmDd());
					mysp.set(context, "QuickStart1ATV1_1Type", "set");
					mysp.set(context, "QuickStart1ATV1_1What", "年月日");
					// BackGroundMode and BackGroundColor are stored as names only; no code in this
					// class reads them back, and the view colour comes from the Color constant set
					// below.
					mysp.set(context, "QuickStart1ATV1_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV1_1BackGroundColor", "GRAY");
					textViews[i].setBackgroundColor(Color.GRAY);
					break;
	
				case R.id.QuickStart1ATV1_2:
					textViews[i].setText(MyTime.hhMmSs());
					mysp.set(context, "QuickStart1ATV1_2Type", "set");
					mysp.set(context, "QuickStart1ATV1_2What", "时分秒");
					mysp.set(context, "QuickStart1ATV1_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV1_2BackGroundColor", "BLUE");
					textViews[i].setBackgroundColor(Color.BLUE);
					break;
				case R.id.QuickStart1ATV1_3:
					mysp.set(context, "QuickStart1ATV1_3Type", "set");
					mysp.set(context, "QuickStart1ATV1_3What", "星期");
					mysp.set(context, "QuickStart1ATV1_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV1_3BackGroundColor", "CYAN");
					textViews[i].setText(MyTime.dayOfWeek());
					textViews[i].setBackgroundColor(Color.CYAN);
					break;
				case R.id.QuickStart1ATV2_1:
					textViews[i].setText("WiFi");
					wifiManager=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);      
					// Only DISABLING and DISABLED count as off; ENABLED, ENABLING and UNKNOWN all
					// fall to default and show as on, the same split deal uses to choose the
					// toggle direction.
					switch(wifiManager.getWifiState()){  
						case (WifiManager.WIFI_STATE_DISABLING):  
							mytv.setTextBad(textViews[i]);//正在关闭
							break;  
						case (WifiManager.WIFI_STATE_DISABLED):  
							mytv.setTextBad(textViews[i]);//关闭
							break;  
						default:  
							mytv.setTextGood(textViews[i]);//开启
							break;  
					} 
					mysp.set(context, "QuickStart1ATV2_1Type", "set");
					// Stored after setText, so What holds the label WiFi that deal compares
					// against.
					mysp.set(context, "QuickStart1ATV2_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV2_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV2_1BackGroundColor", "DKGRAY");
					textViews[i].setBackgroundColor(Color.DKGRAY);
					break;
				case R.id.QuickStart1ATV2_2:
				case R.id.QuickStart1ATV2_3:
					textViews[i].setText("蓝牙");
					// A null adapter means the device has no Bluetooth; the tile then keeps its
					// base styling, with neither good nor bad marking.
					BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter(); 
					if (bluetoothAdapter!=null) { 
						// Any state other than OFF or TURNING_OFF, including TURNING_ON, shows as
						// on, matching the test deal uses to decide whether to disable.
						if(bluetoothAdapter.getState()!=BluetoothAdapter.STATE_OFF&&bluetoothAdapter.getState()!=BluetoothAdapter.STATE_TURNING_OFF){
							mytv.setTextGood(textViews[i]);
						}else{
							mytv.setTextBad(textViews[i]);
						}
					}
					// each of the two Bluetooth tiles keeps its own keys
					String bluetoothTile = textViews[i].getId() == R.id.QuickStart1ATV2_2 ? "QuickStart1ATV2_2" : "QuickStart1ATV2_3";
					mysp.set(context, bluetoothTile + "Type", "set");
					mysp.set(context, bluetoothTile + "What", mytv.getText(textViews[i]));
					mysp.set(context, bluetoothTile + "BackGroundMode", "Color");
					mysp.set(context, bluetoothTile + "BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV3_1:
					textViews[i].setText("GPS");
					// Reads whether the gps provider is enabled in the secure settings; deal makes
					// the same call before choosing the label it shows.
					Boolean GPSBoolean = Settings.Secure.isLocationProviderEnabled(getContentResolver(), "gps");  
					if (GPSBoolean) {  
						mytv.setTextGood(textViews[i]);
					} else {
						mytv.setTextBad(textViews[i]);
					}
					mysp.set(context, "QuickStart1ATV3_1Type", "set");
					mysp.set(context, "QuickStart1ATV3_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV3_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV3_1BackGroundColor", "GRAY");
					textViews[i].setBackgroundColor(Color.GRAY);
					break;
				case R.id.QuickStart1ATV3_2:
					textViews[i].setText("相机");
					mysp.set(context, "QuickStart1ATV3_2Type", "set");
					mysp.set(context, "QuickStart1ATV3_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV3_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV3_2BackGroundColor", "BLUE");
					textViews[i].setBackgroundColor(Color.BLUE);
					break;
				case R.id.QuickStart1ATV3_3:
					textViews[i].setText("数据连接");
					ConnectivityManager manager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
					Class cmClass = manager.getClass();
					Class[] argClasses = null;
					Object[] argObject = null;
					Boolean isOpen = false;
					try {
						// A null argument-class array means the no-parameter getMobileDataEnabled
						// is looked up, and the null argument array passes no arguments to invoke.
						Method method = cmClass.getMethod("getMobileDataEnabled",argClasses);
						isOpen = (Boolean) method.invoke(manager, argObject);
					} catch (Exception e) {  }
					// Only the on state is marked; off, or a failed read, keeps the base styling
					// from setTCanUse.
					if(isOpen){
						mytv.setTextGood(textViews[i]);
					}
					mysp.set(context, "QuickStart1ATV3_3Type", "set");
					mysp.set(context, "QuickStart1ATV3_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV3_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV3_3BackGroundColor", "BLACK");
					textViews[i].setBackgroundColor(Color.BLACK);
					break;
				case R.id.QuickStart1ATV4_1:
					textViews[i].setText("算车油");
					mysp.set(context, "QuickStart1ATV4_1Type", "set");
					mysp.set(context, "QuickStart1ATV4_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV4_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV4_1BackGroundColor", "BLUE");
					textViews[i].setBackgroundColor(Color.BLUE);
					break;
				case R.id.QuickStart1ATV4_2:
					textViews[i].setText("计算器");
					mysp.set(context, "QuickStart1ATV4_2Type", "set");
					mysp.set(context, "QuickStart1ATV4_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV4_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV4_2BackGroundColor", "CYAN");
					textViews[i].setBackgroundColor(Color.CYAN);
					break;
				case R.id.QuickStart1ATV4_3:
					textViews[i].setText("公网ip");
					mysp.set(context, "QuickStart1ATV4_3Type", "set");
					mysp.set(context, "QuickStart1ATV4_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV4_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV4_3BackGroundColor", "DKGRAY");
					textViews[i].setBackgroundColor(Color.DKGRAY);
					break;
				case R.id.QuickStart1ATV5_1:
					textViews[i].setText("手机信息");
					mysp.set(context, "QuickStart1ATV5_1Type", "set");
					mysp.set(context, "QuickStart1ATV5_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV5_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV5_1BackGroundColor", "RED");
					textViews[i].setBackgroundColor(Color.RED);
					break;
				case R.id.QuickStart1ATV5_2:
					textViews[i].setText("退出");
					mysp.set(context, "QuickStart1ATV5_2Type", "set");
					mysp.set(context, "QuickStart1ATV5_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV5_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV5_2BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV5_3:
					textViews[i].setText("科技新闻");
					mysp.set(context, "QuickStart1ATV5_3Type", "set");
					mysp.set(context, "QuickStart1ATV5_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV5_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV5_3BackGroundColor", "GRAY");
					textViews[i].setBackgroundColor(Color.GRAY);
					break;
				case R.id.QuickStart1ATV6_1:
					textViews[i].setText("笑话");
					mysp.set(context, "QuickStart1ATV6_1Type", "set");
					mysp.set(context, "QuickStart1ATV6_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV6_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV6_1BackGroundColor", "BLUE");
					textViews[i].setBackgroundColor(Color.BLUE);
					break;
				case R.id.QuickStart1ATV6_2:
					textViews[i].setText("");
					mysp.set(context, "QuickStart1ATV6_2Type", "set");
					mysp.set(context, "QuickStart1ATV6_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV6_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV6_2BackGroundColor", "BLACK");
					textViews[i].setBackgroundColor(Color.BLACK);
					break;
				case R.id.QuickStart1ATV6_3:
					textViews[i].setText("太平洋电脑");
					mysp.set(context, "QuickStart1ATV6_3Type", "set");
					mysp.set(context, "QuickStart1ATV6_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV6_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV6_3BackGroundColor", "BLUE");
					textViews[i].setBackgroundColor(Color.BLUE);
					break;
				case R.id.QuickStart1ATV7_1:
					textViews[i].setText("36氪");
					mysp.set(context, "QuickStart1ATV7_1Type", "set");
					mysp.set(context, "QuickStart1ATV7_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV7_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV7_1BackGroundColor", "CYAN");
					textViews[i].setBackgroundColor(Color.CYAN);
					break;
				case R.id.QuickStart1ATV7_2:
					textViews[i].setText("中关村在线");
					mysp.set(context, "QuickStart1ATV7_2Type", "set");
					mysp.set(context, "QuickStart1ATV7_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV7_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV7_2BackGroundColor", "DKGRAY");
					textViews[i].setBackgroundColor(Color.DKGRAY);
					break;
				case R.id.QuickStart1ATV7_3:
					textViews[i].setText("cnbeta");
					mysp.set(context, "QuickStart1ATV7_3Type", "set");
					mysp.set(context, "QuickStart1ATV7_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV7_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV7_3BackGroundColor", "RED");
					textViews[i].setBackgroundColor(Color.RED);
					break;
				case R.id.QuickStart1ATV8_1:
					// deal has no branch for this label, so tapping the tile does nothing while
					// its stored What holds this text.
					textViews[i].setText("旧版快捷启动");
					mysp.set(context, "QuickStart1ATV8_1Type", "set");
					mysp.set(context, "QuickStart1ATV8_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV8_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV8_1BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV8_2:
					textViews[i].setText("设置");
					mysp.set(context, "QuickStart1ATV8_2Type", "set");
					mysp.set(context, "QuickStart1ATV8_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV8_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV8_2BackGroundColor", "GRAY");
					textViews[i].setBackgroundColor(Color.GRAY);
					break;
				case R.id.QuickStart1ATV8_3:
					textViews[i].setText("engadget");
					mysp.set(context, "QuickStart1ATV8_3Type", "set");
					mysp.set(context, "QuickStart1ATV8_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV8_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV8_3BackGroundColor", "TRANSPARENT");
					textViews[i].setBackgroundColor(Color.TRANSPARENT);
					break;
				case R.id.QuickStart1ATV9_1:
					textViews[i].setText("按摩器");
					mysp.set(context, "QuickStart1ATV9_1Type", "set");
					mysp.set(context, "QuickStart1ATV9_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV9_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV9_1BackGroundColor", "YELLOW");
					textViews[i].setBackgroundColor(Color.YELLOW);
					// init runs from onCreate while vibratorInd still holds its initial 0, so the
					// massager tile starts with the bad styling.
					if(vibratorInd==0){
						mytv.setTextBad(textViews[i]);
					}else{
						mytv.setTextGood(textViews[i]);
					}
					break;
				case R.id.QuickStart1ATV9_2:
					textViews[i].setText("按摩变快");
					mysp.set(context, "QuickStart1ATV9_2Type", "set");
					mysp.set(context, "QuickStart1ATV9_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV9_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV9_2BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV9_3:
					textViews[i].setText("按摩变慢");
					mysp.set(context, "QuickStart1ATV9_3Type", "set");
					mysp.set(context, "QuickStart1ATV9_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV9_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV9_3BackGroundColor", "TRANSPARENT");
					textViews[i].setBackgroundColor(Color.TRANSPARENT);
					break;
				case R.id.QuickStart1ATV10_1:
					textViews[i].setText("旧版美女壁纸");
					mysp.set(context, "QuickStart1ATV10_1Type", "set");
					mysp.set(context, "QuickStart1ATV10_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV10_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV10_1BackGroundColor", "RED");
					textViews[i].setBackgroundColor(Color.RED);
					break;
				case R.id.QuickStart1ATV10_2:
					textViews[i].setText("");
					textViews[i].setText("趣图片");
					mysp.set(context, "QuickStart1ATV10_2Type", "set");
					mysp.set(context, "QuickStart1ATV10_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV10_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV10_2BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV10_3:
					textViews[i].setText("");
					textViews[i].setText("动态趣图");
					mysp.set(context, "QuickStart1ATV10_3Type", "set");
					mysp.set(context, "QuickStart1ATV10_3What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV10_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV10_3BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV11_1:
					textViews[i].setText("算最便宜的商品");
					mysp.set(context, "QuickStart1ATV11_1Type", "set");
					mysp.set(context, "QuickStart1ATV11_1What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV11_1BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV11_1BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
				case R.id.QuickStart1ATV11_2:
					textViews[i].setText("快速复制");
					mysp.set(context, "QuickStart1ATV11_2Type", "set");
					mysp.set(context, "QuickStart1ATV11_2What", mytv.getText(textViews[i]));
					mysp.set(context, "QuickStart1ATV11_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV11_2BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.TRANSPARENT);
					break;
				// The tiles below that write no keys act on whatever Type and What were stored for
				// them earlier.
				case R.id.QuickStart1ATV11_3:
					textViews[i].setText("股票分析");
					mysp.set(context, "QuickStart1ATV11_3Type", "set", "QuickStart1ATV11_3What", mytv.getText(textViews[i]));
					break;
				case R.id.QuickStart1ATV12_1:
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV12_2:
					textViews[i].setText("开机时间监控");
					mysp.set(context, "QuickStart1ATV12_2Type", "set", "QuickStart1ATV12_2What", mytv.getText(textViews[i]));
					break;
				case R.id.QuickStart1ATV12_3:
					// Rows 12_3 through 17_1 are hidden, blank and write no entries; INVISIBLE
					// still keeps their space in the grid, unlike GONE.
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV13_1:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");	
					break;
				case R.id.QuickStart1ATV13_2:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV13_3:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV14_1:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");	
					break;
				case R.id.QuickStart1ATV14_2:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV14_3:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV15_1:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");	
					break;
				case R.id.QuickStart1ATV15_2:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV15_3:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV16_1:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");	
					break;
				case R.id.QuickStart1ATV16_2:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV16_3:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");
					break;
				case R.id.QuickStart1ATV17_1:
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("");	
					break;
				case R.id.QuickStart1ATV17_2:
					// An INVISIBLE view receives no touches, yet its Type and What entries are
					// still written.
					textViews[i].setVisibility(View.INVISIBLE);
					textViews[i].setText("浏览器");
					mysp.set(context, "QuickStart1ATV17_2Type", "set");
					mysp.set(context, "QuickStart1ATV17_2What", "浏览器");
					mysp.set(context, "QuickStart1ATV17_2BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV17_2BackGroundColor", "MAGENTA");
					break;
				case R.id.QuickStart1ATV17_3:
					textViews[i].setText("测试");
					textViews[i].setVisibility(View.INVISIBLE);
					mysp.set(context, "QuickStart1ATV17_3Type", "set");
					mysp.set(context, "QuickStart1ATV17_3What", "测试");
					mysp.set(context, "QuickStart1ATV17_3BackGroundMode", "Color");
					mysp.set(context, "QuickStart1ATV17_3BackGroundColor", "MAGENTA");
					textViews[i].setBackgroundColor(Color.MAGENTA);
					break;
		    }
			// A single space marks an unset entry here, so on a store without sizes the first tile
			// processed writes the defaults 160, 80 and 40, and later tiles find them set; values
			// already stored are left alone.
			if(mysp.get(QuickStart1A.this, "QuickStartKuangHeight").equals(" "))mysp.set(QuickStart1A.this, "QuickStartKuangHeight", "160");
			if(mysp.get(QuickStart1A.this, "QuickStartKuangWidth").equals(" "))mysp.set(QuickStart1A.this, "QuickStartKuangWidth", "80");
			if(mysp.get(QuickStart1A.this, "QuickStartKuangFontSize").equals(" "))mysp.set(QuickStart1A.this, "QuickStartKuangFontSize", "40");
			// setHeight and setWidth take pixels, so with the defaults each tile is 160 px tall
			// and 80 px wide.
			textViews[i].setHeight(mystring.string2Int(mysp.get(context, "QuickStartKuangHeight")));
			textViews[i].setWidth(mystring.string2Int(mysp.get(context, "QuickStartKuangWidth")));
			// COMPLEX_UNIT_PX makes the stored size raw pixels, 40 px by default, not scaled sp.
			textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize")));	
			}
		}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The root layout never arrives here because it has only a touch listener, not a click
		// listener.
		if(v instanceof TextView){
			String which=null;
			// Every view given this click listener has a case, so which is set before the keys are
			// built.
			switch(v.getId()){
			case R.id.QuickStart1ATV1_1:
				 which="1_1";
				break;
			case R.id.QuickStart1ATV1_2:
				 which="1_2";
				break;
			case R.id.QuickStart1ATV1_3:
				 which="1_3";
				break;
			case R.id.QuickStart1ATV2_1:
				 which="2_1";
				break;
			case R.id.QuickStart1ATV2_2:
				 which="2_2";
				break;
			case R.id.QuickStart1ATV2_3:
				 which="2_3";
				break;
			case R.id.QuickStart1ATV3_1:
				 which="3_1";
				break;
			case R.id.QuickStart1ATV3_2:
				 which="3_2";
				break;
			case R.id.QuickStart1ATV3_3:
				 which="3_3";
				break;
			case R.id.QuickStart1ATV4_1:
				 which="4_1";
				break;
			case R.id.QuickStart1ATV4_2:
				 which="4_2";
				break;
			case R.id.QuickStart1ATV4_3:
				 which="4_3";
				break;
			case R.id.QuickStart1ATV5_1:
				 which="5_1";
				break;
			case R.id.QuickStart1ATV5_2:
				 which="5_2";
				break;
			case R.id.QuickStart1ATV5_3:
				 which="5_3";
				break;
			case R.id.QuickStart1ATV6_1:
				 which="6_1";
				break;
			case R.id.QuickStart1ATV6_2:
				 which="6_2";
				break;
			case R.id.QuickStart1ATV6_3:
				 which="6_3";
				break;
			case R.id.QuickStart1ATV7_1:
				 which="7_1";
				break;
			case R.id.QuickStart1ATV7_2:
				 which="7_2";
				break;
			case R.id.QuickStart1ATV7_3:
				 which="7_3";
				break;
			case R.id.QuickStart1ATV8_1:
				 which="8_1";
				break;
			case R.id.QuickStart1ATV8_2:
				 which="8_2";
				break;
			case R.id.QuickStart1ATV8_3:
				 which="8_3";
				break;
			case R.id.QuickStart1ATV9_1:
				 which="9_1";
				break;
			case R.id.QuickStart1ATV9_2:
				 which="9_2";
				break;
			case R.id.QuickStart1ATV9_3:
				 which="9_3";
				break;
			case R.id.QuickStart1ATV10_1:
				 which="10_1";
				break;
			case R.id.QuickStart1ATV10_2:
				 which="10_2";
				break;
			case R.id.QuickStart1ATV10_3:
				 which="10_3";
				break;
			case R.id.QuickStart1ATV11_1:
				 which="11_1";
				break;
			case R.id.QuickStart1ATV11_2:
				 which="11_2";
				break;
			case R.id.QuickStart1ATV11_3:
				 which="11_3";
				break;
			case R.id.QuickStart1ATV12_1:
				 which="12_1";
				break;
			case R.id.QuickStart1ATV12_2:
				 which="12_2";
				break;
			case R.id.QuickStart1ATV12_3:
				 which="12_3";
				break;
			case R.id.QuickStart1ATV13_1:
				 which="13_1";
				break;
			case R.id.QuickStart1ATV13_2:
				 which="13_2";
				break;
			case R.id.QuickStart1ATV13_3:
				 which="13_3";
				break;
			case R.id.QuickStart1ATV14_1:
				 which="14_1";
				break;
			case R.id.QuickStart1ATV14_2:
				 which="14_2";
				break;
			case R.id.QuickStart1ATV14_3:
				 which="14_3";
				break;
			case R.id.QuickStart1ATV15_1:
				 which="15_1";
				break;
			case R.id.QuickStart1ATV15_2:
				 which="15_2";
				break;
			case R.id.QuickStart1ATV15_3:
				 which="15_3";
				break;
			case R.id.QuickStart1ATV16_1:
				 which="16_1";
				break;
			case R.id.QuickStart1ATV16_2:
				 which="16_2";
				break;
			case R.id.QuickStart1ATV16_3:
				 which="16_3";
				break;
			case R.id.QuickStart1ATV17_1:
				 which="17_1";
				break;
			case R.id.QuickStart1ATV17_2:
				 which="17_2";
				break;
			case R.id.QuickStart1ATV17_3:
				 which="17_3";
				break;
			default:break;
		}
			// Rebuilds the keys init wrote: tile 9_1 reads QuickStart1ATV9_1Type and
			// QuickStart1ATV9_1What, which init set to set and 按摩器.
			String type=mysp.get(context, "QuickStart1ATV"+which+"Type");
			String what=mysp.get(context, "QuickStart1ATV"+which+"What");
			// Passes the tapped view so toggle branches in deal can restyle it.
			deal(type, what, (TextView)v);
		}
	}
	/**
	 * Acts only when type is set, then picks a branch by comparing what against fixed label texts.
	 * Toggles restyle the passed view; the other branches open another screen through open, some
	 * with one key and value for it. A what that matches no branch does nothing. Both strings must
	 * be non-null, since equals is called on each.
	 */
	public void deal(String type,String what,TextView view){
		if(type.equals("set")){
			if(what.equals("WiFi")){
					wifiManager=(WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);      
					int wifiState = wifiManager.getWifiState();
					// Off or switching off turns Wi-Fi on; any other state, ENABLING included,
					// turns it off. The styling shows the requested state right away, not one read
					// back afterwards.
					switch(wifiState){  
							case (WifiManager.WIFI_STATE_DISABLING):  
								wifiManager.setWifiEnabled(true);
								mytv.setTextGood(view);
								break;  
							case (WifiManager.WIFI_STATE_DISABLED):  
								wifiManager.setWifiEnabled(true);
								mytv.setTextGood(view);
								break;  
							default:  
								wifiManager.setWifiEnabled(false);
								mytv.setTextBad(view);
								break;  
						}  
			}else if(what.equals("手电筒")){
				// The camera opens only when none is held; when cameraInd is 1, the camera and
				// parameters opened on the earlier tap are reused.
				if(cameraInd==0){
					camera=Camera.open();
					parameters=camera.getParameters();
				}
				// A null flash mode is taken to mean the device has no flash.
				if(parameters.getFlashMode()!=null){
					if(cameraInd==1){
						parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
						camera.setParameters(parameters);
						// Release comes after switching the flash off, and cameraInd returns to 0
						// so that the next tap opens the camera afresh.
						camera.release();
						cameraInd=0;
						mytv.setTextBad(view);
					}else if (cameraInd==0) {
						// FLASH_MODE_TORCH replaces the ON value set just before it; only the last
						// value reaches setParameters.
						parameters.setFlashMode(Parameters.FLASH_MODE_ON);
						parameters.setFlashMode( Parameters.FLASH_MODE_TORCH );
						camera.setParameters(parameters);
						cameraInd=1;
						mytv.setTextGood(view);
					}
				}else {
					mymsg.m(context,"您的手机没有手电筒");
				}

			}
			else if(what.equals("蓝牙")){
					BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
					if (bluetoothAdapter==null) {
						mymsg.m(context, "您的设备不支持蓝牙");
					}else {
						// Uses the same on/off split as init: anything but OFF or TURNING_OFF is
						// disabled, and otherwise enable is requested.
						if(bluetoothAdapter.getState()!=BluetoothAdapter.STATE_OFF&&bluetoothAdapter.getState()!=BluetoothAdapter.STATE_TURNING_OFF){
							bluetoothAdapter.disable();
							mytv.setTextBad(view);
						}else{
							bluetoothAdapter.enable();
							mytv.setTextGood(view);
						}
					}

			}else if(what.equals("GPS")){
				// The label shows the opposite of the state read here, before the broadcast below
				// is sent.
				Boolean GPSBoolean = Settings.Secure.isLocationProviderEnabled(getContentResolver(), "gps"); 
				if (GPSBoolean) {  
					mytv.setTextBad(view);
				} else {
					mytv.setTextGood(view);
				}
				// Targets the system settings widget provider by explicit class name, with the
				// ALTERNATIVE category and a custom data URI; a cancelled PendingIntent is only
				// printed.
				Intent gpsiIntent = new Intent();   
				gpsiIntent.setClassName("com.android.settings",   
	                       "com.android.settings.widget.SettingsAppWidgetProvider");   
				gpsiIntent.addCategory("android.intent.category.ALTERNATIVE");   
				gpsiIntent.setData(Uri.parse("custom:3"));    
				try {   
				    PendingIntent.getBroadcast(this, 0, gpsiIntent, 0).send();   
				} catch (PendingIntent.CanceledException e) {   
				    e.printStackTrace();   
				}	       
			} else if (what.equals("数据连接")) {
				ConnectivityManager iConnMgr = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
				try{
					 Class<?> iConnectivityManagerClass,conmanager_class;
					 Field iConnectivityManagerField;
					 Object iConnectivityManager;
					 conmanager_class = Class.forName(iConnMgr.getClass().getName());
					 // Reads the private mService field of ConnectivityManager and calls its
					 // setMobileDataEnabled with one boolean; a missing field or method, an access
					 // failure or an invocation error lands in the outer catch, which prints it
					 // and leaves the label unchanged.
					 iConnectivityManagerField = conmanager_class.getDeclaredField("mService");
					 iConnectivityManagerField.setAccessible(true);//把私有属性的调用给封掉了，这样就能访问
					 iConnectivityManager = iConnectivityManagerField.get(iConnMgr);
					 iConnectivityManagerClass = Class.forName(iConnectivityManager.getClass().getName());
					 //设置mService的setMobileDataEnabled方法可访问
					 Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled",Boolean.TYPE);
					 setMobileDataEnabledMethod.setAccessible(true);

					 /*由mService调用setMobileDataEnabled函数*/
					 ConnectivityManager manager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
					 Class cmClass = manager.getClass();
					 Class[] argClasses = null;
					 Object[] argObject = null;
					 // The current state is read the same way init reads it; if that read fails,
					 // isOpen stays false and the branch below turns data on.
					 Boolean isOpen = false;
					 try {
						 Method method = cmClass.getMethod("getMobileDataEnabled",argClasses);
						 isOpen = (Boolean) method.invoke(manager, argObject);
					 } catch (Exception e) { }
					 if(isOpen){
						 setMobileDataEnabledMethod.invoke(iConnectivityManager,false);
						 mytv.setTextBad(view);
					 }else{
						 setMobileDataEnabledMethod.invoke(iConnectivityManager,true);
						 mytv.setTextGood(view);
					 }
				} catch (Exception e) {
					 e.printStackTrace();
				}	
			}else if (what.equals("自动旋转")) {
				// Only reads the auto-rotate setting and restyles the tile, without changing the
				// setting: 1 shows bad, anything else good, and a missing setting leaves gravity
				// at 0, which shows good.
				int gravity=0;
				try {
						 gravity = Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
				} catch (Settings.SettingNotFoundException e) {
						e.printStackTrace();
				}
				if( gravity==1){
					 mytv.setTextBad(view);
				 }else{
					 mytv.setTextGood(view);
				 }
			}else if(what.equals("笑话"))
			{
					open(this, XiaoHuaA.class);
			}else if(what.equals("算车油")){
					open(this, CalcAddCarOilA.class);
			}else if(what.equals("cnbeta")){
					// SingleWebNewsListA takes a Source key; the 太平洋电脑, 36氪, 中关村在线 and engadget
					// branches open the same screen with other codes.
					open(this, SingleWebNewsListA.class,"Source","CNBETA");
			}else if(what.equals("旧版美女壁纸")){
				open(this, WpMeinvA.class);
			}else if(what.equals("手机信息")){
				open(this, PhoneInforA.class);
			}else if(what.equals("退出")){
				// The exit entry is written before finish, so it is already stored when this
				// screen closes.
				mysp.set(this, "exit", "1");
				finish();
			}else if(what.equals("科技新闻")){
				open(this, NewsListA.class);
			}else if(what.equals("相机")){
				// A torch left on is released first, so the camera app launched next can open the
				// camera.
				if(cameraInd==1){
					camera.release();
					cameraInd=0;
				}
				// Starts whichever activity handles the still-image camera action; with none
				// installed, startActivity throws ActivityNotFoundException.
				Intent intent=new Intent();
				intent.setAction(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
				startActivity(intent);
				
			}else if(what.equals("公网ip")){
				open(this, InternetIpA.class);
			}else if(what.equals("太平洋电脑")){
				open(this, SingleWebNewsListA.class,"Source","PCONLINE");
			}else if(what.equals("36氪")){
				open(this, SingleWebNewsListA.class,"Source","36KR");
			}else if(what.equals("")){
				
			}else if(what.equals("设置")){
				open(this, CfgA.class);
			}else if(what.equals("手机信息")){
				open(this, PhoneInforA.class);
			}else if(what.equals("计算器")){
				open(this, CalcA.class);
			}else if(what.equals("浏览器")){
				open(this, MyIEA.class);
			}else if(what.equals("测试")){
				open(this, TestA.class);
			}else if(what.equals("中关村在线")){
				open(this, SingleWebNewsListA.class,"Source","ZOL");
			}else if(what.equals("engadget")){
				open(this, SingleWebNewsListA.class,"Source","ENGADGET");
			}else if(what.equals("按摩器")){
				if(vibratorInd==0){
					vibrator =(Vibrator)getApplication().getSystemService(Context.VIBRATOR_SERVICE); 
				    // With the pattern {pause, vibrate} and repeat index 0, the pattern loops from
				    // its start until cancel; both values begin at 1000 ms.
				    vibrator.vibrate(new long[]{vibratorStand,vibratorLong}, 0);
				    vibratorInd=1;
				    mytv.setTextGood(view);
				}else {
					vibrator.cancel();
					vibratorInd=0;
					mytv.setTextBad(view);
				}
			}else if(what.equals("按摩变快")){
				// Changes take effect only while the massager runs: each tap adds 100 ms of buzz
				// and removes 100 ms of pause. From 1000/1000, ten taps reach 2000 ms on and 0 ms
				// off; after that the pause stays at 0 and only the buzz grows. Calling vibrate
				// again replaces the running pattern.
				if(vibratorInd==1){
					vibratorLong=vibratorLong+100;
					if(vibratorStand!=0)vibratorStand=vibratorStand-100;
					vibrator.vibrate(new long[]{vibratorStand,vibratorLong}, 0);
				}
			}else if(what.equals("按摩变慢")){
				if(vibratorInd==1){
					// Mirrors the faster branch: the buzz shrinks by 100 ms down to 0 while the
					// pause grows with no limit, so from 1000/1000 ten taps give 0 ms on and 2000
					// ms off.
					if(vibratorLong!=0)vibratorLong=vibratorLong-100;
					vibratorStand=vibratorStand+100;
					vibrator.vibrate(new long[]{vibratorStand,vibratorLong}, 0);
				}
			}else if(what.equals("美女壁纸")){
				// The wallpaper and 手机赚话费 branches match no label that init writes; they run only
				// when a tile's stored What already holds one of these texts.
				open(this, WpGridA.class,"WpType","meinv");
			}else if(what.equals("军事壁纸")){
				open(this, WpGridA.class,"WpType","junshi");
			}else if(what.equals("风景壁纸")){
				open(this, WpGridA.class,"WpType","fengjing");
			}else if(what.equals("汽车壁纸")){
				open(this, WpGridA.class,"WpType","qiche");
			}else if(what.equals("手机赚话费")){
				open(this, MakeMoneyA.class);
			}else if(what.equals("趣图片")){
				open(this, JingtaiqutuA.class);
			}else if(what.equals("动态趣图")){
				open(this, DongtaiqutuA.class);
			}else if(what.equals("算最便宜的商品")){
				open(this, CalcWhichCheapActivity.class);
			}else if(what.equals("快速复制")){
				open(this, textintoram.class);
			}else if(what.equals("股票分析")){
				open(this, stocka.class);
			}else if(what.equals("开机时间监控")){
				open(this, recordmyphoneusetime.class);
			}
		}
	}
	
	/*onTouch和onLongClick都必须有返回值*/
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The press point stays in xStart and yStart until the matching release.
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			xStart=event.getX();yStart=event.getY();
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			float xEnd=event.getX();float yEnd=event.getY();
			// TouchPosition turns the start and end points into one character; for 'r', true is
			// returned, which consumes the release so the tile's click does not fire.
			char ch=TouchPosition.getPosition(xStart, yStart, xEnd, yEnd);
			if(ch=='r'){
				return true;
			}
		}
		// Every other event, the press included, returns false so the view runs its own press and
		// click handling.
		return false;
	}
	/**
	 * The switch has only a default, so no tile has a long-press action; returning false leaves
	 * the long press unconsumed, and the release can still produce onClick.
	 */
	@Override
	public boolean onLongClick(View v) {
		if(v instanceof TextView){
			switch(v.getId()){
				default:break;
			}
		}
		return false;
	}
	/**
	 * This and the lifecycle methods down to onStop only forward to the base class.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// the massager stops with the screen
		if (vibratorInd == 1) {
			// vibrator is non-null here because it is assigned in the same step that sets
			// vibratorInd to 1.
			vibrator.cancel();
		}
		super.onDestroy();
	}

}
