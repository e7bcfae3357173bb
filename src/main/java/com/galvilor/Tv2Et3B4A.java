/*
 * Shows two labels, three edit fields and four buttons, filling every text from values read with
 * mysp.get under keys named after each view. A button press stores an ind code with the current
 * texts and canshu through close, then finishes; back stores only ind 100 and canshu.
 */
package com.galvilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velretor.R;
import com.util.mysp;
import com.util.mystring;

public class Tv2Et3B4A extends mya implements OnClickListener
{
	TextView tv1=null,tv2=null;
	EditText et1=null,et2=null,et3=null;
	/**
	 * windowfrom and canshu are read once in onCreate and passed back unchanged.
	 */
	String windowfrom=null,canshu=null,ind=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv2_et3_b4);
		
		Button b1=(Button)findViewById(R.id.b1);
		Button b2=(Button)findViewById(R.id.b2);
		Button b3=(Button)findViewById(R.id.b3);
		Button b4=(Button)findViewById(R.id.b4);
		
		tv1=(TextView)findViewById(R.id.tv1);
		tv2=(TextView)findViewById(R.id.tv2);
		
		et1=(EditText)findViewById(R.id.et1);
		et2=(EditText)findViewById(R.id.et2);
		et3=(EditText)findViewById(R.id.et3);
		
		windowfrom=mysp.get(this,"windowfrom");
		canshu=mysp.get(this,"canshu");
		
		tv1.setText(mysp.get(this,"tv1"));
		tv2.setText(mysp.get(this,"tv2"));
		
		et1.setText(mysp.get(this,"et1"));
		et2.setText(mysp.get(this,"et2"));
		et3.setText(mysp.get(this,"et3"));
		
		b1.setText(mysp.get(this,"b1"));
		b2.setText(mysp.get(this,"b2"));
		b3.setText(mysp.get(this,"b3"));
		b4.setText(mysp.get(this,"b4"));
		
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		// b1 to b3 give codes 1 to 3 and b4 gives 100, the code back also sends; only these four
		// buttons register this listener, so a branch always matches.
		if(v.getId()==R.id.b4)
		{
			ind="100";
		}
		else if(v.getId()==R.id.b1)
		{
			ind="1";
		}	
		else if(v.getId()==R.id.b2)
		{
			ind="2";
		}
		else if(v.getId()==R.id.b3)
		{
			ind="3";
		}
		
		close(this,windowfrom,"ind",ind,
				"tv1",mystring.tv2v(tv1),
				"tv2",mystring.tv2v(tv2),
				"et1",mystring.et2v(et1),
				"et2",mystring.et2v(et2),
				"et3",mystring.et2v(et3),
				"canshu",canshu);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true for every key consumes them all, so the menu handling in mya never runs
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			close(this,windowfrom,"ind","100","canshu",canshu);
			finish();
		}
		return true;
	}
}
