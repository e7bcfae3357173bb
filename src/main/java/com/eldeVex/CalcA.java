/*
 * Runs a four-function calculator screen whose whole state is the text of three views: calcATV
 * holds the left operand or the last result, calcATVSymbol holds the pending operator, and calcAET
 * holds the number being typed. onCreate inflates R.layout.calc, looks up every button and
 * registers this activity as each button's touch and click listener, so all input arrives in
 * onClick. Digit, point, backspace and reset buttons edit the text of calcAET. The four operator
 * buttons fold the entry into calcATV and set a new pending operator, and = applies the pending
 * operator and leaves the result in calcATV. Numbers travel between views as strings, parsed with
 * mystring.string2Double and written back with mystring.double2String at each step.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
import com.util.myet;
import com.util.mystring;
import com.util.mytv;

/**
 * 自定义计算器。
 */

public class CalcA extends mya implements View.OnTouchListener,View.OnClickListener {//计算器

    /**
     * Keeps the activity as a Context so that onClick can hand it to the helper calls that take
     * one, such as setKongChuan, inRam and outRam.
     */
    Context context=this;
    /**
     * Only gets the touch listener, and onTouch returns false, so registering it changes nothing
     * about how the layout behaves.
     */
    LinearLayout rootLayout;//主体布局

	Button calcABAdd;//+
	Button calcABMinus;//-
	Button calcABTimes;//*
	Button calcABDivid;///
	Button calcABBackspace;//退格

	Button calcABEqual;//=
	Button calcABPoint;//.

	Button calcABAllReset;//清空


	Button calcABEquaNum0;//0
	Button calcABThisTimeReset;
	Button calcABCopy;//复制

	Button calcABPaste;//粘贴
	Button calcABEquaNum1;//1
	Button calcABEquaNum2;//2

	Button calcABEquaNum3;//3
	Button calcABEquaNum4;//4
	Button calcABEquaNum5;//5

	Button calcABEquaNum6;//6
	Button calcABEquaNum7;//7

	Button calcABEquaNum8;//8
	Button calcABEquaNum9;//9
	Button calcABEquaNum00;//00

	Button calcABEquaNum000;//000
	Button calcABEquaNum0000;//0000

	Button calcABEquaNum00000;//00000

    /**
     * Entry line for the operand being typed: digit and point buttons append to its text, and the
     * operator buttons and = read it and then reset it.
     */
    EditText calcAET;
    /**
     * Left operand line: it takes the first typed number when an operator is pressed, and
     * afterwards each folded or final result.
     */
    TextView calcATV;
    /**
     * Pending operator line, which shows one of "+", "-", "*" or "/" set by the operator buttons,
     * or is reset by = and AllReset; the arithmetic branches compare its text against exactly
     * these four strings.
     */
    TextView calcATVSymbol;

