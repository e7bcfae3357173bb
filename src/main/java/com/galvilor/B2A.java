/*
 * A two-button version of the same choice screen: the labels and the values "windowfrom" and
 * "canshu" come from mysp in onCreate. Each tap or back press hands a result code to close and
 * then finishes.
 */
package com.galvilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.velretor.R;
import com.util.mysp;

public class B2A extends mya implements View.OnClickListener{
	String windowfrom = null;
	String ind = null;
	String canshu = null; 
	
	Button b1 = null;
	Button b2 = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b2);
        b1 = (Button) this.findViewById(R.id.b1);
        b2 = (Button) this.findViewById(R.id.b2);
        
        windowfrom = mysp.get(this, "windowfrom");
        canshu = mysp.get(this, "canshu");

        b1.setText(mysp.get(this, "b1"));
    	b2.setText(mysp.get(this, "b2"));

    	b1.setOnClickListener(this);
    	b2.setOnClickListener(this);
    }
	
	@Override
	public void onClick(View v) {
	    // b1 maps to "1" and b2 to "2". A view that matches neither leaves ind at its previous
	    // value, which is null on the first click.
	    if(v.getId() == R.id.b1){
			ind = "1";
	    }else if(v.getId() == R.id.b2){
	    	ind = "2";
	    }

	    close(this, windowfrom, "ind", ind, "canshu", canshu);
	    this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back reports "100", which differs from every button code.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
			close(this, windowfrom, "ind", "100", "canshu", canshu);
		    this.finish();
	    }
		return true;
	}
}
