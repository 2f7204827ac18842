/*
 * Serialization service through which ARouter turns objects passed between routes into JSON and
 * back, using Gson. Each call builds a fresh Gson, so the service keeps no state between calls.
 */
package com.fenrofen.bcwmall.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.fenrofen.bcwmall.router.RouterUrl;

import java.lang.reflect.Type;

@Route(path = RouterUrl.SERVICE_JSON)
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        Gson gson = new Gson();
        T t =  gson.fromJson(input, clazz);
        return t;
    }

    @Override
    public String object2Json(Object instance) {
        Gson gson = new Gson();
        String json = gson.toJson(instance);
        return json;
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        Gson gson = new Gson();
        T t =  gson.fromJson(input, clazz);

        return t;
    }
}
