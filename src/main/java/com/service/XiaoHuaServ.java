/*
 * Fetches short text items from the save path, the local table or the host service, displays one
 * through dealXiaohua, and keeps its date and id in preferences that later host requests read.
 * Each load method obtains a raw string, returns "" when that string is empty and otherwise hands
 * it to dealXiaohua, which fills the supplied views, stores the item under its date and id and
 * sets the two vote buttons. The batch methods cut <tag> blocks out of a host reply and pass each
 * one to the IfNotExist calls. Callers read "O" as success and "" as failure.
 */
package com.service;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.dao.XiaohuaInforDao;
import com.galvilor.mya;
import com.pojo.XiaohuaInfor;
import com.util.B;
import com.util.MyTable;
import com.util.MyWeb;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;

import java.net.URLEncoder;
import java.util.HashMap;

public class XiaoHuaServ extends mya {

	/**
	 * Shared by loadLastXiaoHua and loadNextXiaoHua, which overwrite it with the neighbour's
	 * xiaohuadate and xiaohuaid; dealXiaohua declares its own local map and leaves this one
	 * untouched.
	 */
	HashMap<String, String> map = null;
	/**
	 * Instance used for the save-path reads and deleteBeforeFile; every other XiaohuaInfor call
	 * here is static.
	 */
	XiaohuaInfor xiaohuaInfor = new XiaohuaInfor();
	XiaohuaInforDao xiaohuaInforDao = new XiaohuaInforDao();

	/**
	 * Reopens the item kept under the save path, with no date or id given, and redisplays it; an
	 * empty read returns "" without touching the views.
	 */
	public String loadCurrentXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		String xiaohua = xiaohuaInfor.openXiaoHuaFromAppSavePath(ctx);
		if (xiaohua.equals("")) {
			return "";
		}
		String xiaohuaDealResult = dealXiaohua(ctx, xiaohua, xiaoHuaATV,
				xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
				xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
		if (xiaohuaDealResult.equals("")) {
			return "";
		}
		return "O";
	}

	/**
	 * Asks the host for its newest item; the reply goes to dealXiaohua unchanged, so its date and
	 * id reach save2cfg.
	 */
	public String loadLatestXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		String xiaohua = XiaohuaInfor.latestXiaohuaFromHttp(ctx);
		if (xiaohua.equals("")) {
			return "";
		}
		String xiaohuaDealResult = dealXiaohua(ctx, xiaohua, xiaoHuaATV,
				xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
				xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
		if (xiaohuaDealResult.equals("")) {
			return "";
		}
		return "O";
	}

	/**
	 * Unlike the other loaders, a null reply or one shorter than 10 characters also counts as
	 * failure, and a message is passed to mymsg.m before "" is returned.
	 */
	public String loadEarliestXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		String xiaohua = XiaohuaInfor.earliestXiaohuaFromHttp(ctx);
		if (xiaohua == null || xiaohua.equals("") || xiaohua.length() < 10) {
			mymsg.m(ctx, "早8点到晚10点上线将获得海量新闻、图片、笑话");
			return "";
		}
		String xiaohuaDealResult = dealXiaohua(ctx, xiaohua, xiaoHuaATV,
				xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
				xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
		if (xiaohuaDealResult.equals("")) {
			return "";
		}
		return "O";
	}

	/**
	 * Steps back one item from local data only: the table is checked first, and only then are the
	 * neighbour's date and id read and its file opened from the save path.
	 */
	public String loadLastXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		if (XiaohuaInforDao.existLastXiaohua(ctx)) {
			map = XiaohuaInforDao.lastXiaohua(ctx);
			String xiaohua = xiaohuaInfor.openXiaoHuaFromAppSavePath(ctx, map
					.get("xiaohuadate"), map.get("xiaohuaid"));
			if (xiaohua.equals("")) {
				return "";
			}
			String xiaohuaDealResult = dealXiaohua(ctx, xiaohua, xiaoHuaATV,
					xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
					xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
			if (xiaohuaDealResult.equals("")) {
				return "";
			}
		} else {
			return "";
		}
		return "O";
	}

