/*
 * A one-button choice screen: onCreate reads the caller id "windowfrom", the value "canshu" and
 * the button label from mysp. A tap or the back key passes a result code to close, and then the
 * activity finishes.
 */
package com.galvilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.velretor.R;
import com.util.mysp;

public class B1A extends mya implements View.OnClickListener{
	String windowfrom = null;
	String ind = null;
	String canshu = null; 
	
	Button b1 = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b1);
        b1 = (Button) this.findViewById(R.id.b1);
        
        windowfrom = mysp.get(this, "windowfrom");
        canshu = mysp.get(this, "canshu");

        b1.setText(mysp.get(this, "b1"));

    	b1.setOnClickListener(this);
    }
	
	@Override
	public void onClick(View v) {
	    // The only wired button gives "1". Back sends "100" instead, so the caller can tell a
	    // choice from a dismissal.
	    if(v.getId() == R.id.b1){
			ind = "1";
	    }

	    close(this, windowfrom, "ind", ind, "canshu", canshu);
	    this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode == KeyEvent.KEYCODE_BACK){
			close(this, windowfrom, "ind", "100", "canshu", canshu);
		    this.finish();
	    }
		return true;
	}
}
