/*
 * Static helpers that convert between text and numbers, do arithmetic on numeric text from fields,
 * format calendar and picker values, and cut substrings around marker strings. The marker cutters
 * (pos, rightFrom, righterFrom, leftUntil, lefterUntil) underlie the HTML scanners. Those find a
 * div block by class or id by counting nested <div and </div> markers, and collect href values and
 * anchor text into lists of HashMaps keyed "Link", "LinkName" or "ClassDiver". string2Int and
 * string2Long turn blank or unparsable text into 0. The float and double parsers turn only blank
 * text into 0. The class keeps no fields, so calls can be made in any order.
 */
package com.util;

import android.content.Context;
import android.content.res.Resources;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

//字符串操作类：
public class mystring {
	 /**
     * 输入流转换成文本字符串返回，按照行转换
     * @param in
     * @return
     */
    public static String inputStream2String(InputStream in) { 
        // Lines are appended without separators, because readLine drops line terminators, so
        // "a\nb" comes back as "ab". A read error is printed and gives "", not the part read before it.
        StringBuffer out = new StringBuffer(); 
        BufferedReader bufferedReader = null;
        
        try { 
            String line;
            bufferedReader = new BufferedReader( new InputStreamReader(in) );
            while((line=bufferedReader.readLine()) != null) {
                out.append(line); 
           }
        } catch(Exception e) { 
            e.printStackTrace();
            out.setLength(0);
        } finally { 
            try { 
            	// Closing the BufferedReader also closes the wrapped InputStreamReader and so the
            	// caller's stream in. The catch also covers a null reader, left when the
            	// InputStreamReader constructor threw.
            	bufferedReader.close(); 
            } catch (Exception e) { 
                e.printStackTrace();; 
            } 
        } 
        return out.toString(); 
    } 
	
	//截取从st到len的子串
	public static String mid(String str,int st,int len){
		String mid_str = "";
		
		// len is used as an end index, not a length, and is capped at str.length(): mid("abcdef",
		// 1, 3) gives "bc", and mid("abc", 1, 9) also gives "bc".
		if(str.length() > len ){
			mid_str = str.substring(st, len);
		}else{
			len = str.length();
			mid_str = str.substring(st, len);
		}
		return mid_str;
	}
	
	//功能，根据R文件中的字符串id取字符串
	public static String id2String(Context context,int id){
		String str = "";
		// Looks the id up in the context's resources; an id with no string resource throws
		// Resources.NotFoundException.
		Resources r = context.getResources();
		str = r.getString(id);
		return str;
	}
	
	//功能，比较i值大小
	public static Boolean more(String str,String sz){
		// Both sides go through string2Int, so non-numeric text counts as 0: more("abc", "0") is
		// true. Equality counts as true here, while less is strict.
		int a = string2Int(str);
		int b = string2Int(sz);
		if(a >= b)
			return true;
		else
			return false; 
	}
	public static String add(String str,int sz){
		String temp = "";
		// Non-numeric str counts as 0, so add("x", 3) gives "3"; int overflow wraps around.
		int i = string2Int(str);
		i += sz;
		temp = int2String(i);
		return temp;
	}
	public static String add(EditText str1,EditText str2){
		String temp = "";
		// Both fields are parsed as float: blank text counts as 0, other non-numeric text throws
		// NumberFormatException, and String.valueOf prints the sum, so 1 plus 2 gives "3.0".
		float f1 = string2Float(str1.getText().toString());
		float f2 = string2Float(str2.getText().toString());
		f1 += f2;
		temp = float2String(f1);
		return temp;
	}
	public static String minus(String str,int sz){
		String temp = "";
		int i = string2Int(str);
		i -= sz;
		temp = int2String(i);
		return temp;
	}
	public static String minus(EditText str1,EditText str2){
		String temp = "";
		float f1 = string2Float(str1.getText().toString());
		float f2 = string2Float(str2.getText().toString());
		f1 -= f2;
		temp = float2String(f1);
		return temp;
	}
	
