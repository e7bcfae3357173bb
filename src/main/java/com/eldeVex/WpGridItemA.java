/*
 * Shows one wallpaper set picture by picture and lets the user step through its numbered pictures,
 * save one as a favourite or set it as the wallpaper. Each step first looks for the picture in the
 * local cache. If it is missing it starts loadPic, which downloads on a worker thread and passes
 * the result to loadPicHandler on the main thread. That handler caches the picture and shows it
 * only if it still belongs to the step on screen. The fields linkNum (the step asked for) and
 * linkNumShown (the step displayed) are shared by the click, swipe and handler paths, which keep
 * them in step.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilor.mya;
import com.velretor.R;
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

public class WpGridItemA extends mya implements View.OnTouchListener, View.OnClickListener {
    Context context = this;
    Drawable drawable;
    Bitmap bitmap;
    /**
     * Relative path of the set, read from mysp under "WpLink"; the download URL for a picture is
     * host + link + "/" + number + ".jpg".
     */
    String link;
    /**
     * Number of the picture last asked for, kept as a decimal string. It can run ahead of
     * linkNumShown while a download is pending.
     */
    String linkNum;
    /**
     * The number of the picture on screen; a step that brings no picture goes back to it.
     */
    String linkNumShown = "1";
    /**
     * Number of the last picture, read from mysp under "num". The Next check compares it as text
     * with linkNum, so "12" matches only the string "12".
     */
    String linkNumMax;
    String fullLink;
    String wpType;
    /**
     * Name of the set's cache folder, taken from link by mystring.righterFromLastInd. Cached
     * pictures are stored as <save path><filePath>/<number>, with no extension.
     */
    String filePath;
    String fileFullName;
    RelativeLayout relativeLayout;
    ImageView imageView;
    ScrollView wpGridItemASV;
    TextView wpGridItemATVLast;
    TextView wpGridItemATVNext;
    TextView wpGridItemATVFentext;
    TextView wpGridItemATVFen;
    TextView wpGridItemATVFav;
    TextView wpGridItemATVSetWallpaper;
    WpPicServ wpPicServ = new WpPicServ();

    //消息处理        
    final Handler mHandler = new Handler();
    final Handler mHandler2 = new Handler();


    /**
     * A null value means the score is not known yet; the meinv-only Fav and wallpaper actions
     * refuse to run while it is null, and also when it is "0".
     */
    String fenOwned = null;

    /* Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_grid_item);
        progressDialog = ProgressDialog.show(WpGridItemA.this, "请稍等", "读取中", true);
        progressDialog.setCancelable(true);


        relativeLayout = (RelativeLayout) findViewById(R.id.WpGridItemARL);
        imageView = (ImageView) findViewById(R.id.WpGridItemAIV);
        wpGridItemATVLast = (TextView) findViewById(R.id.WpGridItemATVLast);
        wpGridItemATVNext = (TextView) findViewById(R.id.WpGridItemATVNext);
        wpGridItemATVFav = (TextView) findViewById(R.id.WpGridItemATVFav);
        wpGridItemATVFen = (TextView) findViewById(R.id.WpGridItemATVFen);
        wpGridItemATVSetWallpaper = (TextView) findViewById(R.id.WpGridItemATVSetWallpaper);
        wpGridItemASV = (ScrollView) findViewById(R.id.WpGridItemASV);
        wpGridItemATVFentext = (TextView) findViewById(R.id.WpGridItemATVFentext);
        wpGridItemATVFen = (TextView) findViewById(R.id.WpGridItemATVFen);

        mytv.setBackgroundColor(Color.YELLOW, wpGridItemATVLast, wpGridItemATVNext, wpGridItemATVFav, wpGridItemATVSetWallpaper);
        mytv.setTextSize(mystring
                        .string2Float(mysp.get(context, "QuickStartKuangFontSize")),
                wpGridItemATVLast, wpGridItemATVNext, wpGridItemATVFav, wpGridItemATVSetWallpaper);
        mytv.setTextColor(Color.BLACK, wpGridItemATVLast, wpGridItemATVNext, wpGridItemATVFav, wpGridItemATVSetWallpaper);
        //滑动事件
        relativeLayout.setOnTouchListener(this);
        imageView.setOnTouchListener(this);
        wpGridItemASV.setOnTouchListener(this);
        wpGridItemATVFentext.setOnTouchListener(this);
        wpGridItemATVFen.setOnTouchListener(this);
        //点击事件
        wpGridItemATVLast.setOnClickListener(this);
        wpGridItemATVNext.setOnClickListener(this);
        wpGridItemATVFav.setOnClickListener(this);
        wpGridItemATVFen.setOnClickListener(this);
        wpGridItemATVSetWallpaper.setOnClickListener(this);

        wpGridItemATVFentext.setOnClickListener(this);
        wpGridItemATVFen.setOnClickListener(this);


        // Every visit starts at the first picture, whatever was viewed last time.
        linkNum = "1";
        link = mysp.get(context, "WpLink");
        linkNumMax = mysp.get(context, "num");
        wpType = mysp.get(context, "WpType");
        // Only the "meinv" type charges points, so the score label and its caption are hidden for
        // other types.
        if (!wpType.equals("meinv")) {
            wpGridItemATVFentext.setVisibility(View.GONE);
            wpGridItemATVFen.setVisibility(View.GONE);
        }
        filePath = mystring.righterFromLastInd(link, "/");


        // The cache folder is looked up under a key built from wpType, e.g. "AppSavePathWp" +
        // mystring.bigHead("meinv"). Picture 1 is cached as that path + filePath + "/1".
        fileFullName = mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/1";

        // A cache hit shows the picture at once and closes the dialog. On a miss the dialog stays
        // open until loadPicHandler closes it.
        if (MyFile.fileExist(fileFullName)) {
            imageView.setImageBitmap(MyImage.file2FitBitmap(context, fileFullName));
            progressDialog.cancel();
        } else {
            fullLink = mysp.get(context, "host") + link + "/1.jpg";
            // With no network the dialog is closed and onCreate returns early, so the layout
            // lookup below is skipped.
            if (MyNet.tipIfDoNotHaveNet(context)) {
                progressDialog.cancel();
                return;
            } else {
                loadPic(fullLink);
            }

        }
        LinearLayout myLayout = (LinearLayout) findViewById(R.id.AdLinearLayout);
        String connectType = MyNet.connectType(context);
        if (!connectType.equals("w") && connectType.equals("g")) {

        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Steps back one picture. Picture 1 has no previous one.
            case R.id.WpGridItemATVLast:

                //已经是第一个了
                if (linkNum.equals("1")) {
                    mymsg.m(context, "没有上一个了");
                    return;
                }
                progressDialog = ProgressDialog.show(WpGridItemA.this, "请稍等", "读取中", true);
                progressDialog.setCancelable(true);

                // linkNum moves before the picture exists. Both the offline branch below and
                // loadPicHandler on failure put it back to linkNumShown.
                linkNum = mystring.minus(linkNum, 1);

                fileFullName = mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + linkNum;

                // Cached pictures are shown directly and only then become linkNumShown. Downloaded
                // ones become linkNumShown in loadPicHandler.
                if (MyFile.fileExist(fileFullName)) {
                    imageView.setImageBitmap(MyImage.file2FitBitmap(context, fileFullName));
                    linkNumShown = linkNum;
                    progressDialog.cancel();
                } else {
                    fullLink = mysp.get(context, "host") + link + "/" + linkNum + ".jpg";
                    if (MyNet.tipIfDoNotHaveNet(context)) {
                        // Example: linkNumShown "4", Last tapped, linkNum becomes "3", nothing
                        // cached and no network, so linkNum returns to "4". Otherwise the next
                        // Last would jump to "2".
                        linkNum = linkNumShown;
                        progressDialog.cancel();
                        return;
                    } else {
                        loadPic(fullLink);
                    }

                }

                break;
            // Same steps as Last but forward, bounded by linkNumMax.
            case R.id.WpGridItemATVNext:
                //已经是最后一个了
                if (linkNum.equals(linkNumMax)) {
                    mymsg.m(context, "没有下一个了");
                    return;
                }
                progressDialog = ProgressDialog.show(WpGridItemA.this, "请稍等", "读取中", true);
                progressDialog.setCancelable(true);

                // mystring.add keeps linkNum a string so the equality check with linkNumMax can
                // match.
                linkNum = mystring.add(linkNum, 1);

                fileFullName = mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + linkNum;

                if (MyFile.fileExist(fileFullName)) {
                    imageView.setImageBitmap(MyImage.file2FitBitmap(context, fileFullName));
                    linkNumShown = linkNum;
                    progressDialog.cancel();
                } else {
                    fullLink = mysp.get(context, "host") + link + "/" + linkNum + ".jpg";
                    if (MyNet.tipIfDoNotHaveNet(context)) {
                        linkNum = linkNumShown;
                        progressDialog.cancel();
                        return;
                    } else {
                        loadPic(fullLink);
                    }

                }

                break;
            case R.id.WpGridItemATVFav:
                // The score gate runs before any file work, so a refused action changes nothing.
                if (wpType.equals("meinv")) {

                    if (fenOwned == null) {
                        mymsg.m(context, "稍等。。。正在取得您的分数。。。");
                        return;
                    } else if (fenOwned.equals("0")) {
                        mymsg.ml(context, "收藏需要【1分】，您的分数为" + fenOwned + "，不够所需分数【1分】，赚点儿吧。");
                        mymsg.ml(context, "安装并打开即可获得积分，不需注册。");
                        return;
                    }
                }

                // The favourite file is named from the "name" value plus the picture number. If a
                // file with that name already exists, the copy and the charge are both skipped.
                if (MyFile.fileExist(mysp.get(context, "AppSavePath") + mysp.get(context, "name") + linkNum + ".jpg")) {
                    mymsg.ml(context, "收藏过啦。在这里->" + mysp.get(context, "AppSavePath") + mysp.get(context, "name") + linkNum + ".jpg");
                    return;
                }
                try {
                    // The copy reads the cached file for linkNum, so it can only succeed once that
                    // picture has been downloaded or was already cached.
                    MyFile.copy(
                            mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + linkNum,
                            mysp.get(context, "AppSavePath") + mysp.get(context, "name") + linkNum + ".jpg"
                    );
                } catch (IOException e) {
                    // nothing saved, nothing charged
                    mymsg.ml(context, "收藏没成功，这张图还没取到");
                    return;
                }
                if (wpType.equals("meinv")) {
                    // The point is taken only after the copy succeeds. The new score is stored
                    // under "fenOwned" and the label is set from the fenOwned field.
                    mysp.set(context, "fenOwned", mystring.minus(fenOwned, 1));
                    wpGridItemATVFen.setText(fenOwned);
                }
                mymsg.ml(context, "收藏成功。图片为" + mysp.get(context, "AppSavePath") + mysp.get(context, "name") + linkNum + ".jpg");
                break;
            case R.id.WpGridItemATVSetWallpaper:
                if (wpType.equals("meinv")) {

                    if (fenOwned == null) {
                        mymsg.m(context, "稍等。。。正在取得您的分数。。。");
                        return;
                    } else if (fenOwned.equals("0")) {
                        mymsg.ml(context, "收藏需要【1分】，您的分数为" + fenOwned + "，不够所需分数【1分】，赚点儿吧。");
                        mymsg.ml(context, "安装并打开即可获得积分，不需注册。");
                        return;
                    }
                }

                // The wallpaper comes from the cached file for linkNum, not from the scaled bitmap
                // in the ImageView.
                fileFullName = mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + linkNum;

                try {
                    Bitmap aBitmap = MyImage.file2Bitmap(fileFullName);
                    // A null bitmap is read as "not downloaded yet": the user is told to wait and
                    // nothing is charged.
                    if (aBitmap == null) {
                        mymsg.m(context, "稍等。。。正在取得美图。。。");
                        return;
                    } else {
                        // setWallpaper can throw IOException. That path returns before the point
                        // is charged.
                        setWallpaper(aBitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mymsg.m(context, "壁纸没设成");
                    return;
                }


                if (wpType.equals("meinv")) {
                    mysp.set(context, "fenOwned", mystring.minus(fenOwned, 1));
                    wpGridItemATVFen.setText(fenOwned);
                }
                mymsg.m(context, "成功设置为壁纸");
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 只处理图片和滚动区域上的滑动
        if (v instanceof ImageView || v instanceof ScrollView) {

        } else {
            // Touches on the score label and its caption fall through here unhandled, so only the
            // image and the scroll area react to swipes.
            return false;
        }


        char p;
        // The start point is saved on DOWN and compared with the end point on UP to classify the
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xStart = event.getX();
            yStart = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            p = TouchPosition.getPosition(xStart, yStart, event.getX(), event.getY());
            // A gesture classified as 'r' steps back exactly like the Last button. 'l' and 'c'
            // step forward like Next.
            if (p == 'r') {
                if (linkNum.equals("1")) {
                    mymsg.m(context, "没有上一个了");
                    return true;
                }
                progressDialog = ProgressDialog.show(WpGridItemA.this, "请稍等", "读取中", true);
                progressDialog.setCancelable(true);

                linkNum = mystring.minus(linkNum, 1);

                fileFullName = mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + linkNum;

                if (MyFile.fileExist(fileFullName)) {
                    imageView.setImageBitmap(MyImage.file2FitBitmap(context, fileFullName));
                    linkNumShown = linkNum;
                    progressDialog.cancel();
                } else {
                    fullLink = mysp.get(context, "host") + link + "/" + linkNum + ".jpg";
                    if (MyNet.tipIfDoNotHaveNet(context)) {
                        linkNum = linkNumShown;
                        progressDialog.cancel();
                        return true;
                    } else {
                        loadPic(fullLink);
                    }

                }

            } else if (p == 'l' || p == 'c') {

                //已经是最后一个了
                if (linkNum.equals(linkNumMax)) {
                    mymsg.m(context, "没有下一个了");
                    // Returning true on the boundary consumes the UP event once the user has been
                    // told there is no next picture.
                    return true;
                }
                progressDialog = ProgressDialog.show(WpGridItemA.this, "请稍等", "读取中", true);
                progressDialog.setCancelable(true);

                // From here the same rules hold as for the Next button: linkNum moves first and is
                // restored when the picture cannot be had.
                linkNum = mystring.add(linkNum, 1);

                fileFullName = mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + linkNum;

                if (MyFile.fileExist(fileFullName)) {
                    imageView.setImageBitmap(MyImage.file2FitBitmap(context, fileFullName));
                    linkNumShown = linkNum;
                    progressDialog.cancel();
                } else {
                    fullLink = mysp.get(context, "host") + link + "/" + linkNum + ".jpg";
                    if (MyNet.tipIfDoNotHaveNet(context)) {
                        linkNum = linkNumShown;
                        progressDialog.cancel();
                        return true;
                    } else {
                        loadPic(fullLink);
                    }
                }

            }

        }


        // Returning false leaves the event to the view itself, so the ScrollView can still scroll.
        return false;
    }


    //加载wp
    final Handler loadPicHandler = new Handler() {
        // Runs on the main thread for every loadPic result. arg1 carries the number the download
        // was started for.
        public void handleMessage(Message msg) {

            drawable = (Drawable) msg.obj;
            // A null drawable means the download failed; the dialog is closed and the current
            // picture stays, with its number.
            if (drawable == null) {
                //动画提示没响应
                mymsg.tipIfNotResponse(context);
                progressDialog.cancel();
                // The number is restored only if the failed download is the one still awaited. A
                // failure for an older step leaves a newer request alone.
                if (msg.arg1 == mystring.string2Int(linkNum)) {
                    linkNum = linkNumShown;
                }
                return;
            } else {
                bitmap = MyImage.drawable2Bitmap(drawable);
                // The full-size bitmap is cached before it is scaled for display, keyed by the
                // number it was downloaded for (arg1).
                MyFile.saveBitmapIfNotExist(bitmap, mysp.get(context, "AppSavePathWp" + mystring.bigHead(wpType)) + filePath + "/" + msg.arg1);
                // a late picture of a step the user has moved on from is only cached
                if (msg.arg1 != mystring.string2Int(linkNum)) {
                    return;
                }
                // A scaled copy goes to the screen, while the cache keeps the full-size bitmap
                // saved above.
                bitmap = MyImage.bitmap2FitBitmap(context, bitmap);
                imageView.setImageBitmap(bitmap);
                // Example: showing 3, Next then Next gives linkNum "5". Picture 4 arrives and is
                // only cached. Picture 5 arrives, is shown, and linkNumShown becomes "5".
                linkNumShown = linkNum;
                progressDialog.cancel();
            }


        }
    };

    /**
     * The download runs off the main thread; the result, null or not, always goes back through
     * loadPicHandler with the number asked for in arg1. The parameter hides the field of the same
     * name.
     */
    public void loadPic(final String link) {
        // The number is captured when the download starts, so later changes to linkNum do not
        // alter the arg1 this download reports.
        final int num = mystring.string2Int(linkNum);
        Thread thread = new Thread() {
            public void run() {

                Drawable drawable = MyImage.http2Drawable(link);
                Message message = loadPicHandler.obtainMessage();
                message.obj = drawable;
                message.arg1 = num;
                loadPicHandler.sendMessage(message);
            }
        };
        thread.start();//启动线程


    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
