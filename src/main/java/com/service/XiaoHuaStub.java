/*
 * Offers XiaoHuaServ's loadCurrentXiaoHua signature but touches none of its arguments and always
 * reports success with "O".
 */
package com.service;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class XiaoHuaStub {

	public String loadCurrentXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		return "O";
	}
}