	/**
	 * Integer subtraction of two texts: minus("10", "3") gives "7", and "abc" counts as 0.
	 */
	public static String minus(String str1,String str2){
		String temp = "";
		int i1 = string2Int(str1);
		int i2 = string2Int(str2);
		i1 -= i2;
		temp = int2String(i1);
		return temp;
	}
	
	public static String multiply(String str1,String str2){
		String temp = "";
		// Float product printed by String.valueOf: multiply("2", "1.5") gives "3.0".
		float f1 = string2Float(str1);
		float f2 = string2Float(str2);
		f1 *= f2;
		temp = float2String(f1);
		return temp;
	}
	
	public static String multiply(EditText ET1,EditText ET2){
		String temp = "0";
		float f = string2Float(ET1.getText().toString());
		f *= string2Float(ET2.getText().toString());
		temp = float2String(f);
		return temp;
	}
	public static String multiply(EditText ET1,String str){
		String temp = "0";
		float f = string2Float(ET1.getText().toString());
		f *= string2Float(str);
		temp = float2String(f);
		return temp;
	}
	
	public static String div(EditText ET1,EditText ET2){
		// Only an empty divisor field returns "0". A divisor of "0" goes through float division,
		// giving "Infinity" for 5/0 and "NaN" for 0/0.
		if(ET2.getText().toString().equals(""))
			return "0";
		float f1 = string2Float(ET1.getText().toString());
		float f2 = string2Float(ET2.getText().toString());
		f1/=f2;
		return float2String(f1);
	}
	
	public static Boolean less(String str,String sz){
		int a = string2Int(str);
		int b = string2Int(sz);
		// Strictly greater: less("5", "5") is false while more("5", "5") is true.
		if(a > b)
			return true;
		else
			return false; 
	}
	
	
	//页面返回函数,不得已而用之时用
	public static Boolean jugdeReturn(Context con,String str){
		Boolean flag = true;
		// Only "O" or "o" gives false; any other str is passed with the context to mymsg.m and the
		// method returns true.
		if(str.equals("O") || str.equals("o")){
			flag = false;
		}else{
			mymsg.m(con, str);
		}
		return flag;
	}
	
	public static String calendar2String(Calendar calendar){
		String temp = "";
		String year = int2String(MyTime.y(calendar));
		//注意，月份加1
		String month = int2String(MyTime.m(calendar)+1);
		String dayofmonth = int2String(MyTime.d(calendar));
		String hour = int2String(MyTime.h(calendar));
		String minute = int2String(MyTime.mi(calendar));
		String second = int2String(MyTime.s(calendar));
		// Parts are joined without zero padding, so a minute of 7 appears as ":7", not ":07".
		temp = year + "-" + month + "-" + dayofmonth + " " + hour + ":" + minute + ":" + second;
		return temp;
	}
	public static String dp2String(DatePicker datePicker){
		String temp = "";
		String year = int2String(datePicker.getYear());
		// getMonth() counts from 0, so 1 is added as in calendar2String.
		String month = int2String(datePicker.getMonth()+1);
		String dayofmonth = int2String(datePicker.getDayOfMonth());
		temp = year + "-" + month + "-" + dayofmonth;
		return temp;
	}
	public static String tp2String(TimePicker timePicker){
		String temp = "";
		// getCurrentHour and getCurrentMinute return Integer, unboxed here; no padding is added,
		// so hour 9 and minute 5 give "9:5".
		String hour = int2String(timePicker.getCurrentHour());
		String minute = int2String(timePicker.getCurrentMinute());
		temp = hour + ":" + minute;
		return temp;
	}
	