	/**
	 * Same flow as loadLastXiaoHua in the other direction, through existNextXiaohua and
	 * nextXiaohua.
	 */
	public String loadNextXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		if (XiaohuaInforDao.existNextXiaohua(ctx)) {
			map = XiaohuaInforDao.nextXiaohua(ctx);
			String xiaohua = xiaohuaInfor.openXiaoHuaFromAppSavePath(ctx, map
					.get("xiaohuadate"), map.get("xiaohuaid"));
			if (xiaohua.equals("")) {
				return "";
			}
			String xiaohuaDealResult = dealXiaohua(ctx, xiaohua, xiaoHuaATV,
					xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
					xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
			if (xiaohuaDealResult.equals("")) {
				return "";
			}
		} else {
			return "";
		}
		return "O";
	}

	/**
	 * Same flow as loadLatestXiaoHua, fed by the reply of refreshXiaohuaFromHttp.
	 */
	public String refreshXiaoHua(Context ctx, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		String xiaohua = XiaohuaInfor.refreshXiaohuaFromHttp(ctx);
		if (xiaohua.equals("")) {
			return "";
		}
		String xiaohuaDealResult = dealXiaohua(ctx, xiaohua, xiaoHuaATV,
				xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
				xiaoHuaATVUser, xiaoHuaABIndGood, xiaoHuaABIndBad);
		if (xiaohuaDealResult.equals("")) {
			return "";
		}
		return "O";
	}

	/**
	 * The stored password is compared with a single space, not with "", so only that exact value
	 * counts as unset and makes this return "".
	 */
	public String mustHavePassword(Context ctx) {
		if (mysp.get(ctx, "password").equals(" ")) {
			mymsg.ml(ctx, "设定密码后就可以这么干了，要设密码往下翻");
			return "";
		}
		return "O";
	}

	/**
	 * Requests the items after the one named by the xiaohuadate and xiaohuaid preferences; only
	 * the phone number is URL-encoded, with the one-argument URLEncoder.encode, which uses the
	 * platform default charset. The raw reply is returned for saveNext10XiaoHua.
	 */
	public String downloadNext10XiaoHua(Context ctx) {
		String xiaohua = MyWeb.host2String(ctx,
				"service/xiaohuaService.php?serviceType=getNext10Xiaohua&date="
						+ mysp.get(ctx, "xiaohuadate") + "&id="
						+ mysp.get(ctx, "xiaohuaid") + "&user="
						+ URLEncoder.encode(mysp.get(ctx, "phonenumber")));
		return xiaohua;
	}

	/**
	 * Stores a reply from downloadNext10XiaoHua; inside each block the fields are read from <date>
	 * and <id>, not the longer tag names the 100-item download uses. Example: a reply with three
	 * blocks runs three passes, then stops because no <tag> is left.
	 */
	public void saveNext10XiaoHua(Context ctx, String xiaohuaString) {
		String xiaohua;
		String xiaohuadate;
		String xiaohuaid;
		if (xiaohuaString == null || xiaohuaString.equals("")) {
			return;
		}
		// Up to 10 passes, one per <tag> block in the reply. Each pass reads the first block, then
		// drops everything up to its "</tag>" so the next pass sees the following block.
		for (int i = 0; i < 10 && mystring.pos(xiaohuaString, "<tag>") != -1; i++) {
			xiaohua = mystring.getInTag(xiaohuaString, "tag");
			xiaohuadate = mystring.getInTag(xiaohua, "date");
			xiaohuaid = mystring.getInTag(xiaohua, "id");
			xiaohuaString = mystring.righterFrom(xiaohuaString, "</tag>");
			XiaohuaInforDao.iIfNotExist(ctx, xiaohuadate, xiaohuaid);
			XiaohuaInfor.saveIfNotExist(ctx, xiaohuadate, xiaohuaid, xiaohua);
		}
	}

