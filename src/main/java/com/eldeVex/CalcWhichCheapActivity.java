/*
 * Compares two goods by unit price while the user types. All four inputs share one watcher, so any
 * edit reruns calc. calc asks danjia for each good's unit price, and danjia writes that price into
 * the good's own result view. calc then writes the verdict into the shared result view, or blanks
 * it when either good has no usable price.
 */
package com.eldeVex;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.velretor.R;
import com.util.myet;

/**
 * 算最便宜的商品: price / quantity of two goods, and which one is cheaper; recomputed on every edit.
 */
public class CalcWhichCheapActivity extends com.galvilor.mya {
	Context context = this;
	EditText jiage1, jiage2, shuliang1, shuliang2;
	TextView jieguo1, jieguo2, jieguo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calc_which_cheap);
		jiage1 = (EditText) findViewById(R.id.jiage1);
		jiage2 = (EditText) findViewById(R.id.jiage2);
		shuliang1 = (EditText) findViewById(R.id.shuliang1);
		shuliang2 = (EditText) findViewById(R.id.shuliang2);
		jieguo1 = (TextView) findViewById(R.id.jieguo1);
		jieguo2 = (TextView) findViewById(R.id.jieguo2);
		jieguo = (TextView) findViewById(R.id.jieguo);
		jiage1.addTextChangedListener(calcWatcher);
		jiage2.addTextChangedListener(calcWatcher);
		shuliang1.addTextChangedListener(calcWatcher);
		shuliang2.addTextChangedListener(calcWatcher);
	}

	TextWatcher calcWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			calc();
		}

	};

	/**
	 * Unit price of one good, or -1 when its price or quantity is not a number or the quantity is 0.
	 */
	double danjia(EditText jiage, EditText shuliang, TextView tv) {
		// Both parses sit in one try, so a non-number in either field, an empty one included,
		// falls through to the prompt and -1. A quantity of 0 or less also falls through, so the
		// division only runs with a positive quantity. For example, price 10 and quantity 4 show
		// 单价：2.5 and return 2.5.
		try {
			double price = Double.parseDouble(myet.getText(jiage));
			double count = Double.parseDouble(myet.getText(shuliang));
			if (count > 0) {
				tv.setText("单价：" + price / count);
				return price / count;
			}
		} catch (NumberFormatException e) {
		}
		tv.setText("请输入价格和数量");
		return -1;
	}

	public void calc() {
		double d1 = danjia(jiage1, shuliang1, jieguo1);
		double d2 = danjia(jiage2, shuliang2, jieguo2);
		// Any negative result blanks the verdict: the -1 marker, and also a negative typed price.
		// Equal unit prices, such as 10/4 and 5/2, reach the last branch.
		if (d1 < 0 || d2 < 0) {
			jieguo.setText("");
		} else if (d1 < d2) {
			jieguo.setText("商品1便宜");
		} else if (d2 < d1) {
			jieguo.setText("商品2便宜");
		} else {
			jieguo.setText("一样便宜");
		}
	}
}
