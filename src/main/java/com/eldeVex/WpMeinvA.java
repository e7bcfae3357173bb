/*
 * Lists the "meinv" wallpaper sets and opens the chosen one in WpMeinvPicA. onCreate picks the
 * save folders, on external storage when it is mounted and in the app's files directory otherwise,
 * and stores those paths through mysp. It then shows the sets already in the database and starts
 * loadWp. loadWp fetches the list on a worker thread and hands it to loadWpHandler on the main
 * thread. That handler writes sets whose name is not yet in the database and puts them at the top
 * of the displayed list.
 */
package com.eldeVex;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;

import com.galvilor.mya;
import com.velretor.R;
import com.pojo.Wp;
import com.service.WpServ;
import com.util.MyFile;
import com.util.MyTable;
import com.util.TouchPosition;
import com.util.mymsg;
import com.util.mysp;

import java.util.ArrayList;
import java.util.HashMap;

public class WpMeinvA extends mya implements AdapterView.OnItemClickListener, View.OnTouchListener {
    String WpLink;
    String num;
    String name;

    LinearLayout linearLayout;

    Context context = this;
    /**
     * This list is the adapter's data source. New entries must be added to this same object for
     * notifyDataSetChanged to show them.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
    /**
     * Assigned on the worker thread in loadWp and read in loadWpHandler after the message arrives.
     */
    ArrayList<HashMap<String, String>> arrayListDownloaded = new ArrayList<HashMap<String, String>>();
    SimpleAdapter simpleAdapter = null;
    private ProgressDialog progressDialog = null;//进程栏

    //消息处理        
    final Handler mHandler = new Handler();
    final Handler mHandler2 = new Handler();

    ListView listView;
    ScrollView scrollView;


    /* Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_meinv);

        //建文件夹
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Each save path is stored with a trailing "/", so callers append names straight onto
            // it.
            String fileFullName = Environment.getExternalStorageDirectory().toString() + "/";
            MyFile.createDir(fileFullName + "EldeVex");
            mysp.set(this, "AppSavePath", fileFullName + "EldeVex/");
            Wp.createSavePath(context);

            mysp.set(this, "AppSavePathWp", fileFullName + "EldeVex/wp/");
            Wp.createMeinvSavePath(context);

            mysp.set(this, "AppSavePathWpMeinv", fileFullName + "EldeVex/wp/meinv/");
        } else {
            mysp.set(this, "AppSavePath", context.getFilesDir().toString() + "/");
            Wp.createSavePath(context);

            mysp.set(this, "AppSavePathWp", context.getFilesDir().toString() + "/wp/");
            Wp.createMeinvSavePath(context);

            mysp.set(this, "AppSavePathWpMeinv", context.getFilesDir().toString() + "/wp/meinv/");
        }


        //第一次运行
        if (mysp.get(context, "android_wpdate_meinv").equals(" ")) {
            // A stored value of a single space is taken as "never run". The start date and id are
            // then seeded once, and later launches keep the stored values.
            mysp.set(context, "android_wpdate_meinv", "20120101");
            mysp.set(context, "android_wpid_meinv", "1");
        }


        linearLayout = (LinearLayout) findViewById(R.id.WpMeinvALL);
        listView = (ListView) findViewById(R.id.WpMeinvALv);
        listView.setOnItemClickListener(this);
        listView.setOnTouchListener(this);

        // arrayList is replaced by the database rows before the adapter is built, so the adapter
        // holds that list.
        arrayList = Wp.loadWpListFromDb(context);
        simpleAdapter = new SimpleAdapter(
                context,
                arrayList,//数据来源 
                R.layout.wp_item,//ListItem的XML布局实现
                new String[]{"name", "href", "time", "num", "fen"},
                //动态数组与ListItem对应的子项		
                new int[]{R.id.TestItemType, R.id.TestItemLink, R.id.TestItemTypeLink, R.id.TestItemNum, R.id.WpItemFen}
                //ListItem的XML布局的TextView ID
        );
        //添加并且显示
        listView.setAdapter(simpleAdapter);


        // The dialog is closed by loadWpHandler on both the error and the success path.
        progressDialog = ProgressDialog.show(WpMeinvA.this, "请稍等", "读取中", true);
        progressDialog.setCancelable(true);
        loadWp();

    }


    //加载wp
    final Handler loadWpHandler = new Handler() {
        public void handleMessage(Message msg) {

            // msg.obj is the list that loadWp set, cast back to its element type.
            arrayListDownloaded = (ArrayList<HashMap<String, String>>) msg.obj;
            HashMap<String, String> map;

            //加载wp错误 or 断网
            int arrayListDownloadedSize = arrayListDownloaded.size();
            // A single entry named "none" marks a failed fetch or no network. The handler then
            // stops before touching the database or the list.
            if (arrayListDownloadedSize == 1) {
                if (arrayListDownloaded.get(0).get("name").equals("none")) {
                    progressDialog.dismiss();
                    mymsg.tipIfNotResponse(context);
                    return;
                }
            }

            ////插入数据库
            for (int i = 0; i < arrayListDownloadedSize; i++) {
                // Names already in wp_list are skipped, so fetching again adds no duplicates.
                map = new HashMap<String, String>();
                map = arrayListDownloaded.get(i);
                //存在吗
                if (!MyTable.exist(context, "wp_list", new String[]{"name"},
                        "name=?", new String[]{map.get("name")})) {
                    //插入数据库
                    MyTable.iAutoId(context, "wp_list", "name", map.get("name"), "href", map.get("href"),
                            "time", map.get("time"), "num", map.get("num"), "fen", map.get("fen"));
                    //倒序放
                    arrayList.add(0, map);
                }
            }
            // Called once after the loop, so the list refreshes in one pass.
            simpleAdapter.notifyDataSetChanged();
            progressDialog.dismiss();//关闭进程框

        }
    };

    public void loadWp() {
        Thread thread = new Thread() {
            public void run() {

                arrayListDownloaded = WpServ.loadWp(context);
                Message message = loadWpHandler.obtainMessage();
                message.obj = arrayListDownloaded;
                loadWpHandler.sendMessage(message);
            }
        };
        thread.start();//启动线程


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // The clicked row's map supplies href, num and name. These are passed on to WpMeinvPicA as
        // WpLink, num and name.
        HashMap<String, String> map = (HashMap<String, String>) parent.getItemAtPosition(position);
        WpLink = map.get("href");

        num = map.get("num");
        name = map.get("name");

        //传信息给 下一个
        open(this, WpMeinvPicA.class, "WpLink", WpLink, "num", num, "name", name);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        char p;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xStart = event.getX();
            yStart = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            p = TouchPosition.getPosition(xStart, yStart, event.getX(), event.getY());
            // A gesture classified as 'r' on the list closes this screen. Every other gesture
            // returns false so the list keeps scrolling and clicking.
            if (p == 'r') {
                finish();
                return true;
            }
        }

        return false;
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
