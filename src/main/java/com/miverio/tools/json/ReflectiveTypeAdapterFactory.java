/*
 * Wraps Gson's own reflective adapter factory but lets it handle only the application's plain
 * classes; for any other type create returns null, so Gson asks the next factory in its list.
 * Field values are still read and written through the adapters registered on the given Gson. The
 * naming policy, excluder and constructor lookup passed in are forwarded to the wrapped factory.
 */
package com.miverio.tools.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.Map;

/**
 * 按字段读写应用自己的实体类，字段的值交给已注册的（容错）适配器处理。
 * 注册在 GsonBuilder 上时先于 Gson 内置的适配器被询问，所以 Java/Android 自带的类型、基本类型、
 * 数组、枚举、集合和 Map 不在这里处理，返回 null 交给其他适配器
 */
public class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final com.google.gson.internal.bind.ReflectiveTypeAdapterFactory delegate;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        delegate = new com.google.gson.internal.bind.ReflectiveTypeAdapterFactory(constructorConstructor,
                fieldNamingPolicy, excluder, new JsonAdapterAnnotationTypeAdapterFactory(constructorConstructor));
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        String name = raw.getName();
        // Skipped here are primitives, arrays, enums, interfaces, collections, maps, JsonElement
        // trees and any class in the java, javax or android packages.
        if (raw.isPrimitive() || raw.isArray() || raw.isEnum() || raw.isInterface()
                || Collection.class.isAssignableFrom(raw) || Map.class.isAssignableFrom(raw)
                || JsonElement.class.isAssignableFrom(raw)
                || name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")) {
            return null;
        }
        return delegate.create(gson, type);
    }
}