	public static String my2String(String str){
		// Only null is replaced, by a single space; "" is returned as is, unlike string2blank.
		if(str == null)
			return " ";
		else
			return str;
	}
	public static String string2blank(String str){
		// null and "" both become a single space; text made only of spaces is returned unchanged.
		if(str == null)
			return " ";
		else if(str.equals(""))
			return " ";
		else
			return str;
	}
	public static String int2String(int in){
		String temp="";
		temp = String.valueOf(in);
		return temp;
	}
	public static String float2String(float in){
		String temp="";
		temp = String.valueOf(in);
		return temp;
	}
	public static String long2String(long in){
		String temp="";
		temp = String.valueOf(in);
		return temp;
	}
	public static String double2String(double in){
		String temp="";
		temp = String.valueOf(in);
		return temp;
	}
	
	public static Integer string2Int(String str){
		int i = 0;
		// trim is used only for the blank test; the parse itself is untrimmed, so " 12" gives 0
		// while "12" gives 12. Any parse failure, including a value beyond the int range, yields
		// 0. A null str throws NullPointerException.
		if(str.trim().equals(""))
			i = 0;
		else{			
			try{
				i = Integer.parseInt(str);
			}catch(NumberFormatException e){
				i = 0;
			}
		}
		return i;
	}
	public static long string2Long(String str){
		long i = 0;
		// Same rules as string2Int over the long range: blank or unparsable text gives 0.
		if(str.trim().equals(""))
			i = 0;
		else{
			try{
				i = Long.parseLong(str);
			}catch(NumberFormatException e){
				i = 0;
			}
		}
		return i;
	}
	
	public static Float string2Float(String str){
		float i = 0;
		// Only blank text maps to 0; non-numeric text such as "abc" is not caught and throws
		// NumberFormatException.
		if(str.trim().equals(""))
			i = 0;
		else
			i = Float.parseFloat(str);
		return i;
	}

	public static Double string2Double(String str){
		double i = 0;
		// Same rule as string2Float: blank gives 0, other bad text throws.
		if(str.trim().equals(""))
			i = 0;
		else
			i = Double.parseDouble(str);
		return i;
	}

	
	/*以上为对基本类型的操作*/
	
	/**
	 * 以下函数主要为了方便对*.xml文件内容的操作
	 * 主要包括页面控件的获取和获取文件属性的填充数据*/ 
	public static String tv2v(TextView tv){
		String str = " ";
		// Text that is blank after trimming becomes a single space; otherwise the untrimmed text
		// is returned, so " a " stays " a ".
		if("".equals(tv.getText().toString().trim()))
			str = " ";
		else
			str = tv.getText().toString();
		return str;
	}
	
	public static String et2v(EditText et){
		String str = " ";
		// Same rule as tv2v, applied to an EditText.
		if("".equals(et.getText().toString().trim()))
			str = " ";
		else
			str = et.getText().toString();
		return str;
	}
	
	public static String cb2v(CheckBox cb){
		String flag = "0";
		if(cb.isChecked())
			flag = "1";
		else
			flag = "0";
		return flag;
	}
	
	public static String zkh(Object str){
		// Wraps toString() in square brackets, so zkh(5) gives "[5]"; xkh and dkh do the same with
		// round and curly brackets.
		return "["+str.toString()+"]";
	}
	
	public static String xkh(Object str){
		return "("+str.toString()+")";
	}
	
	public static String dkh(Object str){
		return "{"+str.toString()+"}";
	}
	
