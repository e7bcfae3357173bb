/*
 * Shows a numbered series of pictures one at a time, stepping back and forward by swipe or by two
 * text buttons, and lets the user keep a copy or set the current picture as wallpaper for one
 * point each. Each step builds a cache name from the saved root, a folder taken from the stored
 * link, and the number. A cached file is shown at once; otherwise the picture is fetched on a
 * worker thread and handed to loadPicHandler, which caches it and shows it only if that number is
 * still the one asked for. linkNum holds the number requested and linkNumShown the number on
 * screen, and a failed step sets linkNum back to linkNumShown. A progress dialog is opened before
 * each step and cancelled when the step ends.
 */
package com.eldeVex;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velretor.R;
import com.pojo.Wp;
import com.service.WpPicServ;
import com.util.MyFile;
import com.util.MyImage;
import com.util.MyNet;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mysp;
import com.util.mystring;
import com.util.mytv;

import java.io.IOException;

public class WpMeinvPicA extends com.galvilor.mya implements
		View.OnTouchListener, View.OnClickListener
{
	Context context = this;
	/**
	 * Number of the picture last asked for, kept as a string; it runs ahead of linkNumShown while
	 * a download is pending, and it is compared as a string with "1" and linkNumMax to stop at
	 * either end.
	 */
	String linkNum;
	// the number of the picture on screen; a step that brings no picture goes back to it
	String linkNumShown = "1";
	String link;// unnecessary host
	String fullLink;
	/**
	 * Upper bound read from the "num" preference; stepping forward stops only when linkNum equals
	 * it exactly as a string.
	 */
	String linkNumMax;
	String fileFullName;
	String filePath;
	ImageView imageView;
	ScrollView scrollView;
	Drawable drawable;
	Bitmap bitmap;
	LinearLayout linearLayout;
	TextView wpMeinvPicATVLast;
	TextView wpMeinvPicATVNext;
	TextView wpMeinvPicATVFav;
	TextView wpMeinvPicATVFen;
	TextView wpMeinvPicATVSetWallpaper;
	/**
	 * Points as a string; null means not known yet, and both null and "0" block the two paid
	 * actions.
	 */
	String fenOwned;

	WpPicServ wpPicServ = new WpPicServ();
	final Handler mHandler = new Handler();
	final Handler mHandler2 = new Handler();

	// load picture Handler
	final Handler loadPicHandler = new Handler()
	{
		// run in the main thread

		@Override
		public void handleMessage(Message msg)
		{
			//receive bg pic which get from msg that sent by working thread
			drawable = (Drawable) msg.obj;
			
			// A null drawable means the fetch failed. arg1 carries the number requested when
			// loadPic started, so the rollback happens only if that number is still the current
			// request. E.g. with 3 shown, the user steps to 4 and then 5; if 4 fails, arg1 4
			// differs from linkNum 5, and linkNum stays 5 for its own pending load.
			if (drawable == null)
			{
				mymsg.tipIfNotResponse(context);

				progressDialog.cancel();
				if (msg.arg1 == mystring.string2Int(linkNum))
					linkNum = linkNumShown;
			}
			else
			{
				bitmap = MyImage.drawable2Bitmap(drawable);
				
				// The cache file is save root + folder + "/" + the number downloaded (arg1) with no
				// extension, e.g. folder "abc" and number 3 give root + "abc/3". Every fileExist
				// check builds the same name, so the two must stay in step.
				MyFile.saveBitmapIfNotExist(bitmap, mysp.get(context, "AppSavePathWpMeinv") + filePath + "/"+ msg.arg1);
				
				// a late picture of a step the user has moved on from is only cached
				if (msg.arg1 != mystring.string2Int(linkNum))
					return;
				// Only the picture being shown is scaled with bitmap2FitBitmap; the copy written
				// to the cache above is the unscaled bitmap.
				bitmap = MyImage.bitmap2FitBitmap(context, bitmap);

				imageView.setImageBitmap(bitmap);
				// Marks this step as done, so later failures roll back to this number.
				linkNumShown = linkNum;
				
				progressDialog.cancel();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wp_meinv_pic);

		// The dialog opens before the first picture is looked up; below, it is cancelled by the
		// cache hit, by the no-network exit, or by loadPicHandler when the download ends.
		progressDialog = ProgressDialog.show(WpMeinvPicA.this, "请稍等", "读取中",
				true);// 处理等待框
		progressDialog.setCancelable(true);// 可以通过后退取消

		// 获取控制权
		linearLayout = (LinearLayout) findViewById(R.id.WpMeinvPicALL);
		imageView = (ImageView) findViewById(R.id.WpMeinvPicAIV);
		wpMeinvPicATVLast = (TextView) findViewById(R.id.WpMeinvPicATVLast);
		wpMeinvPicATVNext = (TextView) findViewById(R.id.WpMeinvPicATVNext);
		wpMeinvPicATVFav = (TextView) findViewById(R.id.WpMeinvPicATVFav);
		wpMeinvPicATVFen = (TextView) findViewById(R.id.WpMeinvPicATVFen);
		wpMeinvPicATVSetWallpaper = (TextView) findViewById(R.id.WpMeinvPicATVSetWallpaper);

		// Style shared by the four action buttons; wpMeinvPicATVFen is left out of colour and size
		// but still gets the listeners below.
		mytv.setBackgroundColor(Color.YELLOW, wpMeinvPicATVLast,
				wpMeinvPicATVNext, wpMeinvPicATVFav, wpMeinvPicATVSetWallpaper);
		mytv.setTextSize(
				mystring.string2Float(mysp.get(context, "QuickStartKuangFontSize")),
				wpMeinvPicATVLast, wpMeinvPicATVNext, wpMeinvPicATVFav, wpMeinvPicATVSetWallpaper);
		mytv.setTextColor(Color.BLACK, wpMeinvPicATVLast, wpMeinvPicATVNext,
				wpMeinvPicATVFav, wpMeinvPicATVSetWallpaper);

		// All seven views send touches to onTouch, which decides by view type: ImageView touches
		// are read as swipes, TextView touches as button presses.
		linearLayout.setOnTouchListener(this);
		imageView.setOnTouchListener(this);
		wpMeinvPicATVLast.setOnTouchListener(this);
		wpMeinvPicATVNext.setOnTouchListener(this);
		wpMeinvPicATVFav.setOnTouchListener(this);
		wpMeinvPicATVFen.setOnTouchListener(this);
		wpMeinvPicATVSetWallpaper.setOnTouchListener(this);

		wpMeinvPicATVLast.setOnClickListener(this);
		wpMeinvPicATVNext.setOnClickListener(this);
		wpMeinvPicATVFav.setOnClickListener(this);
		wpMeinvPicATVFen.setOnClickListener(this);
		wpMeinvPicATVSetWallpaper.setOnClickListener(this);

		// Every visit starts at picture 1, which matches the starting value of linkNumShown.
		linkNum = "1";
		link = mysp.get(context, "WpLink");// unnecessary host
		linkNumMax = mysp.get(context, "num");

		// filePath, cut from link by mystring.righterFromLastInd at "/", names the cache folder;
		// Wp.createPathMeinvSavePath is called with it before any picture is saved there.
		filePath = mystring.righterFromLastInd(link, "/");
		Wp.createPathMeinvSavePath(context, filePath);

		// Same name form that loadPicHandler writes, so a picture fetched on an earlier visit is
		// found here without going to the network.
		fileFullName = mysp.get(context, "AppSavePathWpMeinv") + filePath + "/"+ 1;
		if (MyFile.fileExist(fileFullName))
		{
			imageView.setImageBitmap(MyImage.file2FitBitmap(context,fileFullName));
			progressDialog.cancel();
		}
		else
		{
			// not cached yet, load the first picture from the net
			fullLink = mysp.get(context, "host") + link + "/1.jpg";

			// With no network the dialog is closed and the image view is left empty.
			if (MyNet.tipIfDoNotHaveNet(context))
			{
				progressDialog.cancel();
				return;
			}

			loadPic(fullLink);
		}
		
		LinearLayout linearLayoutRoot = (LinearLayout) this.findViewById(R.id.AdLinearLayout);
	}

	@Override
	public void onClick(View v)
	{
		// clicks are handled in onTouch
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// For the picture, ACTION_DOWN stores the start point and ACTION_UP passes start and end
		// to TouchPosition.getPosition, which returns a single char.
		if (v instanceof ImageView)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				xStart = event.getX();
				yStart = event.getY();
			} else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				char position = TouchPosition.getPosition(xStart, yStart,
						event.getX(), event.getY());
				// 'r' steps back and 'l' or 'c' steps forward; any other char does nothing.
				if (position == 'r')
				{
					// previous

					if (linkNum.equals("1"))
					{
						mymsg.m(context, "没有上一个了");
					} else
					{
						progressDialog = ProgressDialog.show(WpMeinvPicA.this,
								"请稍等", "读取中", true);// 处理等待框
						progressDialog.setCancelable(true);// 可以通过后退取消

						// Lowered before the lookup so that both the cache name and the URL use
						// the new number; if the network check then fails, it is set back to
						// linkNumShown.
						linkNum = mystring.minus(linkNum, 1);// refresh linkNum
						fileFullName = mysp.get(context, "AppSavePathWpMeinv")
								+ filePath + "/" + linkNum;

						if (MyFile.fileExist(fileFullName))
						{

							imageView.setImageBitmap(MyImage
									.file2FitBitmap(context,fileFullName));
							linkNumShown = linkNum;

							progressDialog.cancel();
						} else
						{

							// E.g. picture 4 is fetched from host + link + "/4.jpg", while its
							// cache copy is stored without the ".jpg" ending.
							fullLink = mysp.get(context, "host") + link + "/"
									+ linkNum + ".jpg";// refresh fullLink

							if (MyNet.tipIfDoNotHaveNet(context))
							{
								linkNum = linkNumShown;
								progressDialog.cancel();
								return true;
							}

							// loadPic reads linkNum at once, so it must run after linkNum has been
							// updated.
							loadPic(fullLink);
						}

					}

				} else if (position == 'l' || position == 'c')
				{
					// next
					if (linkNum.equals(linkNumMax))
					{
						mymsg.m(context, "没有下一个了");
					} else
					{
						progressDialog = ProgressDialog.show(WpMeinvPicA.this,
								"请稍等", "读取中", true);// 处理等待框
						progressDialog.setCancelable(true);// 可以通过后退取消

						// Mirror of stepping back: raise linkNum, try the cache, otherwise check
						// the network and fetch.
						linkNum = mystring.add(linkNum, 1);

						fileFullName = mysp.get(context, "AppSavePathWpMeinv")
								+ filePath + "/" + linkNum;

						if (MyFile.fileExist(fileFullName) == true)
						{

							imageView.setImageBitmap(MyImage
									.file2FitBitmap(context,fileFullName));
							linkNumShown = linkNum;

							progressDialog.cancel();
						} else
						{

							fullLink = mysp.get(context, "host") + link + "/"// refresh
																				// fullLink
									+ linkNum + ".jpg";

							if (MyNet.tipIfDoNotHaveNet(context))
							{
								linkNum = linkNumShown;
								progressDialog.cancel();
								return true;
							}

							loadPic(fullLink);
						}
					}
				}

			}
		} else if (v instanceof TextView)
		{
			// Buttons act on ACTION_UP only; ACTION_DOWN and moves still reach the return true
			// below and are swallowed.
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				switch (v.getId())
				{
				// Same logic as the swipe paths above, so a change to one path needs the same
				// change in the other.
				case R.id.WpMeinvPicATVLast:
					if (linkNum.equals("1"))
					{
						mymsg.m(context, "没有上一个了");
					} else
					{
						progressDialog = ProgressDialog.show(WpMeinvPicA.this,
								"请稍等", "读取中", true);// 处理等待框
						progressDialog.setCancelable(true);// 可以通过后退取消

						linkNum = mystring.minus(linkNum, 1);// refresh linkNum
						fileFullName = mysp.get(context, "AppSavePathWpMeinv")
								+ filePath + "/" + linkNum;

						if (MyFile.fileExist(fileFullName))
						{

							imageView.setImageBitmap(MyImage
									.file2FitBitmap(context,fileFullName));
							linkNumShown = linkNum;

							progressDialog.cancel();
						} else
						{

							fullLink = mysp.get(context, "host") + link + "/"
									+ linkNum + ".jpg";// refresh fullLink

							if (MyNet.tipIfDoNotHaveNet(context))
							{
								linkNum = linkNumShown;
								progressDialog.cancel();
								return true;
							}

							loadPic(fullLink);
						}

					}

					break;

				case R.id.WpMeinvPicATVNext:
					if (linkNum.equals(linkNumMax))
					{
						mymsg.m(context, "没有下一个了");
					} else
					{
						progressDialog = ProgressDialog.show(WpMeinvPicA.this,
								"请稍等", "读取中", true);// 处理等待框
						progressDialog.setCancelable(true);// 可以通过后退取消

						linkNum = mystring.add(linkNum, 1);

						fileFullName = mysp.get(context, "AppSavePathWpMeinv")
								+ filePath + "/" + linkNum;

						if (MyFile.fileExist(fileFullName) == true)
						{

							imageView.setImageBitmap(MyImage
									.file2FitBitmap(context,fileFullName));
							linkNumShown = linkNum;

							progressDialog.cancel();
						} else
						{

							fullLink = mysp.get(context, "host") + link + "/"// refresh
																				// fullLink
									+ linkNum + ".jpg";

							if (MyNet.tipIfDoNotHaveNet(context))
							{
								linkNum = linkNumShown;
								progressDialog.cancel();
								return true;
							}

							loadPic(fullLink);
						}
					}

					break;

				case R.id.WpMeinvPicATVFav:
					// Both favourite and wallpaper cost one point; unknown points or the exact
					// string "0" block them.
					if (fenOwned == null)
					{
						mymsg.m(context, "稍等。。。正在取得您的分数。。。");
					} else if (fenOwned.equals("0"))
					{
						mymsg.ml(
								context,
								"收藏需要【1分】，您的分数为" + fenOwned
										+ "，不够所需分数【1分】，赚点儿吧。");
					} else
					{
						try
						{
							// The copy reads the cache file for linkNum, which can be a number
							// still downloading rather than the one on screen; the copy is named
							// AppSavePath + name + number + ".jpg".
							MyFile.copy(mysp.get(context, "AppSavePathWpMeinv") + filePath
									+ "/" + linkNum,
									mysp.get(context, "AppSavePath")
											+ mysp.get(context, "name") + linkNum
											+ ".jpg");
						} catch (IOException e)
						{
							// nothing saved, nothing charged
							mymsg.ml(context, "收藏没成功，这张图还没取到");
							break;
						}

						// The point is spent only after the copy returns without IOException; the
						// new total goes to the "fenOwned" preference.
						mysp.set(context, "fenOwned", mystring.minus(fenOwned, 1));
						wpMeinvPicATVFen.setText(fenOwned);
						
						mymsg.ml(
								context,
								"收藏成功。图片为" + mysp.get(context, "AppSavePath")
										+ mysp.get(context, "name") + linkNum
										+ ".jpg");
					}
					break;

				// The wallpaper is made from the cached file for linkNum, not from the bitmap in
				// imageView, so the picture must already be in the cache.
				case R.id.WpMeinvPicATVSetWallpaper:
					if (fenOwned == null)
					{
						mymsg.m(context, "稍等。。。正在取得您的分数。。。");
					} else if (fenOwned.equals("0"))
					{
						mymsg.ml(
								context,
								"收藏需要【1分】，您的分数为" + fenOwned
										+ "，不够所需分数【1分】，赚点儿吧。");
					} else
					{
						fileFullName = mysp.get(context, "AppSavePathWpMeinv")
								+ filePath + "/" + linkNum;

						try
						{
							// Context.setWallpaper takes a Bitmap and can throw IOException; on
							// failure, the break skips the charge below.
							setWallpaper(MyImage.file2Bitmap(fileFullName));
						} catch (IOException e)
						{
							e.printStackTrace();
							mymsg.m(context, "壁纸没设成");
							break;
						}

						mysp.set(context, "fenOwned", mystring.minus(fenOwned, 1));
						wpMeinvPicATVFen.setText(fenOwned);
						
						mymsg.m(context, "成功设置为壁纸");
					}
					break;
				}
			}
		}

		// Returning true consumes every touch, so the views' own click handling never runs and
		// onClick has nothing to do.
		return true;
	}

	/**
	 * Called only after linkNum has been set to the wanted number; the caller does the network
	 * check first.
	 */
	public void loadPic(final String link)
	{
		// Reads the picture from the net off the UI thread and hands it to
		// loadPicHandler, with the number asked for in arg1.
		final int num = mystring.string2Int(linkNum);
		// Each call starts a new thread with no cancelling, so quick steps can leave several
		// downloads running; the arg1 check in loadPicHandler decides which one is shown.
		Thread r = new Thread()
		{
			public void run()
			{
				Drawable drawable = MyImage.http2Drawable(link);
				Message message = loadPicHandler.obtainMessage();
				message.obj = drawable;
				message.arg1 = num;
				// use message to send image read from internet.

				loadPicHandler.sendMessage(message);
			}
		};
		r.start();
	}

	/**
	 * The lifecycle methods below only pass through to the superclass.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

}
