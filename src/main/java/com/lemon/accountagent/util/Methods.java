/*
 * Keeps the login token in SpUtils preferences and builds the Authorization header value from it.
 * When the access token has run out, it refreshes it through CallServer, and saveToken writes the
 * reply back. It also styles the status bar, converts dp to pixels and reports the device IP.
 * getToken goes through refreshToken, which may clear the login with delUserData or start an
 * asynchronous refresh. The static refreshing flag is the only state these calls share.
 */
package com.lemon.accountagent.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lemon.accountagent.tools.IpGetUtil;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录信息（token）与状态栏等常用方法
 */
public class Methods {

    private static final int WHAT_REFRESH_TOKEN = 0x7f00;
    /**
     * Set while a refresh request is in flight so repeated token reads do not start a second one;
     * both listener callbacks reset it.
     */
    private static boolean refreshing;

    /**
     * 请求头 Authorization 的值："token_type access_token"，未登录时为空串
     */
    public static String getToken(Context context) {
        // Goes through refreshToken, so reading the header can log the user out or start a
        // background refresh.
        String accessToken = refreshToken(context);
        if (TextUtils.isEmpty(accessToken)) {
            return "";
        }
        // Example: token_type Bearer and access token abc give "Bearer abc".
        return SpUtils.getString("token_type", "") + " " + accessToken;
    }

    /**
     * 返回当前的 access_token；已过期但 refresh_token 仍有效时向认证服务器换取新的 token，
     * refresh_token 也过期时清除登录信息并返回 null
     */
    public static String refreshToken(Context context) {
        if (!SpUtils.getBoolean("loginstate", false)) {
            return null;
        }
        long now = System.currentTimeMillis();
        String refreshToken = SpUtils.getString("refresh_token", null);
        // This is checked before the access token. A refresh_expires that was never stored reads
        // as 0, which is before any real current time, so that login is cleared as well.
        if (SpUtils.getLong("refresh_expires", 0) < now) {
            delUserData();
            return null;
        }
        // The refresh runs asynchronously: this call still returns the stored, expired token, and
        // only calls made after saveToken has run see the new one.
        if (SpUtils.getLong("expires", 0) < now && !TextUtils.isEmpty(refreshToken) && !refreshing) {
            refreshing = true;
            StringRequest request = new StringRequest(API.BaseURL_AUTH + API.LOGIN, RequestMethod.POST);
            request.add("grant_type", "refresh_token");
            request.add("refresh_token", refreshToken);
            request.add("client_id", "YOUR_CLIENT_ID");
            request.add("client_secret", "YOUR_CLIENT_SECRET");
            CallServer.getInstance().request(WHAT_REFRESH_TOKEN, request, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    refreshing = false;
                    saveToken(response.get());
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    refreshing = false;
                }
            });
        }
        return SpUtils.getString("access_token", null);
    }

    /**
     * Stores a token reply only if the JSON parses and carries a non-empty access_token; a reply
     * without token_type keeps the stored one.
     */
    private static void saveToken(String result) {
        if (TextUtils.isEmpty(result)) return;
        try {
            JSONObject json = new JSONObject(result);
            String accessToken = json.optString("access_token");
            if (TextUtils.isEmpty(accessToken)) return;
            long now = System.currentTimeMillis();
            SpUtils.setString("access_token", accessToken);
            SpUtils.setString("token_type", json.optString("token_type", SpUtils.getString("token_type", "")));
            String refresh = json.optString("refresh_token");
            if (!TextUtils.isEmpty(refresh)) {
                // A new refresh token restarts its 30-day window: 30 × 24 × 60 × 60 × 1000 =
                // 2,592,000,000 ms from now.
                SpUtils.setString("refresh_token", refresh);
                SpUtils.setLong("refresh_expires", now + 30L * 24 * 60 * 60 * 1000);
            }
            // Expiry is set ten minutes early: expires_in 7200 gives now + 7,200,000 − 600,000 =
            // now + 6,600,000 ms, while a missing expires_in reads as 0 and leaves the token
            // already expired.
            SpUtils.setLong("expires", now + json.optLong("expires_in") * 1000 - 10 * 60 * 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录：清除登录状态与用户信息
     */
    public static void delUserData() {
        SpUtils.setBoolen("loginstate", false);
        // Only these keys are removed; any other preferences survive logout.
        String[] keys = {"token_type", "access_token", "refresh_token", "expires", "refresh_expires",
                "mobile", "usersn", "nickname", "PermissionJson"};
        for (String key : keys) {
            SpUtils.remove(key);
        }
    }

    /**
     * 全面屏：内容延伸到状态栏下，状态栏透明、深色图标
     */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps insets
        // steady; dark icons need API 23 (M), so older devices keep light icons.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 沉浸式：内容延伸到透明状态栏下（浅色图标）
     */
    public static void setImmersive(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        // Same window setup as setStatusBar but without the light-status-bar flag, so icons stay
        // light.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 设置状态栏颜色（颜色资源）
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor2(activity, ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 设置状态栏颜色（颜色值）
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getIPAddress(Context context) {
        return IpGetUtil.getIPAddress(context);
    }
}
