/*
 * Desktop generator, started through main, that reads the project's values/dimens.xml and writes
 * scaled copies into six values-WxH resource folders. gen parses each dimen line and appends
 * rescaled text to one builder per target screen. checkDir then creates the folders and
 * writeContent writes each builder out. Paths are relative to the working directory, so it has to
 * run from the project root.
 */
package com.velmemex.educationapp.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class DimenTool {

	private static int uiWidth = 720;
	private static int uiHeight = 1280;

	private static List<String> dirList;
	private static StringBuilder hw800_480;
	private static StringBuilder hw854_480;
	private static StringBuilder hw960_540;
	private static StringBuilder hw1184_720;
	private static StringBuilder hw1280_720;
	private static StringBuilder hw1920_1080;

	public static void gen() {
		File dimensFile = new File("./app/src/main/res/values/dimens.xml");
		BufferedReader reader = null;
		hw800_480 = new StringBuilder();
		hw854_480 = new StringBuilder();
		hw960_540 = new StringBuilder();
		hw1184_720 = new StringBuilder();
		hw1280_720 = new StringBuilder();
		hw1920_1080 = new StringBuilder();
		try {
			System.out.println("生成不同分辨率：");
			reader = new BufferedReader(new FileReader(dimensFile));
			String tempString = null;
			int line = 1;

			while ((tempString = reader.readLine()) != null) {
				// Only lines holding a closing dimen tag are scaled. Other lines are copied
				// without their line break, so they end up joined onto the same line as the next
				// entry.
				if (tempString.contains("</dimen>")) {
					// For <dimen name="a">10dp</dimen>, start is the text up to the first '>', and
					// end keeps the two-letter unit plus the closing tag (dp</dimen>). The number
					// between them, 10, is parsed, which assumes the unit is exactly two
					// characters.
					String start = tempString.substring(0,
							tempString.indexOf(">") + 1);
					String end = tempString.substring(
							tempString.lastIndexOf("<") - 2);

					Double dimensValue = Double.parseDouble(tempString
							.substring(tempString.indexOf(">") + 1,
									tempString.indexOf("</dimen>") - 2));
					System.out.println("start：" + start);

					// For 10dp, the 800 target gives 10*2*800/1280/1.5 ≈ 8.33, and the 1920 target
					// gives 10*2*1920/1280/3.0 = 10.
					hw800_480.append(start)
							.append(getDimenValue(dimensValue, 800, 1.5))
							.append(end).append("\r\n");
					hw854_480.append(start)
							.append(getDimenValue(dimensValue, 854, 1.5))
							.append(end).append("\r\n");
					hw960_540.append(start)
							.append(getDimenValue(dimensValue, 960, 1.5))
							.append(end).append("\r\n");
					hw1184_720.append(start)
							.append(getDimenValue(dimensValue, 1184, 2.0))
							.append(end).append("\r\n");
					hw1280_720.append(start)
							.append(getDimenValue(dimensValue, 1280, 2.0))
							.append(end).append("\r\n");
					hw1920_1080.append(start)
							.append(getDimenValue(dimensValue, 1920, 3.0))
							.append(end).append("\r\n");
				} else {
					hw800_480.append(tempString).append("");
					hw854_480.append(tempString).append("");
					hw960_540.append(tempString).append("");
					hw1184_720.append(tempString).append("");
					hw1280_720.append(tempString).append("");
					hw1920_1080.append(tempString).append("");
				}

				line++;
			}
			reader.close();

			checkDir();
			writeContent();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	private static void checkDir() {
		dirList = new ArrayList<String>();
		dirList.add("./app/src/main/res/values-800x480");
		dirList.add("./app/src/main/res/values-854x480");
		dirList.add("./app/src/main/res/values-960x540");
		dirList.add("./app/src/main/res/values-1184x720");
		dirList.add("./app/src/main/res/values-1280x720");
		dirList.add("./app/src/main/res/values-1920x1080");

		for (String dir : dirList) {
			File file = new File(dir);
			if (!file.exists()) {
				// mkdir creates only the last folder, so res must already exist; the result is not
				// checked.
				file.mkdir();
			}
		}
	}

	/**
	 * 写文件
	 */
	private static void writeContent() {
		writeFile(dirList.get(0) + "/dimens.xml", hw800_480.toString());
		writeFile(dirList.get(1) + "/dimens.xml", hw854_480.toString());
		writeFile(dirList.get(2) + "/dimens.xml", hw960_540.toString());
		writeFile(dirList.get(3) + "/dimens.xml",
				hw1184_720.toString());
		writeFile(dirList.get(4) + "/dimens.xml",
				hw1280_720.toString());
		writeFile(dirList.get(5) + "/dimens.xml",
				hw1920_1080.toString());
	}

	/**
	 *
	 * @param value
	 *            资源文件定义的大小
	 * @param targetSccreenSize
	 *            目标屏幕高度
	 * @param dpiSize
	 *            目标屏幕密度比例
	 * @return 换算后的大小
	 */
	private static double getDimenValue(Double value, int targetSccreenSize,
			Double dpiSize) {
		// Doubles the value, scales it by target height over uiHeight, then divides by the density
		// ratio, so the 1280-high reference at ratio 2.0 returns the input unchanged.
		double dp = value * 2.0f * ((float) targetSccreenSize / (float) uiHeight);
		return dp / dpiSize;
	}

	public static void writeFile(String fileName, String content) {
		PrintWriter out = null;

		try {
			// Overwrites any existing file; on IOException the stack trace is printed and that
			// file is skipped.
			out = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
			out.println(content);
		} catch (IOException e) {

			e.printStackTrace();
		}
		if (out != null) {
			out.close();
		}
	}

	public static void main(String[] args) {
		gen();
	}
}