	public static String left(Object str,int lengthLeft){
		// Takes the first lengthLeft characters; a count above the length or below 0 throws
		// StringIndexOutOfBoundsException.
		return str.toString().substring(0,lengthLeft);
	}
	public static String right(Object str,int lengthRight){
		String s=str.toString();
		int stringlenth=s.length();
		// Takes the last lengthRight characters: right("abcdef", 2) gives "ef"; a count above the
		// length throws.
		return s.substring(stringlenth-lengthRight, stringlenth);
	}
	public static String righterFrom(String str,String a){		
		// Text after the first a, marker excluded: "k=v;x" with "=" gives "v;x"; "" when a is
		// absent.
		int p = pos(str,a);
		int len = a.length();
		if(p != -1){
			return str.substring(p+len);			
		}else{
			return "";
		}
	}
	public static String leftExceptRight(String str,int lengthRightExcept){
		// Drops the last n characters: leftExceptRight("abcdef", 2) gives "abcd".
		int lengthLeft=str.length()-lengthRightExcept;
		return left(str,lengthLeft);
	}
	public static String rightExceptLeft(String str,int lengthLeftExcept){
		// Drops the first n characters: rightExceptLeft("abcdef", 2) keeps the last 4, "cdef".
		int lengthRight=str.length()-lengthLeftExcept;
		return right(str,lengthRight);
	}
	public static String righterFromLastInd(String str,String a){
		// Cuts after each occurrence until none is left, so the result is the text after the last
		// a: "a/b/c" with "/" gives "c". If a never occurs, str comes back whole, whereas
		// righterFrom would give "".
		while (pos(str,a) != -1) {
			str = righterFrom(str,a);				
		}
		return str;
	}
	public static String rightFrom(String str,String a){		
		// From the first a on, marker included: "k=v;x" with "=" gives "=v;x"; "" when absent.
		int p = pos(str,a);
		if(p != -1){
			return str.substring(p);
		}else{
			return "";
		}
	}
	public static String leftUntil(String str,String a){		
		// Up to and including the first a: "k=v;x" with "=" gives "k="; "" when absent.
		int p = pos(str,a);
		int len = a.length();
		if(p != -1){
			return str.substring(0, p+len);
		}else{
			return "";
		}
	}
	public static String lefterUntil(String str,String a){		
		// Before the first a, marker excluded: "k=v;x" with "=" gives "k"; "" when absent.
		int p = pos(str,a);
		if(p != -1){
			return str.substring(0, p);
		}else{
			return "";
		}
	}
	
	public static String betweener(String content,String str1,String str2){
		String str_tmp = "";
		// Text strictly between the first str1 and the next str2: "x<b>1</b>y" with "<b>" and
		// "</b>" gives "1"; "" if either marker is missing.
		str_tmp = righterFrom(content,str1);
		str_tmp = lefterUntil(str_tmp,str2);
		
		return str_tmp;
	}
	public static String between(String content,String str1,String str2){
		String str_tmp = "";
		// Same span with both markers kept: the example above gives "<b>1</b>". str2 is sought
		// only from str1 on.
		str_tmp = rightFrom(content,str1);
		str_tmp = leftUntil(str_tmp,str2);
		
		return str_tmp;
	}
	public static String getClassDiv(String str,String className){
		// The pattern ends at the closing quote, with no '>', so a div with further attributes
		// after the class still matches, and the returned block starts with this text.
		String flag="<div class=\""+className+"\"";
		String content;
		
		if(pos(str,flag) != -1){//存在需要查找的div的class信息
			//截取从flag开始的字符
			content=rightFrom(str,flag);
			//截取flag本身,赋值给jie_qu_xxx
			String jie_qu_xxx=leftUntil(content,flag);
			//截取flag之后的字符
			content=righterFrom(content,flag);
			
			// count_kai is the number of open divs; each step takes whichever of <div or </div>
			// comes first. Trace for <div class="a"><div>x</div></div>: after the flag, "><div"
			// raises the count to 2, ">x</div>" lowers it to 1, and "</div>" brings it to 0,
			// giving the whole element back.
			int count_kai=1;
			int pos_kai,pos_bi;
			do {
				pos_kai=pos(content,"<div");
				pos_bi=pos(content,"</div>");
				if(pos_kai != -1 && pos_kai < pos_bi){
					count_kai++;
					jie_qu_xxx = jie_qu_xxx+leftUntil(content,"<div");
					content=righterFrom(content,"<div");					
				}else{					
					count_kai--;
					jie_qu_xxx = jie_qu_xxx+leftUntil(content,"</div>");
					content=righterFrom(content,"</div>");
				}
			} while (count_kai != 0);
			// When the class is absent, the input is returned unchanged.
			str = jie_qu_xxx;
		}
		return str;
	}
	
