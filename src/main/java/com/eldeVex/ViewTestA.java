/*
 * Draws a counter that goes up once a second on a SurfaceView. MyView owns the holder; it starts a
 * MyThread when the surface is created and stops and joins it when the surface goes away. Each
 * loop pass locks the canvas, paints a black background, a white square and the count, sleeps a
 * second while still holding the canvas, then posts it. isRun is volatile so the flag set on the
 * UI thread is seen by the drawing thread.
 */
package com.eldeVex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ViewTestA extends Activity{

    class MyView extends SurfaceView implements SurfaceHolder.Callback{

        private MyThread myThread;
        private SurfaceHolder holder;
        
        public MyView(Context context) {
            super(context);
            holder=getHolder();//取得对surfaceView的控制权的句柄
            holder.addCallback(this);//添加回调
            // This thread is replaced in surfaceCreated before it is ever started.
            myThread=new MyThread(holder);//创建一个绘图线程。
        }
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {

        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // a thread runs once, so a surface made again gets a new one
            myThread=new MyThread(holder);
            myThread.isRun=true;
            myThread.start();
            //让我们的线程开始在画布上画图
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The loop checks this flag only between frames, so this waits for the current frame,
            // up to a second, before the surface goes.
            myThread.isRun=false;//结束线程绘图的循环
            try {
                // An interrupt ends the wait early and is ignored.
                myThread.join();
            } catch (InterruptedException e) {
            }
        }
        
    }
    
    class MyThread extends Thread{
        private SurfaceHolder holder;
        public volatile boolean isRun;
        public MyThread (SurfaceHolder holder){
            this.holder=holder;
            isRun=true;
        }
        public void run(){
            // count starts at 0 in each new thread, so the text starts over after the surface is
            // recreated.
            int count=0;
            
            while(isRun){
                Canvas c=null;
                try{
                    synchronized(holder){
                        
                        c=holder.lockCanvas();//取得锁，并得到canvas对象
                        c.drawColor(Color.BLACK);
                        
                        Paint p=new Paint();
                        p.setColor(Color.WHITE);
                        // The square spans x 100 to 300 and y 50 to 250, 200 pixels each way; the
                        // text baseline at y 310 sits 60 pixels below it.
                        Rect r=new Rect(100, 50, 300, 250);
                        
                        c.drawRect(r, p);
                        
                        c.drawText("这是第"+(count++)+"秒", 100, 310, p);
                        
                        // The sleep comes before the finally block, so each frame is posted only
                        // after its second is over.
                        Thread.sleep(1000);
                        // 暂停1000毫秒
                    }    
                }
                catch(Exception ex){
                    // Any failure, including a null canvas from lockCanvas, is printed and the
                    // loop tries again while isRun holds; the finally block skips unlocking a null
                    // canvas.
                    ex.printStackTrace();
                }
                finally{
                    // 释放canvas对象并发送，不释放是不会显示到屏幕上的
                    if(c!=null){
                        holder.unlockCanvasAndPost(c);
                    }
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view's constructor registers the callbacks, so drawing starts once the window
        // creates the surface.
        setContentView(new MyView(this));//使用surfaceView代替原来的view。

    }
    
}
