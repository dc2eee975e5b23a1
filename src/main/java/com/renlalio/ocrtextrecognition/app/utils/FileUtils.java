/*
 * Static java.io helpers that work on plain path strings. They delete a file or a directory's
 * contents, take the name from a path, read a whole file into memory, find the app's external
 * files directory and copy one file to another path.
 */
package com.renlalio.ocrtextrecognition.app.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * 根据路径删除指定的目录或文件，无论存在与否
	 * @param filepath 文件路径
	 */
	public static void deleteFile(String filepath) {
		File f = new File(filepath);// 定义文件路径
		if (f.exists()) {// 判断文件是否存在
			f.delete();// 删除文件
		}
	}

	public static void deleteDir(String dirPath) {
		File dir = new File(dirPath);
		// listFiles gives null when the path is not a readable directory, and then nothing
		// happens; only files are deleted, so the directory and its emptied subdirectories remain.
		File[] files = dir.listFiles();
		if (files != null && files.length > 0) {
			for (File f : files) {
				if (f.isFile()) {
					f.delete();
				} else {
					deleteDir(f.getAbsolutePath()); // 递归删除子目录中的文件
				}
			}
		}
	}

	public static String getFileName(String filepath) {
		String filename = "";
		if (filepath != null && !"".equals(filepath.trim())) {
			// Example: "/a/b/c.txt" gives "c.txt"; with no slash lastIndexOf returns -1, so the
			// whole string is returned.
			int start = filepath.lastIndexOf("/");
			filename = filepath.substring(start + 1);
		}
		return filename;
	}

	public static byte[] readBytes(String path) throws IOException {
		File file = new File(path);
		if (!file.exists()) {
			throw new FileNotFoundException(path);
		}
		// Sized to the file length up front; the loop reads 1024-byte chunks until read returns
		// -1.
		ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
		BufferedInputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			int buf_size = 1024;
			byte[] buffer = new byte[buf_size];
			int len = 0;
			while (-1 != (len = in.read(buffer, 0, buf_size))) {
				bos.write(buffer, 0, len);
			}
			return bos.toByteArray();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			bos.close();
		}
	}

	public static String getExternalDir(Context context){
		return context.getExternalFilesDir(null).getAbsolutePath();
	}

	/**
	 * 复制单个文件
	 * @param oldPath String 原文件路径 如：c:/file.txt
	 * @param newPath String 复制后路径 如：d:/file.txt
	 * @return boolean
	 */
	public static boolean copyFile(String oldPath, String newPath) {
		try {
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) {
				//文件存在时
				InputStream inStream = new FileInputStream(oldPath);
				// The target folder (e.g. the word folder) is made on first use.
				new File(newPath).getAbsoluteFile().getParentFile().mkdirs();
				// 读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
			// False when the source does not exist or when any exception is thrown during the
			// copy.
			return oldfile.exists();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
