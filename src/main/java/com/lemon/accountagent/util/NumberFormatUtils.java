/*
 * Static helpers for displaying strings and numbers. They mask the middle of strings, map null,
 * empty or the literal text "null" to "" or "-", and format numeric strings with DecimalFormat
 * patterns built from a digit count. They also cut or measure fractional digits, turn a decimal
 * rate into a percent string, shift a range of wide characters down to ASCII, and check text for
 * script markers. The methods keep no state; several rely on isNullOrEmpty, and dealNumber passes
 * its result through dealDoubleToString.
 */
package com.lemon.accountagent.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Map;

public class NumberFormatUtils {

	/**
	 * 取得长度为3*3的字符串
	 */
	public static String getThreeForThreeString(String str) {
		// Strings under 6 characters come back unmasked; longer ones keep the first and last 3
		// characters with exactly five asterisks between, so "13812345678" gives "138*****678".
		if (str.length() < 6)
			return str;
		StringBuffer strBuff = new StringBuffer(str.subSequence(0, 3));
		strBuff.append("*****");
		strBuff.append(str.substring(str.length() - 3, str.length()));
		return strBuff.toString();
	}

	/**
	 * 如果原来的字符串是null 返回""
	 * 
	 * @return String
	 */
	public static String valueOfEmpty(String string) {
		// The literal text "null" is treated the same as a null reference.
		if (string == null || "null".equals(string) || string.equals(""))
			return "";

		return string;
	}

	/**
	 * 如果原来的字符串是null 返回"-"
	 * 
	 * @return String
	 */
	public static String valueOf1(String string) {
		if (string == null || "null".equals(string) || string.equals(""))
			return "-";
		return string;
	}

	/**
	 * 如果原来的字符串是null或"0" 返回"-"
	 * 
	 * @return String
	 */
	public static String valueisNotNullAndZero(String string) {
		// Only the exact text "0" counts as zero; "0.00" or "00" pass through unchanged.
		if (string == null || "null".equals(string) || string.equals("")
				|| "0".equals(string))
			return "-";
		return string;
	}

	/**
	 * 防止xss攻击，检测前面有没有注入脚本，未全部验证，只列出常用的,确保不含有攻击脚本
	 */
	public static boolean simpleCheckPreHint(String simpleString) {
		// Spaces and newlines are removed and case is folded before matching, so "Java Script:" is
		// caught as "javascript:"; tabs and other whitespace are not removed.
		String entStr = simpleString.replace(" ", "").replace("\n", "")
				.toLowerCase();
		if (entStr.contains("javascript:") || entStr.contains("vbscript:")
				|| entStr.contains("src='") || entStr.contains("</script>")) {
			return false;
		}
		// Each pair needs the end marker somewhere at or after the first occurrence of the begin
		// marker, e.g. "x=eval(1)" matches "eval(" followed by ")".
		if (IsContainsString(entStr, "<script>", "</script>")
				|| IsContainsString(entStr, "<script", ">")
				|| IsContainsString(entStr, "expression(", ")")
				|| IsContainsString(entStr, "eval(", ")")
				|| IsContainsString(entStr, "onload", "=")) {
			return false;
		}
		return true;
	}

	/**
	 * 判断字符串是否匹配
	 */
	private static Boolean IsContainsString(String source, String begin,
			String end) {
		// Only the first occurrence of begin is used, and the search for end starts at that same
		// index, so it also covers the characters of begin.
		int bindex = source.indexOf(begin);
		if (bindex >= 0
				&& source.substring(bindex).contains(end)) {
			return true;
		}
		return false;
	}

	/**
	 * 取得长度为6*4的字符串
	 */
	public static String getForEightForString(String str) {
		if (str == null) {
			return "-";
		}
		// Strings under 10 characters come back unmasked; otherwise the first 6 and last 4 are
		// kept and each remaining character becomes one asterisk, so the length is kept, e.g. 18
		// characters give 6 + 8 asterisks + 4.
		if (str.length() < 10)
			return str;
		StringBuffer strBuff = new StringBuffer(str.subSequence(0, 6));

		// Number of hidden middle characters; for a length of exactly 10 it is 0 and the result
		// equals the input.
		int end = str.length() - 10;
		for (int i = 0; i < end; i++) {
			strBuff.append("*");
		}
		strBuff.append(str.substring(str.length() - 4, str.length()));
		return strBuff.toString();
	}