	/**
	 * Downloads up to 100 items after the current one through http2String, with the full URL built
	 * from the host preference, and stores them. The DownloadNext10XiaoHuaEndedInd preference is a
	 * busy flag: only "0" lets a download start, and it is set to "1" before the request, so a
	 * call made while one runs reaches the else branch.
	 */
	public void downloadSaveNext100XiaoHua(Context ctx) {
		if (mysp.get(ctx, "DownloadNext10XiaoHuaEndedInd").equals("0")) {
			mymsg.m(ctx, "开始下载100个笑话");
			mysp.set(ctx, "DownloadNext10XiaoHuaEndedInd", "1");
			String xiaohuaString = MyWeb
					.http2String(mysp.get(ctx, "host")
							+ "download_next_100xiaohua.php?xiaohuadate="
							+ mysp.get(ctx, "xiaohuadate") + "&xiaohuaid="
							+ mysp.get(ctx, "xiaohuaid") + "&user="
							+ URLEncoder.encode(mysp.get(ctx, "phonenumber")));
			String xiaohua;
			String xiaohuadate;
			String xiaohuaid;
			if (xiaohuaString == null || mystring.pos(xiaohuaString, "<tag>") == -1) {
				// the download is over, so a later one may start again
				mysp.set(ctx, "DownloadNext10XiaoHuaEndedInd", "0");
				mymsg.m(ctx, "下载100个笑话失败");
				return;
			}
			// Example: with 3 blocks, passes 0 and 1 leave blocks behind, pass 2 empties the reply
			// and clears the flag; with 150 blocks, pass 99 clears it and the loop ends with 50
			// blocks unread.
			for (int i = 0; i < 100 && mystring.pos(xiaohuaString, "<tag>") != -1; i++) {
				xiaohua = mystring.getInTag(xiaohuaString, "tag");
				xiaohuadate = mystring.getInTag(xiaohua, "xiaohuadate");
				xiaohuaid = mystring.getInTag(xiaohua, "xiaohuaid");
				xiaohuaString = mystring.righterFrom(xiaohuaString, "</tag>");
				XiaohuaInforDao.iIfNotExist(ctx, xiaohuadate, xiaohuaid);
				XiaohuaInfor.saveIfNotExist(ctx, xiaohuadate, xiaohuaid,
						xiaohua);
				// The flag is cleared and success reported after the last block, at most the 100th.
				if (i == 99 || mystring.pos(xiaohuaString, "<tag>") == -1) {
					mysp.set(ctx, "DownloadNext10XiaoHuaEndedInd", "0");
					mymsg.m(ctx, "下载100个笑话成功");
				}
			}
		} else {
			// Reached whenever the flag holds anything but "0", including while an earlier
			// download is still running.
			mymsg.m(ctx, "上次下载未完成请耐心等待");
		}
	}

	public void resetCache(Context ctx) {
	}

	public void deleteBeforeFile(Context ctx) {
		xiaohuaInfor.deleteBeforeFile(ctx);
	}

