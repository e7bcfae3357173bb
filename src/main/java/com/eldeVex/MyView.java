/*
 * Custom view that paints a fixed picture on a white background with one anti-aliased red Paint: a
 * filled square, a full arc, a circle, two line segments and the text "Demo". It keeps the screen
 * on while it is shown.
 */
package com.eldeVex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class MyView  extends View {
	
	private Paint paint = new Paint();
	
	public MyView(Context context) {
		super(context);
		paint.setAntiAlias(true);
		this.setKeepScreenOn(true);
		paint.setColor(0xffff0000);
	}

	@Override
	public void onDraw(Canvas canvas) {	
		
		//绘制白色背景
		canvas.drawColor(0xffffffff);		
		//绘制一个从（30,30）到（50,50）的填充矩形
		Rect rect=new Rect(30,30,50,50);
		canvas.drawRect(rect, paint);
		
		// A 0 to 360 degree sweep with useCenter true fills the whole ellipse inside the 20-wide,
		// 60-tall rectangle, not just a wedge.
		canvas.drawArc(new RectF(70,30,90,90), 0, 360, true, paint);
		//绘制一个圆心在（150,30）半径为20的圆
		canvas.drawCircle(150, 30, 20, paint);
		
		//用四个点(200,10),(200,40),(300,30),(400,70)绘制两条线段
		float[] pts = {200,10, 200,40, 300,30, 400,70};
		canvas.drawLines(pts, paint);
		//绘制文字，坐标（230,30）
		canvas.drawText("Demo", 230, 30, paint);
	}

}
