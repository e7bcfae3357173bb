/*
 * A screen with two labels, one editable field and two buttons, all filled from mysp by key. A tap
 * returns its code, both label texts and the field text through close, then finishes. The back key
 * returns only "100" and canshu.
 */
package com.galvilor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velretor.R;
import com.util.mysp;
import com.util.mystring;

public class Tv2Et1B2A extends mya implements View.OnClickListener{
	TextView tv1 = null;
	TextView tv2 = null;
	EditText et1 = null;
	
	String windowfrom = null;
	String canshu = null; 
	String ind = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv2_et1_b2);
        
        Button b1 = (Button) this.findViewById(R.id.b1);
        Button b2 = (Button) this.findViewById(R.id.b2);

        tv1 = (TextView) this.findViewById(R.id.tv1);
        tv2 = (TextView) this.findViewById(R.id.tv2);
        et1 = (EditText) this.findViewById(R.id.et1);
        
        windowfrom = mysp.get(this, "windowfrom");
        canshu = mysp.get(this, "canshu");
        
        // The labels are filled under tv1 and tv2 and returned under the same keys, so a caller
        // can read them back unchanged by name.
        tv1.setText(mysp.get(this, "tv1"));
        tv2.setText(mysp.get(this, "tv2"));

        et1.setText(mysp.get(this, "et1"));

        b1.setText(mysp.get(this, "b1"));
        b2.setText(mysp.get(this, "b2"));
        
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
    }
	
	@Override
	public void onClick(View v) {
	    // b1 gives "1" and b2 gives "2". Back alone gives "100".
	    if(v.getId() == R.id.b1){
			ind = "1";
	    }else if(v.getId() == R.id.b2){
	    	ind = "2";
	    }
	    
		close(this, windowfrom, "ind", ind,  "tv1", mystring.tv2v(tv1),  "tv2", mystring.tv2v(tv2),  "et1", mystring.et2v(et1), "canshu", canshu);
	    this.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back drops the label and field text and sends only the code and canshu.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
			close(this, windowfrom, "ind", "100", "canshu", canshu);
		    this.finish();
	    }
		return true;
	}
}
