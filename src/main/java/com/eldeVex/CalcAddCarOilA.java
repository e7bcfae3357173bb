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
 * 算车油: the money to fill up the tank. Litres per gauge bar are the typed value, or the tank's
 * litres over its bars when none is typed; pay = bars used x litres per bar x price per litre.
 */
public class CalcAddCarOilA extends com.galvilor.mya {
	Context context = this;
	EditText totalOil, totalOilGe, totalOilGeSheng, totalOilGeUsed, pricePerSheng;
	TextView payMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_add_car_oil);
		totalOil = (EditText) findViewById(R.id.CalcAddCarOilAETTotalOil);
		totalOilGe = (EditText) findViewById(R.id.CalcAddCarOilAETTotalOilGe);
		totalOilGeSheng = (EditText) findViewById(R.id.CalcAddCarOilAETTotalOilGeSheng);
		totalOilGeUsed = (EditText) findViewById(R.id.CalcAddCarOilAETTotalOilGeUsed);
		pricePerSheng = (EditText) findViewById(R.id.CalcAddCarOilAETTotalOilPricePerSheng);
		payMoney = (TextView) findViewById(R.id.CalcAddCarOilATVPayMoney);
		for (EditText et : new EditText[] { totalOil, totalOilGe, totalOilGeSheng, totalOilGeUsed, pricePerSheng }) {
			et.addTextChangedListener(calcWatcher);
		}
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
	 * The field as a number; 0 when it is empty or not a number.
	 */
	double v(EditText et) {
		try {
			return Double.parseDouble(myet.getText(et));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void calc() {
		double sheng = v(totalOilGeSheng);
		if (sheng == 0 && v(totalOilGe) > 0) {
			sheng = v(totalOil) / v(totalOilGe);
		}
		double pay = v(totalOilGeUsed) * sheng * v(pricePerSheng);
		payMoney.setText(String.format("%.2f", pay));
	}
}
