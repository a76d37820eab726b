// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.JsonArrayRequest): the answer body as an org.json
// JSONArray (null when the body is not a JSON array).
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends Request<JSONArray> {

    public JsonArrayRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    public JSONArray parseResponse(Headers responseHeaders, byte[] responseBody) {
        String text = StringRequest.parseResponseString(responseHeaders, responseBody);
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
