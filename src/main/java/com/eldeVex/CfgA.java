/*
 * Lets the user tune the quick-start tile and pick the read mode, and stores each choice through
 * mysp at once. onCreate first fills tile values stored as a single space with defaults, so
 * showKuang has numbers to parse. Each size button goes through change and then redraws the
 * preview. The radio group writes ReadMode on every change. Its starting check comes from the
 * stored value, and anything other than Day is shown as Night.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velretor.R;
import com.util.mysp;
import com.util.mystring;

/**
 * 设置: the quick-start tile font size, height and width (QuickStartKuangFontSize / Height /
 * Width) with a preview tile, and the read mode (ReadMode Day / Night).
 */
public class CfgA extends com.galvilor.mya implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	Context context = this;
	TextView cfgATVQuickStartKuang;
	RadioGroup cfgARGReadMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cfg);
		// The same defaults as QuickStart1A writes on its first start.
		if(mysp.get(context, "QuickStartKuangHeight").equals(" "))mysp.set(context, "QuickStartKuangHeight", "160");
		if(mysp.get(context, "QuickStartKuangWidth").equals(" "))mysp.set(context, "QuickStartKuangWidth", "80");
		if(mysp.get(context, "QuickStartKuangFontSize").equals(" "))mysp.set(context, "QuickStartKuangFontSize", "40");
		cfgATVQuickStartKuang = (TextView) findViewById(R.id.CfgATVQuickStartKuang);
		cfgARGReadMode = (RadioGroup) findViewById(R.id.CfgARGReadMode);
		int[] buttons = { R.id.CfgABMakeQuickStartFontBigger, R.id.CfgABMakeQuickStartFontSmaller,
				R.id.CfgABMakeQuickStartKuangBigger, R.id.CfgABMakeQuickStartKuangSmaller,
				R.id.CfgABMakeQuickStartKuangWidder, R.id.CfgABMakeQuickStartKuangThinner };
		for (int id : buttons) {
			((Button) findViewById(id)).setOnClickListener(this);
		}
		((RadioButton) findViewById(mysp.getEquals(context, "ReadMode", "Day") ? R.id.CfgARBReadModeDay
				: R.id.CfgARBReadModeNight)).setChecked(true);
		// The listener is attached after the stored mode is checked, so restoring the mode on
		// start does not write it back.
		cfgARGReadMode.setOnCheckedChangeListener(this);
		showKuang();
	}

	/**
	 * Adds step to the integer stored under key, never below 1.
	 */
	void change(String key, int step) {
		// The stored text is parsed, stepped and clamped at 1, so repeated shrinking stops at 1.
		// For example, width 5 minus 10 gives -5, which is stored as 1.
		int v = mystring.string2Int(mysp.get(context, key)) + step;
		if (v < 1) {
			v = 1;
		}
		mysp.set(context, key, mystring.int2String(v));
	}

	void showKuang() {
		cfgATVQuickStartKuang.setHeight(mystring.string2Int(mysp.get(context, "QuickStartKuangHeight")));
		cfgATVQuickStartKuang.setWidth(mystring.string2Int(mysp.get(context, "QuickStartKuangWidth")));
		// The size is given in raw pixels, so the stored number is a pixel size, not a scaled sp
		// value.
		cfgATVQuickStartKuang.setTextSize(TypedValue.COMPLEX_UNIT_PX, mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.CfgABMakeQuickStartFontBigger:
			change("QuickStartKuangFontSize", 2);
			break;
		case R.id.CfgABMakeQuickStartFontSmaller:
			change("QuickStartKuangFontSize", -2);
			break;
		case R.id.CfgABMakeQuickStartKuangBigger:
			change("QuickStartKuangHeight", 10);
			break;
		case R.id.CfgABMakeQuickStartKuangSmaller:
			change("QuickStartKuangHeight", -10);
			break;
		case R.id.CfgABMakeQuickStartKuangWidder:
			change("QuickStartKuangWidth", 10);
			break;
		case R.id.CfgABMakeQuickStartKuangThinner:
			change("QuickStartKuangWidth", -10);
			break;
		}
		// Runs after every click; an id with no case leaves the values unchanged and only redraws.
		showKuang();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		mysp.set(context, "ReadMode", checkedId == R.id.CfgARBReadModeNight ? "Night" : "Day");
	}
}