    /**
     * The findViewById lookups only work after setContentView, because they search the inflated
     * R.layout.calc. Each cast assumes the layout declares that id with a matching view type. A
     * missing id yields null and fails with a NullPointerException when its listener is attached
     * below, and a different view type fails the cast.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {//Oncreate
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc);//指定布局文件

	    rootLayout=(LinearLayout)findViewById(R.id.CalcALL);

	    calcABAdd=(Button)findViewById(R.id.CalcABAdd);
	    calcABMinus=(Button)findViewById(R.id.CalcABMinus);
	    calcABTimes=(Button)findViewById(R.id.CalcABTimes);
	    calcABDivid=(Button)findViewById(R.id.CalcABDivid);
	    calcABBackspace=(Button)findViewById(R.id.CalcABBackspace);

	    calcABEqual=(Button)findViewById(R.id.CalcABEqual);
	    calcABPoint=(Button)findViewById(R.id.CalcABPoint);

	    calcABAllReset=(Button)findViewById(R.id.CalcABAllReset);
	    calcABEquaNum0=(Button)findViewById(R.id.CalcABEquaNum0);
	    calcABThisTimeReset=(Button)findViewById(R.id.CalcABThisTimeReset);
	    calcABCopy=(Button)findViewById(R.id.CalcABCopy);
	    calcABPaste=(Button)findViewById(R.id.CalcABPaste);

	    calcABEquaNum1=(Button)findViewById(R.id.CalcABEquaNum1);
	    calcABEquaNum2=(Button)findViewById(R.id.CalcABEquaNum2);
	    calcABEquaNum3=(Button)findViewById(R.id.CalcABEquaNum3);
	    calcABEquaNum4=(Button)findViewById(R.id.CalcABEquaNum4);
	    calcABEquaNum5=(Button)findViewById(R.id.CalcABEquaNum5);
	    calcABEquaNum6=(Button)findViewById(R.id.CalcABEquaNum6);
	    calcABEquaNum7=(Button)findViewById(R.id.CalcABEquaNum7);
	    calcABEquaNum8=(Button)findViewById(R.id.CalcABEquaNum8);
	    calcABEquaNum9=(Button)findViewById(R.id.CalcABEquaNum9);
	    calcABEquaNum00=(Button)findViewById(R.id.CalcABEquaNum00);
	    calcABEquaNum000=(Button)findViewById(R.id.CalcABEquaNum000);
	    calcABEquaNum0000=(Button)findViewById(R.id.CalcABEquaNum0000);
	    calcABEquaNum00000=(Button)findViewById(R.id.CalcABEquaNum00000);

	    calcABEquaNum6=(Button)findViewById(R.id.CalcABEquaNum6);
	    calcABAdd=(Button)findViewById(R.id.CalcABAdd);

	    calcABAdd=(Button)findViewById(R.id.CalcABAdd);
	    calcABAdd=(Button)findViewById(R.id.CalcABAdd);

	    calcABAdd=(Button)findViewById(R.id.CalcABAdd);
	    calcABAdd=(Button)findViewById(R.id.CalcABAdd);
	    calcABMinus=(Button)findViewById(R.id.CalcABMinus);
	    calcABTimes=(Button)findViewById(R.id.CalcABTimes);
	    calcABDivid=(Button)findViewById(R.id.CalcABDivid);
	    calcABBackspace=(Button)findViewById(R.id.CalcABBackspace);

	    calcABEqual=(Button)findViewById(R.id.CalcABEqual);
	    calcABPoint=(Button)findViewById(R.id.CalcABPoint);

	    calcABAllReset=(Button)findViewById(R.id.CalcABAllReset);
	    calcABEquaNum0=(Button)findViewById(R.id.CalcABEquaNum0);
	    calcABThisTimeReset=(Button)findViewById(R.id.CalcABThisTimeReset);
	    calcABCopy=(Button)findViewById(R.id.CalcABCopy);
	    calcABPaste=(Button)findViewById(R.id.CalcABPaste);

	    calcABEquaNum1=(Button)findViewById(R.id.CalcABEquaNum1);
	    calcABEquaNum2=(Button)findViewById(R.id.CalcABEquaNum2);
	    calcABEquaNum3=(Button)findViewById(R.id.CalcABEquaNum3);
	    calcABEquaNum4=(Button)findViewById(R.id.CalcABEquaNum4);
	    calcABEquaNum5=(Button)findViewById(R.id.CalcABEquaNum5);
	    calcABEquaNum6=(Button)findViewById(R.id.CalcABEquaNum6);
	    calcABEquaNum7=(Button)findViewById(R.id.CalcABEquaNum7);
	    calcABEquaNum8=(Button)findViewById(R.id.CalcABEquaNum8);
	    calcABEquaNum9=(Button)findViewById(R.id.CalcABEquaNum9);
	    calcABEquaNum00=(Button)findViewById(R.id.CalcABEquaNum00);
	    calcABEquaNum000=(Button)findViewById(R.id.CalcABEquaNum000);
	    calcABEquaNum0000=(Button)findViewById(R.id.CalcABEquaNum0000);
	    calcABEquaNum00000=(Button)findViewById(R.id.CalcABEquaNum00000);

        calcAET=(EditText)findViewById(R.id.CalcAET);
        calcATV=(TextView)findViewById(R.id.CalcATV);
        calcATVSymbol=(TextView)findViewById(R.id.CalcATVSymbol);

        // Touch listeners see each event before the view's own handling, but onTouch returns false
        // and so consumes nothing, which lets the normal click detection still fire onClick.
        rootLayout.setOnTouchListener(this);
        calcABAdd.setOnTouchListener(this);
	    calcABMinus.setOnTouchListener(this);
	    calcABTimes.setOnTouchListener(this);
	    calcABDivid.setOnTouchListener(this);
	    calcABBackspace.setOnTouchListener(this);
        calcABEqual.setOnTouchListener(this);
	    calcABPoint.setOnTouchListener(this);
	    calcABAllReset.setOnTouchListener(this);
	    calcABEquaNum0.setOnTouchListener(this);
	    calcABThisTimeReset.setOnTouchListener(this);
	    calcABCopy.setOnTouchListener(this);
	    calcABPaste.setOnTouchListener(this);
	    calcABEquaNum1.setOnTouchListener(this);
	    calcABEquaNum2.setOnTouchListener(this);
	    calcABEquaNum3.setOnTouchListener(this);
	    calcABEquaNum4.setOnTouchListener(this);
	    calcABEquaNum5.setOnTouchListener(this);
	    calcABEquaNum6.setOnTouchListener(this);
	    calcABEquaNum7.setOnTouchListener(this);
	    calcABEquaNum8.setOnTouchListener(this);
	    calcABEquaNum9.setOnTouchListener(this);
	    calcABEquaNum00.setOnTouchListener(this);
	    calcABEquaNum000.setOnTouchListener(this);
	    calcABEquaNum0000.setOnTouchListener(this);
	    calcABEquaNum00000.setOnTouchListener(this);

	    calcABAdd.setOnTouchListener(this);
	    calcABAdd.setOnTouchListener(this);
	    calcABAdd.setOnTouchListener(this);

	    calcABAdd.setOnTouchListener(this);
	    calcABAdd.setOnTouchListener(this);
	    calcABMinus.setOnTouchListener(this);
	    calcABTimes.setOnTouchListener(this);
	    calcABDivid.setOnTouchListener(this);
	    calcABBackspace.setOnTouchListener(this);
        calcABEqual.setOnTouchListener(this);
	    calcABPoint.setOnTouchListener(this);
	    calcABAllReset.setOnTouchListener(this);
	    calcABEquaNum0.setOnTouchListener(this);
	    calcABThisTimeReset.setOnTouchListener(this);
	    calcABCopy.setOnTouchListener(this);
	    calcABPaste.setOnTouchListener(this);
	    calcABEquaNum1.setOnTouchListener(this);
	    calcABEquaNum2.setOnTouchListener(this);
	    calcABEquaNum3.setOnTouchListener(this);
	    calcABEquaNum4.setOnTouchListener(this);
	    calcABEquaNum5.setOnTouchListener(this);
	    calcABEquaNum6.setOnTouchListener(this);
	    calcABEquaNum7.setOnTouchListener(this);
	    calcABEquaNum8.setOnTouchListener(this);
	    calcABEquaNum9.setOnTouchListener(this);
	    calcABEquaNum00.setOnTouchListener(this);
	    calcABEquaNum000.setOnTouchListener(this);
	    calcABEquaNum0000.setOnTouchListener(this);
        calcABEquaNum00000.setOnTouchListener(this);

        calcATV.setOnTouchListener(this);
        calcATVSymbol.setOnTouchListener(this);


        // Every button shares this one click handler, and onClick tells the buttons apart by the
        // id the view was inflated with.
        calcABAdd.setOnClickListener(this);
	    calcABMinus.setOnClickListener(this);
	    calcABTimes.setOnClickListener(this);
	    calcABDivid.setOnClickListener(this);
	    calcABBackspace.setOnClickListener(this);
	    calcABEqual.setOnClickListener(this);
	    calcABPoint.setOnClickListener(this);
	    calcABAllReset.setOnClickListener(this);
	    calcABEquaNum0.setOnClickListener(this);
	    calcABThisTimeReset.setOnClickListener(this);
	    calcABCopy.setOnClickListener(this);
	    calcABPaste.setOnClickListener(this);
	    calcABEquaNum1.setOnClickListener(this);
	    calcABEquaNum2.setOnClickListener(this);
	    calcABEquaNum3.setOnClickListener(this);
	    calcABEquaNum4.setOnClickListener(this);
	    calcABEquaNum5.setOnClickListener(this);
	    calcABEquaNum6.setOnClickListener(this);
	    calcABEquaNum7.setOnClickListener(this);
	    calcABEquaNum8.setOnClickListener(this);
	    calcABEquaNum9.setOnClickListener(this);
	    calcABEquaNum00.setOnClickListener(this);
	    calcABEquaNum000.setOnClickListener(this);
	    calcABEquaNum0000.setOnClickListener(this);
	    calcABEquaNum00000.setOnClickListener(this);

	    calcABAdd.setOnClickListener(this);
	    calcABAdd.setOnClickListener(this);
	    calcABAdd.setOnClickListener(this);

	    calcABAdd.setOnClickListener(this);
	    calcABAdd.setOnClickListener(this);
	    calcABMinus.setOnClickListener(this);
	    calcABTimes.setOnClickListener(this);
	    calcABDivid.setOnClickListener(this);
	    calcABBackspace.setOnClickListener(this);
	    calcABEqual.setOnClickListener(this);
	    calcABPoint.setOnClickListener(this);
	    calcABAllReset.setOnClickListener(this);
	    calcABEquaNum0.setOnClickListener(this);
	    calcABThisTimeReset.setOnClickListener(this);
	    calcABCopy.setOnClickListener(this);
	    calcABPaste.setOnClickListener(this);
	    calcABEquaNum1.setOnClickListener(this);
	    calcABEquaNum2.setOnClickListener(this);
	    calcABEquaNum3.setOnClickListener(this);
	    calcABEquaNum4.setOnClickListener(this);
	    calcABEquaNum5.setOnClickListener(this);
	    calcABEquaNum6.setOnClickListener(this);
	    calcABEquaNum7.setOnClickListener(this);
	    calcABEquaNum8.setOnClickListener(this);
	    calcABEquaNum9.setOnClickListener(this);
	    calcABEquaNum00.setOnClickListener(this);
	    calcABEquaNum000.setOnClickListener(this);
	    calcABEquaNum0000.setOnClickListener(this);
        calcABEquaNum00000.setOnClickListener(this);

        // These two TextViews also report clicks to onClick, but that handler ignores them because
        // only Button instances pass its type check.
        calcATV.setOnClickListener(this);
        calcATVSymbol.setOnClickListener(this);
    }

    /**
     * Acts only on Button clicks and switches on the view id. All operator, = and reset logic
     * reads and writes the three views' text, so the order in which those views are updated within
     * a case decides what the next press sees.
     */
    @Override
    public void onClick(View arg0) {
        if(arg0 instanceof Button){
            int id=arg0.getId();
            switch(id){
                case R.id.CalcABAdd:

                        // With no left operand, no pending operator and no entry, an operator
                        // press has nothing to act on, and this break simply leaves the switch.
                        if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&myet.isKongChuan(calcAET)){
                            break;
                        }else if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&(!myet.isKongChuan(calcAET))){

                            calcATV.setText(calcAET.getText().toString());
                            calcATVSymbol.setText("+");
                            myet.setKongChuan(context,calcAET);

                        }else if(mytv.isKongChuan(calcATVSymbol)||myet.isKongChuan(calcAET)){
                            // This is reached after =, when calcATV holds a result and no operator
                            // is pending, or when an operator is pending and nothing is typed yet.
                            // The left operand is kept, the new operator replaces any pending one,
                            // and whatever is in the entry is dropped.
                            calcATVSymbol.setText("+");
                            myet.setKongChuan(context,calcAET);

                        }else{
                            //先算出上一步结果
                            if(mytv.textEquals(calcATVSymbol,"+")){
                                // Chained operators are worked out strictly left to right, with no
                                // precedence. For example, 2 + 3 * 4 gives 20: pressing * first
                                // folds 2 + 3 into 5, and = then gives 5 * 4. An empty entry does
                                // not get here; it only changes the pending operator above.
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()+mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"-")){
                                // The same fold for a pending minus: the left operand minus the
                                // entry, so with 10 and "-" pending and 4 typed, calcATV becomes
                                // the string for 6.
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()-mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"*")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()*mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"/")){
                                // The division is done on doubles, so a typed 0 does not throw: 5
                                // / 0 gives Infinity and 0 / 0 gives NaN, and that value goes to
                                // double2String like any other result.
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()/mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }

                            // The new operator is set only after the fold, so the fold still uses
                            // the old pending one. For example, with 5, "-" pending and 3 typed,
                            // pressing + first turns calcATV into 2 and then shows "+". If the
                            // symbol matched none of the four strings, calcATV would be left as it
                            // was.
                            calcATVSymbol.setText("+");
                            myet.setKongChuan(context,calcAET);
                        }

                    break;

                // Uses the same four-way logic as the + case and differs only in the operator it
                // leaves pending, so a change to the operator rules has to be made in all four
                // cases.
                case R.id.CalcABMinus:

                        if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&myet.isKongChuan(calcAET)){
                            break;
                        }else if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&(!myet.isKongChuan(calcAET))){

                            calcATV.setText(calcAET.getText().toString());
                            calcATVSymbol.setText("-");
                            myet.setKongChuan(context,calcAET);

                        }else if(mytv.isKongChuan(calcATVSymbol)||myet.isKongChuan(calcAET)){
                            calcATVSymbol.setText("-");
                            myet.setKongChuan(context,calcAET);

                        }else{
                            //先算出上一步结果
                            if(mytv.textEquals(calcATVSymbol,"+")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()+mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"-")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()-mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"*")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()*mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"/")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()/mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }

                            calcATVSymbol.setText("-");
                            myet.setKongChuan(context,calcAET);
                        }

                    break;

                // A copy of the + logic that leaves "*" pending. Because of the left-to-right
                // folding, 2 * 3 + 4 gives 10 and 2 + 3 * 4 gives 20.
                case R.id.CalcABTimes:


                        if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&myet.isKongChuan(calcAET)){
                            break;
                        }else if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&(!myet.isKongChuan(calcAET))){

                            calcATV.setText(calcAET.getText().toString());
                            calcATVSymbol.setText("*");
                            myet.setKongChuan(context,calcAET);

                        }else if(mytv.isKongChuan(calcATVSymbol)||myet.isKongChuan(calcAET)){
                            calcATVSymbol.setText("*");
                            myet.setKongChuan(context,calcAET);

                        }else{
                            //先算出上一步结果
                            if(mytv.textEquals(calcATVSymbol,"+")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()+mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"-")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()-mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"*")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()*mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"/")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()/mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }

                            calcATVSymbol.setText("*");
                            myet.setKongChuan(context,calcAET);
                        }

                    break;

                // A copy of the + logic that leaves "/" pending. The zero-divisor case only comes
                // up when this operator is folded, either by a later operator press or by =.
                case R.id.CalcABDivid:

                        if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&myet.isKongChuan(calcAET)){
                            break;
                        }else if(mytv.isKongChuan(calcATV)&&mytv.isKongChuan(calcATVSymbol)&&(!myet.isKongChuan(calcAET))){

                            calcATV.setText(calcAET.getText().toString());
                            calcATVSymbol.setText("/");
                            myet.setKongChuan(context,calcAET);

                        }else if(mytv.isKongChuan(calcATVSymbol)||myet.isKongChuan(calcAET)){
                            calcATVSymbol.setText("/");
                            myet.setKongChuan(context,calcAET);

                        }else{
                            //先算出上一步结果
                            if(mytv.textEquals(calcATVSymbol,"+")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()+mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"-")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()-mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"*")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()*mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"/")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()/mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }

                            calcATVSymbol.setText("/");
                            myet.setKongChuan(context,calcAET);
                        }

                    break;

                case R.id.CalcABBackspace:

                        // Passes the entry text and the count 1 to mystring.leftExceptRight and
                        // writes whatever string it returns back into the entry. The left operand
                        // and the pending operator are not touched.
                        String etText=calcAET.getText().toString();
                        etText=mystring.leftExceptRight(etText,1);
                        calcAET.setText(etText);

                    break;
                case R.id.CalcABEqual:

                        // = acts only when a left operand, an operator and an entry are all
                        // present. Otherwise it does nothing; for example, pressing = straight
                        // after + leaves all three views as they are.
                        if((!mytv.isKongChuan(calcATV))&&(!mytv.isKongChuan(calcATVSymbol))&&(!myet.isKongChuan(calcAET))){
                            if(mytv.textEquals(calcATVSymbol,"+")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()+mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"-")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()-mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"*")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()*mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }else if(mytv.textEquals(calcATVSymbol,"/")){
                                calcATV.setText(mystring.double2String(mystring.string2Double(calcATV.getText().toString()).doubleValue()/mystring.string2Double(calcAET.getText().toString()).doubleValue()));
                            }

                            // Resetting the operator while keeping the result in calcATV means
                            // that the next operator press goes through the operator cases' third
                            // branch and continues from this result. A second = press does nothing
                            // until a new operator and a new entry exist.
                            mytv.setKongChuan(context,calcATVSymbol);
                            myet.setKongChuan(context,calcAET);
                        }

                    break;
                case R.id.CalcABPoint:

                        // Appends a point without checking the current text, so an empty entry
                        // becomes "." and "1.2" becomes "1.2."; the later parse is left to
                        // mystring.string2Double.
                        calcAET.setText(calcAET.getText().toString()+".");
                    break;

                case R.id.CalcABAllReset:

                        // Resets all three lines, which returns every operator button to its first
                        // branch, where an empty state is ignored and a typed entry becomes the
                        // new left operand.
                        mytv.setKongChuan(context,calcATV);
                        mytv.setKongChuan(context,calcATVSymbol);
                        myet.setKongChuan(context,calcAET);
                    break;

                case R.id.CalcABEquaNum0:
                        // Digits build the operand as text by appending to the entry, so "12"
                        // followed by 0 becomes "120", and a leading zero stays in the text as
                        // typed.
                        calcAET.setText(calcAET.getText().toString()+"0");
                    break;

                case R.id.CalcABThisTimeReset:
                        // Clears only the entry, writing "" directly, and keeps the left operand
                        // and the pending operator. So after 5, +, 9, this reset, 4 and =, calcATV
                        // shows the result of 5 + 4.
                        calcAET.setText("");
                    break;

                case R.id.CalcABCopy:
                        // Copy passes the operand/result line calcATV, not the entry, to
                        // mytv.inRam.
                        mytv.inRam(context,calcATV);
                    break;

                case R.id.CalcABPaste:
                        // Paste passes the entry calcAET to myet.outRam, so Copy and Paste work on
                        // two different views.
                        myet.outRam(context,calcAET);
                    break;

                case R.id.CalcABEquaNum1:
                        calcAET.setText(calcAET.getText().toString()+"1");
                    break;

                case R.id.CalcABEquaNum2:
                        calcAET.setText(calcAET.getText().toString()+"2");
                    break;

                case R.id.CalcABEquaNum3:
                        calcAET.setText(calcAET.getText().toString()+"3");
                    break;

                case R.id.CalcABEquaNum4:
                        calcAET.setText(calcAET.getText().toString()+"4");
                    break;

                case R.id.CalcABEquaNum5:
                        calcAET.setText(calcAET.getText().toString()+"5");
                    break;

                case R.id.CalcABEquaNum6:
                        calcAET.setText(calcAET.getText().toString()+"6");
                    break;

                case R.id.CalcABEquaNum7:
                        calcAET.setText(calcAET.getText().toString()+"7");
                    break;

                case R.id.CalcABEquaNum8:
                        calcAET.setText(calcAET.getText().toString()+"8");
                    break;

                case R.id.CalcABEquaNum9:
                        calcAET.setText(calcAET.getText().toString()+"9");
                    break;

                case R.id.CalcABEquaNum00:
                        // A multi-zero key appends all of its zeros in one press, so "7" followed
                        // by 000 becomes "7000"; the wider keys work the same way with four and
                        // five zeros.
                        calcAET.setText(calcAET.getText().toString()+"00");
                    break;

                case R.id.CalcABEquaNum000:
                        calcAET.setText(calcAET.getText().toString()+"000");
                    break;

                case R.id.CalcABEquaNum0000:
                        calcAET.setText(calcAET.getText().toString()+"0000");
                    break;

                case R.id.CalcABEquaNum00000:
                        calcAET.setText(calcAET.getText().toString()+"00000");
                    break;
                // Any other Button id is ignored, and the TextViews that are registered for clicks
                // never reach this switch.
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false consumes no touch event, so the views' own press handling still runs and
        // the click listeners are still called.
        return false;
    }

    /**
     * This override and the other lifecycle overrides below only call mya's version. The
     * calculator state lives solely in the three views' text.
     */
    @Override
	protected void onStart() {//Onstart
		super.onStart();

	}

    @Override
	protected void onRestart() {//Onrestart
		super.onRestart();

	}

    @Override
	protected void onResume() {//Onresume
		super.onResume();

	}

    @Override
	protected void onPause() {//Onpause
		super.onPause();

	}

    @Override
	protected void onStop() {//Onstop
		super.onStop();

	}

    @Override
	protected void onDestroy() {//Ondestroy

		super.onDestroy();

	}

}