	public static String getClassDiver(String content,String flag){
		String result="";
		
		// Needs the exact tag <div class="flag"> with '>' straight after the quote; on a miss,
		// content is returned unchanged.
		if(pos(content,"<div class=\""+flag+"\">") != -1){
			content=righterFrom(content,"<div class=\""+flag+"\">");
			
			int count_kai=1;
			int pos_kai,pos_bi;
			do {
				pos_kai=pos(content,"<div");
				pos_bi=pos(content,"</div>");
				if(pos_kai != -1 && pos_kai < pos_bi){
					count_kai++;
					result = result+leftUntil(content,"<div");
					content=righterFrom(content,"<div");					
				}else{					
					count_kai--;
					// On the matching close, only the text before </div> is added, so the result
					// is the inner content: <div class="a"><div>x</div></div> gives <div>x</div>.
					if(count_kai == 0){
						result = result+lefterUntil(content,"</div>");
						break;
					}
					result = result+leftUntil(content,"</div>");
					content=righterFrom(content,"</div>");
				}
			} while (count_kai != 0);
			return result;
		}
		
		return content;
	}
	public static String getIdDiv(String content,String flag){
		String result=null;
		// contenter starts at the id tag itself, so the result includes the whole element with its
		// tags. When the id is absent, contenter is "", the loop is skipped and null is returned.
		String contenter=rightFrom(content,"<div id=\""+flag+"\"");
		
		int count_begin=0,count_end=0;
		
		// pos is never changed, so every search scans contenter from its start; progress comes
		// from contenter shrinking after each step.
		int pos=0,pos_begin,pos_end;

		while(pos(contenter,"</div>",pos) != -1){
			pos_begin=pos(contenter,"<div",pos);
			pos_end=pos(contenter,"</div>",pos);
			
			if(pos_begin != -1 && pos_begin < pos_end){//下一个<div在</div>之前
				count_begin++;
				if(result == null)
					result=leftUntil(contenter,"<div");
				else
					result = result+leftUntil(contenter,"<div");
				contenter=righterFrom(contenter,"<div");					
			}else{					
				count_end++;
				if(result == null)
					result=leftUntil(contenter,"</div>");
				else
					result = result+leftUntil(contenter,"</div>");
				contenter=righterFrom(contenter,"</div>");
			}
			// Returns as soon as opens and closes balance: <div id="m">t</div> adds "<div", then "
			// id="m">t</div>", and balances at 1 and 1.
			if(count_begin == count_end){
				return result;
			}
		}
		// Reached with null when no </div> follows, or with the pieces gathered so far when the
		// divs never balance.
		return result;
	}
	public static String getInTag(String obj,String tag){
		String str="";
		// Text between the first <tag> and the next </tag>; getInDefaultTag uses the tag v.
		str=betweener(obj,"<"+tag+">","</"+tag+">");
		return str;
	}
	public static String getInDefaultTag(String obj){
		return getInTag(obj,"v");
	}
	public static int pos(String obj,String code){
		// Plain indexOf: -1 when code is absent, 0 when code is empty.
		return obj.indexOf(code);
	}
	public static int pos(String obj,String code,int fromIndex){
		return obj.indexOf(code,fromIndex);
	}
	public static CharSequence left_except_right(String content,int except_right_num){
		// Same cut as leftExceptRight, returned as a CharSequence.
		CharSequence left_except_right_charSequence = content.substring(0, content.length()-except_right_num);
		return left_except_right_charSequence;
	}
	
