/*
 * Reads, writes and invokes members by name through reflection. Each lookup starts at the object's
 * runtime class and walks up through its superclasses, so private members declared in a parent are
 * reached too. The walk stops before Object, so members declared only on Object are never found,
 * and the first class in the chain that declares the name wins. Failures come back as null or a
 * log line rather than as exceptions.
 */
package com.lemon.accountagent.cash.util;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils
{
	 public static Method getDeclaredMethod(Object object, String methodName, Class<?> ... parameterTypes) {
	        Method method = null ;
	        // Lookup needs an exact parameter-type match, so a method taking int is not found when
	        // Integer.class is passed. A null object throws here because getClass is called
	        // without a check.
	        for(Class<?> clazz = object.getClass() ; clazz != Object.class ; clazz = clazz.getSuperclass()) {
	            try {
	                method = clazz.getDeclaredMethod(methodName, parameterTypes) ;
	                return method ;
	            } catch (Exception e) {
	              // not declared here, try the superclass
	            }
	        }
	        return null;
	    }
	public static Object invokeMethod(Object object, String methodName, Class<?> [] parameterTypes, Object [] parameters){
		// A null result can mean three things: the method was not found, it is void or returned
		// null, or invoke failed and the error was printed.
		Method method = getDeclaredMethod(object,methodName,parameterTypes) ;
		try {
			if(method != null) {
				method.setAccessible(true);
				return method.invoke(object, parameters) ;
			}
			} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null ;
	}

	public static Field getDeclaredField(Object object, String fieldName) {
		Field field = null ;
		Class<?> clazz = object.getClass() ;
		for(; clazz != Object.class ; clazz = clazz.getSuperclass()) {
			try {
				field = clazz.getDeclaredField(fieldName) ;
				return field ;
			} catch (Exception e) {
				// not declared here, try the superclass
			}
		}
		return null;
	}

	public static Object getFieldValue(Object object, String fieldName){
		if(object == null || TextUtils.isEmpty(fieldName)){
			return null;
		}
		Field field = null ;
		Class<?> clazz = object.getClass() ;
		for( ; clazz  != Object.class ; clazz = clazz.getSuperclass()) {
			try {
				// Any exception in this block sends the search on to the superclass, not only
				// NoSuchFieldException, so a field that is found but cannot be read falls through
				// as well.
				field = clazz.getDeclaredField(fieldName) ;
				field.setAccessible(true);
				return field.get(object) ;
			} catch (Exception e) {
				// not declared here, try the superclass
			}
		}
		return null;
	}

	public static void setFieldValue(Object object, String fieldName, Object value){
		if(object == null || TextUtils.isEmpty(fieldName)){
			return;
		}
		Field field = null ;
		Class<?> clazz = object.getClass() ;
		for( ; clazz  != Object.class ; clazz = clazz.getSuperclass()) {
			try {
				// A value of the wrong type makes set throw, which also moves the search to the
				// superclass. If no class in the chain accepts the value, the same not-found log
				// is written.
				field = clazz.getDeclaredField(fieldName) ;
				field.setAccessible(true);
				field.set(object, value);
				return;
			} catch (Exception e) {
				// not declared here, try the superclass
			}
		}
		Log.e("reflect", "set field "+fieldName+" not found in " + object.getClass().getName());
		return;
	}
}
