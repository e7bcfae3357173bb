/*
 * Static helpers for text and picture files given by path, with text in UTF-8. open and the
 * IfNotExist writers report failure by returning "" or printing the stack trace, while save and
 * copy throw IOException to the caller. Both IfNotExist writers check fileExist first, so a file
 * already present is left untouched.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类：按路径读写文本、建目录、复制文件、保存图片
 */
public class MyFile {
	/**
	 * Whole text of the file as UTF-8; "" when the file is missing or unreadable.
	 */
	public static String open(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return "";
		}
		try {
			InputStream in = new FileInputStream(file);
			// The buffer is sized from file.length and the loop stops at end of stream, so a file
			// that shrank during the read decodes only the bytes actually read.
			byte[] data = new byte[(int) file.length()];
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			in.close();
			return new String(data, 0, read, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Writes the text as UTF-8, replacing what the file held.
	 */
	public static void save(Context context, String path, String text) throws IOException {
		OutputStream out = new FileOutputStream(path);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	public static void saveIfNotExist(Context context, String path, String text) {
		if (!fileExist(path)) {
			try {
				save(context, path, text);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void createDir(String path) {
		new File(path).mkdirs();
	}

	public static boolean dirExist(String path) {
		return new File(path).isDirectory();
	}

	public static boolean fileExist(String path) {
		return new File(path).isFile();
	}

	public static void copy(String from, String to) throws IOException {
		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		byte[] buffer = new byte[8192];
		int n;
		// Copies in 8192-byte chunks until read returns -1 at end of stream.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		out.close();
	}

	/**
	 * Saves the picture as JPEG unless the file is there already; a null picture is skipped.
	 */
	public static void saveBitmapIfNotExist(Bitmap bitmap, String path) {
		if (bitmap == null || fileExist(path)) {
			return;
		}
		try {
			OutputStream out = new FileOutputStream(path);
			// Writes JPEG at quality 90 on the 0 to 100 scale.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