	public static String findLinkByName(final String content,String flag){//针对<a></a>
		String left = content;
		
		// Each pass takes the first anchor from <a href= to </a> and reads its text after the
		// first "> in it. When that text contains flag, it returns what follows <a href= up to the
		// first space, quotes kept; a tag with no space gives "". Otherwise the search resumes
		// after that </a>.
		if( pos(left,flag) != -1 ){
			while( pos(left,flag) != -1 ){//针对存在需要的名字的
				
				String aaa=between(left,"<a href=","</a>");
				
				String bbb=betweener(aaa,"\">","</a>");
				
				if(pos(bbb,flag) != -1){
					String link=betweener(aaa,"<a href=", " ");
					return link;
				}				
				left=righterFrom(left,"</a>");//从</a>之后继续查找
				
			}
		}
		
		// With no matching anchor, this is the text left after the skipped anchors, or content
		// itself when flag never occurs.
		return left;
	}
	
	//返回链接，链接名组成的ArrayListHashMap
	public static ArrayList<HashMap<String, String>> getLinksAndNames(final String content){
		String left = content;
		
		ArrayList<HashMap<String, String>> arrayListLinkAndName = new ArrayList<HashMap<String,String>>();
		
		String flag1="<a href=\"";
		String flag2="<a href=";
		// The quoted form is tried first; if any quoted href exists, only that form is scanned.
		// The result is null when neither form occurs, otherwise a list with at least one entry.
		if( pos(left,flag1) != -1 ){
			while( pos(left,flag1) != -1 ){
				
				String left_between=betweener(left,flag1,"\">");
				// LinkName is searched from the start of left, not from the href, so it is the
				// text after the first "> in left.
				String left_between_between=betweener(left,"\">","</a>");
				
				HashMap<String, String> map_LinkAndName = new HashMap<String, String>();
				map_LinkAndName.put("Link", left_between);
				map_LinkAndName.put("LinkName", left_between_between);
				
				arrayListLinkAndName.add(map_LinkAndName);
				
				left=righterFrom(left,"</a>");//从</a>之后继续查找
			}			
		}else if(pos(left,flag2) != -1){
			while( pos(left,flag2) != -1 ){
				
				// Unquoted href: the link runs to the first space after <a href=.
				String left_between=betweener(left,flag2," ");
				String left_between_between=betweener(left,"\">","</a>");
				
				HashMap<String, String> map_LinkAndName = new HashMap<String, String>();
				map_LinkAndName.put("Link", left_between);
				map_LinkAndName.put("LinkName", left_between_between);
				
				arrayListLinkAndName.add(map_LinkAndName);
				left=righterFrom(left,"</a>");//从</a>之后继续查找
				
			}			
		}else{
			return null;
		}
		
		return arrayListLinkAndName;
	}
	
	public static ArrayList<HashMap<String, String>> getClassDivers(String content,String className){
		String temp = content;
		
		ArrayList<HashMap<String, String>> arrayListClassDivers = new ArrayList<HashMap<String,String>>();
		
		// The search pattern is a prefix without the closing quote, while getClassDiver needs the
		// exact class followed by ">". Each found block is stored under the key "ClassDiver".
		while( pos( temp,"<div class=\""+className ) != -1 ){
			String classDiver = getClassDiver(temp, className);
			HashMap<String, String> map_classContent = new HashMap<String, String>();
			map_classContent.put("ClassDiver", classDiver);
			arrayListClassDivers.add(map_classContent);
			
			// Searching continues after the opening tag and the first copy of that content, so an
			// empty div still moves on.
			temp = righterFrom(righterFrom(temp, "<div class=\""+className), classDiver);
		}
		
		return arrayListClassDivers;
	}
	
