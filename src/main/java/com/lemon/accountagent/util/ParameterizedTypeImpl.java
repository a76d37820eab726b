/*
 * Describes the type List<clazz> at runtime, so a caller can pass new
 * ParameterizedTypeImpl(Foo.class) to Gson and get back a List of Foo. The owner type is null
 * because List is not a nested type.
 */
package com.lemon.accountagent.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * List&lt;clazz&gt; 的类型，供 Gson 解析数组
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class clazz;

    public ParameterizedTypeImpl(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{clazz};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
