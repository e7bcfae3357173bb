/*
 * A screen with one label, two editable fields and three buttons, all filled from mysp by key in
 * onCreate. A tap returns its code with the label and field texts through close. The back key
 * returns only "100" and canshu. Both paths finish the activity afterward.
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

public class Tv1Et2B3A extends mya implements View.OnClickListener{
	TextView tv1 = null;
	EditText et1 = null;
	EditText et2 = null;
	
	String windowfrom = null;
	String canshu = null; 
	String ind = null;
	
	Button b1 = null;
	Button b2 = null;
	Button b3 = null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv1_et2_b3);
        
        b1 = (Button) this.findViewById(R.id.b1);
        b2 = (Button) this.findViewById(R.id.b2);
        b3 = (Button) this.findViewById(R.id.b3);

        tv1 = (TextView) this.findViewById(R.id.tv1);
        et1 = (EditText) this.findViewById(R.id.et1);
        et2 = (EditText) this.findViewById(R.id.et2);
        
        windowfrom = mysp.get(this, "windowfrom");
        canshu = mysp.get(this, "canshu");
        
        // Each view is filled from the key that onClick later uses to return its text, so tv1, et1
        // and et2 keep the same names both ways.
        tv1.setText(mysp.get(this, "tv1"));

        et1.setText(mysp.get(this, "et1"));
        et2.setText(mysp.get(this, "et2"));

        b1.setText(mysp.get(this, "b1"));
        b2.setText(mysp.get(this, "b2"));
        b3.setText(mysp.get(this, "b3"));
        
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
    }
	
	@Override
	public void onClick(View v) {
	    // b1 to b3 give "1" to "3". No button produces "100", which only back sends.
	    if(v.getId() == R.id.b1){
			ind = "1";
	    }else if(v.getId() == R.id.b2){
	    	ind = "2";
	    }else if(v.getId() == R.id.b3){
	    	ind = "3";
	    }
	    
		// The result pairs follow a fixed order, ind, tv1, et1, et2, canshu, and each text is read
		// at the moment of the tap.
		close(this, windowfrom, "ind", ind,  "tv1", mystring.tv2v(tv1),  "et1", mystring.et2v(et1),  "et2", mystring.et2v(et2), "canshu", canshu);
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