	public static ArrayList<HashMap<String, String>> getLinksAndNamesFromOddClassDivers(String content,String className){
		ArrayList<HashMap<String, String>> arrayListLinksAndNames = new ArrayList<HashMap<String,String>>();
		ArrayList<HashMap<String, String>> arrayListOddClassDivers = new ArrayList<HashMap<String,String>>();
		
		// Only the 1st, 3rd, 5th and later odd blocks are used; each gives one map whose Link and
		// LinkName are null when the block has no <a href=.
		arrayListOddClassDivers = getOddClassDivers(content,className);
		
		for(int i=0;i<arrayListOddClassDivers.size();i++){
			HashMap<String, String> map = arrayListOddClassDivers.get(i);
			String classDiver = map.get("ClassDiver");
			
			HashMap<String, String> mapLinksAndNames= new HashMap<String, String>();
			String link = getLink(classDiver);
			String linkName = getLinkName(classDiver);
			mapLinksAndNames.put("Link", link);
			mapLinksAndNames.put("LinkName", linkName);
			
			arrayListLinksAndNames.add(mapLinksAndNames);
		}
		
		return arrayListLinksAndNames;
	}
	
	private static String getLinkName(String content) {
		String tagA1 = "<a href=\"";
		String tagA2 = "<a href=";
		if(pos(content, tagA1) != -1){
			// Both branches take the text from the first '>' anywhere in content up to </a>; null
			// when no <a href= is present.
			return betweener(content, ">", "</a>");
		}else if(pos(content, tagA2) != -1){
			return betweener(content, ">", "</a>");
		}
		return null;
	}
	
	private static String getLink(String content) {
		String tagA1 = "<a href=\"";
		String tagA2 = "<a href=";
		if(pos(content, tagA1) != -1){
			// A quoted href runs to the closing quote, an unquoted one to the first space: <a
			// href="u">n</a> gives u.
			return betweener(content, tagA1, "\"");
		}else if(pos(content, tagA2) != -1){
			return betweener(content, tagA2, " ");
		}
		return null;
	}
	public static ArrayList<HashMap<String, String>> getOddClassDivers(String content,String className){
		String temp = content;
		
		ArrayList<HashMap<String, String>> arrayListClassDivers = new ArrayList<HashMap<String,String>>();
		
		int i = 1;
		while( pos( temp,"<div class=\""+className ) != -1 ){
			String classDiver = getClassDiver(temp, className);
			
			// i counts matches from 1, so odd i keeps the first, third and fifth blocks and so on.
			if(i%2 == 1){
				HashMap<String, String> map_classContent = new HashMap<String, String>();
				map_classContent.put("ClassDiver", classDiver);
				arrayListClassDivers.add(map_classContent);
			}
			
			temp = righterFrom(righterFrom(temp, "<div class=\""+className), classDiver);
			i++;
		}
		
		return arrayListClassDivers;
	}
	
	public static ArrayList<HashMap<String, String>> getEvenClassDivers(String content,String className){
		String temp = content;
		
		ArrayList<HashMap<String, String>> arrayListClassDivers = new ArrayList<HashMap<String,String>>();
		
		int i = 1;
		while( pos( temp,"<div class=\""+className ) != -1 ){
			String classDiver = getClassDiver(temp, className);
			
			// Even i keeps the second, fourth and later even blocks.
			if(i%2 == 0){
				HashMap<String, String> map_classContent = new HashMap<String, String>();
				map_classContent.put("ClassDiver", classDiver);
				arrayListClassDivers.add(map_classContent);
			}
			
			temp = righterFrom(righterFrom(temp, "<div class=\""+className), classDiver);
			i++;
		}
		
		return arrayListClassDivers;
	}
	
	
	public static String bigHead(String str){
		String r = "";
		// Upper-cases the first character and keeps the rest: "name" gives "Name"; an empty str
		// throws from left.
		r = left(str, 1).toUpperCase() + rightExceptLeft(str, 1);
		return r;
	}
	
	public static Boolean isNullString(String str){
		// True only for ""; null and "  " give false.
		if("".equals(str))
			return true;
		else
			return false;
	}
}