	/**
	 * 取得长度为3*4的字符串
	 */
	public static String getThreeFourThreeString(String str) {
		if (str == null) {
			return "-";
		}
		// At least 7 characters are needed so the kept 3 and 4 do not overlap; exactly four
		// asterisks are always inserted, e.g. "13812345678" gives "138****5678".
		if (str.length() < 7)
			return str;
		StringBuffer strBuff = new StringBuffer(str.subSequence(0, 3));
		strBuff.append("****");
		strBuff.append(str.substring(str.length() - 4, str.length()));
		return strBuff.toString();
	}

	/**
	 * 检查obj是否为空或0长度。
	 * 
	 * <p>
	 * 以下对象均为空:
	 * </p>
	 * <ul>
	 * <li>null</li>
	 * <li>空字符串</li>
	 * <li>元素个数为0的集合或其子类</li>
	 * <li>元素个数为0的Map</li>
	 * <li>元素个数为0的数组(所有元素都空或0)</li>
	 * </ul>
	 * 
	 * @param obj
	 *            待检查的对象
	 * @return boolean 是否为空
	 */
	public static boolean isNullOrEmpty(Object obj) {
		if (obj == null) {
			return true;
		} else if (obj instanceof String) {
			return ((String) obj).length() == 0;
		} else if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() == 0;
		} else if (obj instanceof Collection<?>) {
			return ((Collection<?>) obj).isEmpty();
		} else if (obj instanceof Map<?, ?>) {
			return ((Map<?, ?>) obj).isEmpty();
		} else if (obj instanceof Object[]) {
			// An array counts as empty when every element is empty by this same method, checked
			// recursively, so {null, ""} and a zero-length array are both empty.
			Object[] object = (Object[]) obj;
			boolean empty = true;
			for (int i = 0; i < object.length; i++) {
				if (!isNullOrEmpty(object[i])) {
					empty = false;
					break;
				}
			}
			return empty;
		}
		// Any other type, including numbers and primitive arrays, is never considered empty.
		return false;
	}

	public static boolean isNull(String number) {
		return number == null || number.equals("");
	}

	/**
	 * Formats with grouping and exactly count decimals using DecimalFormat's default HALF_EVEN
	 * rounding, e.g. ("1234567.891", 2) gives "1,234,567.89". Any text BigDecimal cannot parse is
	 * returned unchanged by the catch.
	 */
	public static String parseStringPattern(String number, int count) {
		DecimalFormat df = null;
		try {
			if (null == number || "".equals(number) || "null".equals(number))
				return "";
			// Text that already holds an ASCII or full-width comma is taken as already formatted.
			if (number.contains(",") || number.contains("，"))
				return number;
			// Matches any text with two or more dots.
			if (number.matches("^.*[.].*[.].*$")) {
				return number;
			}
			// The repeated groups only fix a grouping size of 3; integer digits beyond the pattern
			// length are still printed.
			String pattern = "###,###,###,###,###,###,###,##0";
			if (count > 0)
				pattern += ".";
			for (int i = 0; i < count; i++)
				pattern += "0";
			df = new DecimalFormat(pattern);
			return df.format(new BigDecimal(number)).toString();
		} catch (Exception e) {
			return number;
		}
	}

	/**
	 * Has no grouping and goes through Double, so binary rounding applies, and non-numeric text
	 * throws NumberFormatException because there is no catch.
	 */
	public static String append2Decimals(String number, int count) {
		if (null == number || "".equals(number) || "null".equals(number))
			return "";
		String pattern = "##0";
		if (count > 0)
			pattern += ".";
		for (int i = 0; i < count; i++)
			pattern += "0";
		DecimalFormat df = new DecimalFormat(pattern);
		return df.format(Double.valueOf(number)).toString();
	}

	/**
	 * 删除小数点以及之后的数字
	 */
	public static String deleateNumber(String source) {
		// Truncates without rounding: "12.99" gives "12" and ".5" gives "".
		if (source.contains(".")) {
			int position = source.indexOf(".");
			source = source.substring(0, position);
			return source;
		} else {
			return source;
		}
	}

	// 格式化为2位小数后截取到小数点后count位
	public static String parseStringPattern3(String number, int count) {
		if (null == number || "".equals(number) || "null".equals(number))
			return "";
		// Text without an ASCII or full-width dot is returned unchanged, so integers get no
		// decimals added.
		if (!number.contains(".") && !number.contains("．"))
			return number;
		String pattern = "#######################0.00";
		DecimalFormat df = new DecimalFormat(pattern);
		// The value is first rounded to two decimals and then cut, so count must be 0 to 2:
		// ("3.456", 1) becomes "3.46", then "3.4"; with count 0 the cut falls at the dot, giving
		// "3".
		String mZhenzhen = df.format(Double.valueOf(number.replace("．", "."))).toString();
		String position = mZhenzhen.substring(0,
				mZhenzhen.indexOf('.') + (count != 0 ? count + 1 : count));
		return position;

	}

	/**
	 * 格式化数字保留小数点后n位，count为0时不保留小数点
	 */
	public static String parseStringPattern4(String number, int count) {
		DecimalFormat df = null;
		if (null == number || "".equals(number) || "null".equals(number))
			return "";
		// Uses no grouping, and count 0 gives no dot at all, e.g. ("2.5", 0) gives "2" under
		// HALF_EVEN; unparseable text throws from BigDecimal.
		String pattern = "#######################0";
		if (count > 0) {
			pattern += ".";
			for (int i = 0; i < count; i++)
				pattern += "0";
		}
		df = new DecimalFormat(pattern);
		return df.format(new BigDecimal(number)).toString();
	}

	/**
	 * 格式化数字保留小数点后n位，含逗号或多个小数点时不进行处理
	 */
	public static String parseStringPattern5(String number, int count) {
		DecimalFormat df = null;
		try {
			// Missing input gives "-" here, where parseStringPattern gives "".
			if (null == number || "".equals(number) || "null".equals(number))
				return "-";
			if (number.contains(",") || number.contains("，"))
				return number;
			if (number.matches("^.*[.].*[.].*$"))
				return number;
			String pattern = "#######################0";
			if (count > 0)
				pattern += ".";
			for (int i = 0; i < count; i++)
				pattern += "0";
			df = new DecimalFormat(pattern);
			return df.format(new BigDecimal(number)).toString();
		} catch (Exception e) {
			return number;
		}
	}

	public static String splitStringwith2point(String source, int length) {
		if (isNullOrEmpty(source)) {
			return source;
		}
		if (source.contains(".")) {
			StringBuffer sb = new StringBuffer();
			String before;
			String after;
			// The limit of -1 keeps a trailing empty part, so "5." stays "5."; text after a second
			// dot is dropped, so "1.2.3" gives "1.2". Digits are cut, not rounded: ("3.14159", 2)
			// gives "3.14".
			String str[] = source.split("\\.", -1);
			before = str[0];
			after = str[1];
			if (after.length() >= length) {
				String subafter = after.substring(0, length);
				sb.append(before);
				sb.append(".");
				sb.append(subafter);

			} else {
				sb.append(before);
				sb.append(".");
				sb.append(after);
			}
			return sb.toString();

		} else {
			return source;
		}
	}

	public static int splitStringwith2pointnew(String source) {
		if (isNullOrEmpty(source)) {
			return 0;
		}
		if (source.contains(".")) {
			String after;
			// Counts only the digits between the first and second dot, so "1.2.3" gives 1, and
			// "5." gives 0 because of the limit of -1.
			String str[] = source.split("\\.", -1);
			after = str[1];
			if (after != null) {
				return after.length();

			} else {
				return 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * 将公共函数里面返回的"Y","YY",以及"true"字符串转成boolean
	 */
	public static boolean parseStrToBoolean(String status) {
		// Only the exact values "Y", "YY" or "true" give true. Any text ending in "N" is rejected
		// before the "true" test, and case matters, so "y" or "TRUE" give false.
		if (status == null) {
			return false;
		} else if (status.equals("Y")) {
			return true;
		} else if (status.equals("YY")) {
			return true;
		} else if (status.endsWith("N")) {
			return false;
		}
		else if (status.equals("true")) {
			return true;
		} else if (status.equals("false")) {
			return false;
		}
		return false;
	}

	// 收益率数据操作，小数点右移两位并加 %
	public static String dealNumber(String data) {
		// Moves the dot two places right by editing the string, not by multiplying: "0.1234" gives
		// "012.34%", trimmed to "12.34%"; "3" gives "300%"; "0.5" gives "050%", and that zero
		// stays because no dot remains. Zero or negative values give "0%".
		String wRate = "0%";
		// The parsed float only decides the sign; non-numeric text throws NumberFormatException.
		if (Float.valueOf(data) > 0) {
			if (data.contains(".")) {
				int dInd = data.indexOf(".");
				String wRateLeft = data.substring(0, dInd);// 小数点左边的值
				String wRateRight = data.substring(dInd + 1, data.length());// 小数点右边的值
				if (isNullOrEmpty(wRateRight)) {
					wRate = new StringBuilder(wRateLeft).append("00")
							.append("%").toString().trim();
				} else if (wRateRight.length() > 2) {
					String subRRight = wRateRight.substring(0, 2);// 获取小数点右边的从0到2的字符串；
					String subRRight2 = wRateRight.substring(2,
							wRateRight.length());// 获取小数点右边的从2到后面的字符串；
					wRate = new StringBuilder(wRateLeft).append(subRRight)
							.append(".").append(subRRight2).append("%")
							.toString().trim();
				} else if (wRateRight.length() == 2) {
					// 小数点右边只有2位数，取小数点左边和小数点右边的字符；
					String subRRight = wRateRight.substring(0, 2);// 获取小数点右边的从0到2的字符串；
					wRate = new StringBuilder(wRateLeft).append(subRRight)
							.append("%").toString().trim();
				} else if (wRateRight.length() == 1) {
					String subRRight = wRateRight.substring(0, 1);// 获取小数点右边的从0到1的字符；
					wRate = new StringBuilder(wRateLeft).append(subRRight)
							.append("0").append("%").toString().trim();
				}

			} else {
				wRate = new StringBuilder(data).append("00").append("%")
						.toString().trim();
			}
		}
		return dealDoubleToString(wRate);
	}

	public static String dealDoubleToString(String data) {
		int dInd;
		// The integer part is parsed again to drop leading zeros, so "012.34%" gives "12.34%"; an
		// empty or out-of-range integer part throws NumberFormatException.
		if (data.contains(".")) {
			dInd = data.indexOf(".");
			String wStr1 = data.substring(0, dInd);// 小数点左边的部分
			String wStr2 = data.substring(dInd, data.length());// 小数点及右边的部分
			wStr1 = Integer.valueOf(wStr1) + wStr2;
			return wStr1;
		} else

		{
			return data;
		}
	}

	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// Character 12288 becomes a space (32); characters 65281 to 65374 are shifted down by
			// 65248 onto 33 to 126, e.g. 65297 becomes 49, the digit '1'.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	// 判断数字a中包含数字b
	public static boolean isContain(String a, String b) {
		if (a == null || b == null) {
			return false;
		}
		// An empty b gives false, although String.contains would return true for it.
		if (a.length() >= b.length() && b.length() > 0) {
			if (a.contains(b)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * @Title: stringToDouble
	 * @Description: 将String转换为double
	 * @param data
	 *            需要转换的String
	 * @return 默认返回0，正常则返回转换后的值。
	 */
	public static double stringToDouble(String data) {
		// Null, empty and unparseable text all give 0, the same as a real zero; Double.valueOf
		// trims surrounding whitespace and accepts forms such as "1e3".
		double wNumber = 0;
		if (!isNullOrEmpty(data)) {
			try {
				wNumber = Double.valueOf(data);
			} catch (NumberFormatException e) {
				wNumber = 0;
			}

		}
		return wNumber;
	}

	/**
	 * 判断 小数点后是否全是0 ,如果都是0为true,否则为false
	 */
	public static boolean behindTheDecimalPointIsWhole0(String number) {
		// Only the piece after the last dot is checked. split drops trailing empty parts, so "5."
		// yields just "5" and gives false; with no dot the whole string is checked, so "0" gives
		// true and "100" false.
		String str[] = number.split("\\.");
		if (str != null) {
			String behind = str[str.length - 1];
			for (int i = 0; i < behind.length(); i++) {
				if (behind.charAt(i) == '0')
					continue;
				else
					return false;
			}
		}
		return true;
	}

	/**
	 * 判断数据是否是null,为空或为0返回TRUE,反之为FALSE
	 */
	public static boolean isNullNot0(String numStr) {
		// Only these exact spellings count; "0.0" or "0.000" give false.
		if (numStr == null || numStr.equals("") || numStr.equals("0")
				|| numStr.equals("0.00")) {
			return true;
		}
		return false;
	}

}
