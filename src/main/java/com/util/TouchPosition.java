/*
 * Classifies a touch gesture from its start and end points as a swipe left, right, up or down, as
 * no movement, or as unrecognised. Coordinates are truncated to int before any comparison.
 */
package com.util;

public class TouchPosition {
	/**
	 * The longer axis decides the direction and must exceed 100; a tie goes to the horizontal
	 * axis, and a smaller end y counts as 'u'. For example (0,0) to (150,50) gives 'r', while
	 * (0,0) to (50,80) gives 'n' because 80 is not over 100.
	 */
	public static char getPosition(float xstart,float ystart,float xstop,float ystop) {
		char chrDirection;
		chrDirection='n';	
		int li_xstart;
		int li_ystart ;
		int li_xstop ;
		int li_ystop ;
		
		li_xstart=(int)xstart;
		li_ystart =(int)ystart;
		li_xstop =(int)xstop;
		li_ystop =(int)ystop;
		final int threshold = 100;
		// 返回 'l' 左, 'r' 右, 'u' 上, 'd' 下, 'c' 未移动, 'n' 未识别
		    if(li_xstart < li_xstop  && li_ystart < li_ystop) 
		                {
		               // Strict inequalities on both axes confine each of the first four branches
		               // to one quadrant; movement along a single axis falls through to the later
		               // branches.
		               if(li_xstop - li_xstart >= li_ystop - li_ystart && li_xstop - li_xstart > threshold) //右
		                       chrDirection ='r'; 
		               else if(li_xstop - li_xstart < li_ystop - li_ystart&&li_ystop - li_ystart > threshold) //下
		                       chrDirection ='d'; 
		                       
		               }
		    else if(li_xstart < li_xstop  && li_ystart > li_ystop) 
		                       {
		               if(li_xstop - li_xstart >= li_ystart - li_ystop&&li_xstop - li_xstart > threshold) //右
		                       chrDirection ='r'; 
		               else if(li_xstop - li_xstart < li_ystart - li_ystop&&li_ystart - li_ystop > threshold) //上
		                       chrDirection ='u'; 
		
		                       }
		    else if(li_xstart > li_xstop  && li_ystart < li_ystop) 
		                       {
		               if(li_xstart - li_xstop >= li_ystop - li_ystart &&li_xstart - li_xstop > threshold) //左
		                       chrDirection ='l'; 
		               else if(li_xstart - li_xstop < li_ystop - li_ystart&&li_ystop - li_ystart > threshold) //下
		                       chrDirection ='d'; 
		                        }
		    else if(li_xstart > li_xstop  && li_ystart > li_ystop) 
		                       {
		               if(li_xstart - li_xstop >= li_ystart - li_ystop&&li_xstart - li_xstop > threshold) //左
		                       chrDirection ='l'; 
		               else if(li_xstart - li_xstop < li_ystart - li_ystop&&li_ystart - li_ystop > threshold) //上
		                       chrDirection ='u'; 
		                        }
		    else if(li_xstart == li_xstop  && li_ystart != li_ystop) 
		                       {
		               if(li_ystart > li_ystop&&li_ystart - li_ystop > threshold) //上
		                       chrDirection ='u'; 
		               else if(li_ystop - li_ystart > threshold) //下
		                       chrDirection ='d'; 
		                        }
		    else if(li_xstart != li_xstop  && li_ystart == li_ystop) 
		                        {
		               if(li_xstart > li_xstop&&li_xstart - li_xstop > threshold) //左
		                       chrDirection ='l'; 
		               else if(li_xstop - li_xstart > threshold) //右
		                       chrDirection ='r'; 
		                        }
		               else if(li_xstart == li_xstop && li_ystart ==li_ystop) //相等 
		                       chrDirection ='c';             
		return chrDirection ;
		}
}