	/**
	 * Displays one raw item, then records and stores it under its date and id. showXiaoHua must
	 * run first because it yields the xiaohuadate and xiaohuaid that save2cfg, save and
	 * iIfNotExist take. Every path shown returns "O".
	 */
	public String dealXiaohua(Context ctx, String xiaohua, TextView xiaoHuaATV,
			TextView xiaoHuaATVIndGood, TextView xiaoHuaATVIndBad,
			TextView xiaoHuaATVTs, TextView xiaoHuaATVUser,
			Button xiaoHuaABIndGood, Button xiaoHuaABIndBad) {
		HashMap<String, String> map = XiaohuaInfor.showXiaoHua(ctx, xiaoHuaATV,
				xiaoHuaATVIndGood, xiaoHuaATVIndBad, xiaoHuaATVTs,
				xiaoHuaATVUser, xiaohua);
		String xiaohuadate = map.get("xiaohuadate");
		String xiaohuaid = map.get("xiaohuaid");
		XiaohuaInfor.save2cfg(ctx, xiaohuadate, xiaohuaid);
		XiaohuaInfor.save(ctx, xiaohuadate, xiaohuaid, xiaohua);
		XiaohuaInforDao.iIfNotExist(ctx, xiaohuadate, xiaohuaid);
		// The vote buttons follow the shown item's mark: grey and unclickable once it was voted on.
		boolean voted = MyTable.exist(ctx, "xiaohuainfor", new String[] { "xiaohuainforid" },
				"xiaohuadate=? and xiaohuaid=? and status2xiaohua=?", new String[] { xiaohuadate, xiaohuaid, "1" });
		if (voted) {
			B.setTGray(xiaoHuaABIndGood, xiaoHuaABIndBad);
		} else {
			B.setTBlack(xiaoHuaABIndGood, xiaoHuaABIndBad);
		}
		xiaoHuaABIndGood.setClickable(!voted);
		xiaoHuaABIndBad.setClickable(!voted);
		return "O";
	}

	/**
	 * Text counts are asked for with type=txt and the current xiaohuadate and xiaohuaid; the two
	 * methods below send jpg and gif with the tuDate/tuId and dongTuDate/dongTuId preferences
	 * instead. Each returns the raw host reply.
	 */
	public String loadNumAndCountXiaohua(Context ctx) {
		String xiaohua = MyWeb
				.host2String(
						ctx,
						"service/xiaohuaService.php?serviceType=getNumAndCountXiaohua&type=txt&date="
								+ mysp.get(ctx, "xiaohuadate") + "&id="
								+ mysp.get(ctx, "xiaohuaid") + "&user="
								+ URLEncoder.encode(mysp.get(ctx, "phonenumber")));
		return xiaohua;
	}

	public String loadNumAndCountJingtaiqutu(Context ctx) {
		String xiaohua = MyWeb
				.host2String(
						ctx,
						"service/xiaohuaService.php?serviceType=getNumAndCountXiaohua&type=jpg&date="
								+ mysp.get(ctx, "tuDate") + "&id="
								+ mysp.get(ctx, "tuId") + "&user="
								+ URLEncoder.encode(mysp.get(ctx, "phonenumber")));
		return xiaohua;
	}

	public String loadNumAndCountDongtaiqutu(Context ctx) {
		String xiaohua = MyWeb
				.host2String(
						ctx,
						"service/xiaohuaService.php?serviceType=getNumAndCountXiaohua&type=gif&date="
								+ mysp.get(ctx, "dongTuDate") + "&id="
								+ mysp.get(ctx, "dongTuId") + "&user="
								+ URLEncoder.encode(mysp.get(ctx, "phonenumber")));
		return xiaohua;
	}

	/**
	 * Identifies the user by the user preference rather than the phone number the other requests
	 * send.
	 */
	public String getXiaohuaJindu(Context ctx) {
		String xiaohua = MyWeb
				.host2String(
						ctx,
						"service/xiaohuaService.php?serviceType=getXiaohuaJindu&user1="
								+ mysp.get(ctx, "user"));
		return xiaohua;
	}

	/**
	 * Sends the current xiaohuadate and xiaohuaid under the user preference; the reply is returned
	 * as is.
	 */
	public String setXiaohuaJindu(Context ctx) {
		String xiaohua = MyWeb.host2String(ctx,
				"service/xiaohuaService.php?serviceType="
						+ "setXiaohuaJindu&user1=" + mysp.get(ctx, "user")
						+ "&xiaohuaDate=" + mysp.get(ctx, "xiaohuadate")
						+ "&xiaohuaId=" + mysp.get(ctx, "xiaohuaid"));
		return xiaohua;
	}
}
