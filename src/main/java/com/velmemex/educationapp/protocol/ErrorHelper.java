/*
 * Turns a Volley error into a user-facing message string from app resources. getMessage checks for
 * a timeout first, then server or auth errors, then network errors, and otherwise returns the
 * generic error text. For a server error with status 404, 422 or 401, handleServerError tries to
 * read the body as a map of strings and returns its "error" value.
 */
package com.velmemex.educationapp.protocol;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmemex.educationapp.R;

import java.util.Map;

public class ErrorHelper {

  private static String handleServerError(Object err, Context context) {
    VolleyError error = (VolleyError) err;

    String message = null;
    NetworkResponse response = error.networkResponse;
    if (response != null) {
      switch (response.statusCode) {
        case 404:
        case 422:
        case 401:
          try {
            // The body is decoded with the platform default charset. A body that is not JSON, or
            // that has non-string values, throws here and is caught.
            Map<String, String> result =
            new Gson().fromJson(new String(response.data),
            new TypeToken<Map<String, String>>() {
            }.getType());
            if (result != null && result.containsKey("error")) {
              return result.get("error");
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          // For example, a 404 whose body is {"error":"x"} returns "x" above. A 404 with an HTML
          // body falls through to this line and returns Volley's own message, which can be null.
          message = error.getMessage();
          break;
        default:
           message = context.getResources().getString(R.string.generic_server_down);
          break;
      }
    }else{
      // With no response at all, the generic error text is used.
      message = context.getResources().getString(R.string.generic_error);
    }

    return message;
  }
    
  public static String getMessage(Object error, Context context) {
    if (error instanceof TimeoutError) {
      return context.getResources().getString(R.string.generic_server_down);
    }
    else if (isServerProblem(error)) {
      return handleServerError(error, context);
    }
    else if (isNetworkProblem(error)) {
      // Reached for NetworkError and NoConnectionError only after the timeout and server checks
      // have failed.
      return context.getResources().getString(R.string.no_internet);
    }
    return context.getResources().getString(R.string.generic_error);
  }
  
  private static boolean isNetworkProblem(Object error) {
    return (error instanceof NetworkError) || (error instanceof NoConnectionError);
  }
  
  private static boolean isServerProblem(Object error) {
    return (error instanceof ServerError) || (error instanceof AuthFailureError);
  }
}
