/*
 * Shows the test layout and does nothing else; the context field holds the activity itself.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;

import com.galvilor.mya;
import com.velretor.R;

public class TestA extends mya{
	
	Context context=this;
	 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        
        
        
        
        
        
    }
    
    

    
    
    
}
