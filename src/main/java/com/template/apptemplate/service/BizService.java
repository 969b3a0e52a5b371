/*
 * Base for Retrofit-backed services. getRequestBody makes a JSON request body. performCall
 * enqueues a call, fills the supplied BizResult from the response or failure, and then passes it
 * with the callback to onGetResult, a hook that is empty here. PostParamsBuilder assembles a flat
 * JSON object by hand.
 */
package com.template.apptemplate.service;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BizService {
    private static final String TAG = "BizService";

    public RequestBody getRequestBody(Object object) {
        // A String is sent unchanged as the JSON body. Any other object is serialized by Gson.
        return (object instanceof String
                ? RequestBody.create(MediaType.parse("application/json"), (String) object)
                : RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(object)));
    }

    protected void onGetResult(@NonNull BizResult bizResult, BizCallback cb) {
    }

    /**
     * The same BizResult instance is mutated in place. Whichever of the two callbacks runs,
     * onGetResult is called once afterwards.
     */
    protected void performCall(Call call, final BizResult bizResult, final BizCallback cb) {
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // Retrofit leaves the body null for unsuccessful HTTP statuses. Such responses are
                // recorded as failures with the status code and message, and the data is left
                // unset.
                if (response.body() == null) { // failed
                    bizResult.setSucceed(false);
                    bizResult.setResultCode(response.code());
                    bizResult.setResultMsg(response.message());
                    Log.e(TAG, "onResponse() body is null, id = " + bizResult.getId()
                            + ", code = " + response.code() + ", msg = " + response.message());
                } else { // success
                    bizResult.setSucceed(true);
                    bizResult.setData(response.body());
                    Log.d(TAG, "succeed this time!");
                }
                onGetResult(bizResult, cb);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e(TAG, "onFailure() id = " + bizResult.getId() + ", msg = " + t.getMessage());
                // No HTTP status exists on transport failure, so the result code keeps its prior
                // value (0 for a fresh result).
                bizResult.setSucceed(false);
                bizResult.setResultMsg(t.getMessage());
                onGetResult(bizResult, cb);
            }
        });
    }

    /**
     * addParams("a", "x").addParams("n", 3).build() gives {"a":"x","n":3}. An empty builder gives
     * {}. Repeated keys are all written.
     */
    class PostParamsBuilder {
        String params = "";
        PostParamsBuilder addParams(String key, String value) {
            // Gson writes the value as a JSON string, its quotes, backslashes and line breaks escaped
            params += String.format("\"%1$s\":%2$s,", key, new Gson().toJson(value));
            return this;
        }
        PostParamsBuilder addParams(String key, int value) {
            // ASCII digits whatever the device's language, as JSON numbers need
            params += String.format(Locale.US, "\"%1$s\":%2$d,", key, value);
            return this;
        }
        String build() {
            // Removes the comma left after the last pair.
            if (params.endsWith(",")) {
                params = params.substring(0, params.length() -1);
            }
            return "{" + params + "}";
        }
    }
}
