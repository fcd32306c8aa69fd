/*
 * A React Native native module giving JavaScript two calls: one resolves a promise with the
 * device's Build fields, the other fetches customer-service settings from a given host and starts
 * the Ntalker SDK with them. It keeps no state, so the calls are independent.
 */
package com.belnovo.youxy.system;

import android.os.Build;
import android.util.Log;

import cn.xiaoneng.uiapi.Ntalker;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description: 系统参数模块
 */
public class SystemModule extends ReactContextBaseJavaModule {
    public SystemModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this name, so renaming it breaks JS callers.
        return "SystemModule";
    }

    /**
     * @Description: 获取系统参数
     */
    @ReactMethod
    public void getSystemInfo(final Promise promise) {
        Log.d("SystemModule", "获取系统参数");
        WritableMap result = Arguments.createMap();
        result.putString("MODEL",Build.MODEL);
        result.putString("DISPLAY",Build.DISPLAY);
        result.putString("PRODUCT",Build.PRODUCT);
        result.putString("DEVICE",Build.DEVICE);
        result.putString("BRAND",Build.BRAND);
        result.putString("MANUFACTURER",Build.MANUFACTURER);

        result.putInt("VERSION.SDK_INT",Build.VERSION.SDK_INT);
        // BASE_OS exists only from API 23, so on older devices the key is absent from the map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result.putString("VERSION.BASE_OS",Build.VERSION.BASE_OS);
        }
        result.putString("VERSION.RELEASE",Build.VERSION.RELEASE);
        result.putString("VERSION.CODENAME",Build.VERSION.CODENAME);
        result.putString("VERSION.INCREMENTAL",Build.VERSION.INCREMENTAL);

        promise.resolve(result);
    }
    /**
     * @Description: 设置host，从该host拉取客服配置并初始化小能SDK
     */
    @ReactMethod
    public void setHost(String host) {
        String url = host + "/onlineservice/queryXnCus";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        try {
            // execute() blocks the calling thread until the response arrives or fails.
            Response response = call.execute();
            String body = response.body().string();
            JSONObject jsonObject = new JSONObject(body);
            // optString yields "" for a missing key, so init runs only when both values are
            // present and non-empty.
            if(!"".equals(jsonObject.optString("groupId"))&&!"".equals(jsonObject.optString("sdkKey"))) {
                Ntalker.getBaseInstance().initSDK(getReactApplicationContext(), jsonObject.optString("groupId"), jsonObject.optString("sdkKey"));
            }
        } catch (Exception e) {
            // Failures are only printed; JS gets no result either way.
            e.printStackTrace();
        }
    }
}
