/*
 * Static checks decide whether a string is a mobile number; isPhoneLegal accepts it when either
 * the mainland or the Hong Kong pattern matches. The mainland checks remove spaces first, but the
 * Hong Kong check does not.
 */
package com.lemon.accountagent.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 手机号码工具类
 * 
 */
public class PhoneNoUtil {


	/**
	 * 手机号码验证
	 * 
	 * @param phone
	 *            需要检测的手机号码
	 * @return 返回是否合法
	 * @throws PatternSyntaxException
	 *             抛出语法异常
	 */
	public static boolean isPhoneLegal(String phone)
			throws PatternSyntaxException {
		return isChinaPhoneLegal(phone) || isHKPhoneLegal(phone);
	}

	/**
	 * 大陆手机号码11位数，匹配格式：前三位固定格式+后8位任意数 此方法中前三位格式有： 13+任意数 16+任意数 15+除4的任意数
	 * 18+任意数 17+除9的任意数 19+任意数 106 144 146 147 148
	 */
	public static boolean isChinaPhoneLegal(String phone)
			throws PatternSyntaxException {
		String regExp = "^((13[0-9])|(16[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(19[0-9])|(106)|(144)|(146)|(147)|(148))\\d{8}$";
		Pattern p = Pattern.compile(regExp);
		// Spaces are removed before matching, so "138 1234 5678" passes. A null phone throws
		// NullPointerException here.
		Matcher m = p.matcher(phone.replaceAll(" ", ""));
		return m.matches();
	}

	/**
	 * 香港手机号码8位数，5|6|8|9开头+7位任意数
	 */
	public static boolean isHKPhoneLegal(String phone)
			throws PatternSyntaxException {
		// Exactly eight digits, the first being 5, 6, 8 or 9; "91234567" matches.
		String regExp = "^(5|6|8|9)\\d{7}$";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * 大陆手机号码验证，可带0、86或17951前缀
	 */
	public static boolean isPhone(String phone) throws PatternSyntaxException {
		// An optional 0, 86 or 17951 prefix is followed by 2+1+8 = 11 digits, so "8613812345678"
		// matches.
		String regExp = "^(0|86|17951)?(10|13|14|15|16|17|18|19)[0-9][0-9]{8}$";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(phone.replaceAll(" ", ""));
		return m.matches();
	}

}
