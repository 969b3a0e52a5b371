/*
 * Turns an incoming intent whose data URI names an action in its last path segment into a new
 * action intent, adding each query parameter as a URL-decoded string extra. handle works in a
 * fixed order: build the action intent, then possibly relaunch the main entry with the original
 * intent in a new task, else pass the action intent to the subclass's handleIntent. Subclasses
 * choose main-task routing by overriding isMainTaskIntent, which returns false here.
 */
package com.template.apptemplate.intent.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.template.apptemplate.intent.AppIntent;
import com.template.apptemplate.intent.IntentHandler;

public abstract class AppIntentHandler implements IntentHandler {
    private static final String TAG = "AppIntentHandler";

    @Override
    public final boolean handle(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // analyse uri
        Intent actionIntent = generateActionIntent(context, intent);
        if (actionIntent == null) {
            return false;
        }
        // check intent target task
        if (deliverToMainTask(context, intent, actionIntent)) {
            return true;
        }
        // handle action intent
        return handleIntent(context, actionIntent);
    }

    /**
     * Returns true only when the caller did not set FLAG_ACTIVITY_NEW_TASK and the subclass claims
     * the action intent. The original intent, not the action intent, is then forwarded.
     */
    private boolean deliverToMainTask(Context context, Intent origIntent, Intent actionIntent) {
        // if the caller already asked for a new task with FLAG_ACTIVITY_NEW_TASK,
        // keep their original behavior
        if ((origIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            return false;
        }
        if (isMainTaskIntent(actionIntent)) {
            dispatchToMainTask(context, origIntent);
            return true;
        }
        return false;
    }

    private void dispatchToMainTask(Context context, Intent intent) {
        Intent mainIntent = AppIntent.newMainIntent(context, intent);
        // Starting from a non-Activity context requires NEW_TASK. NO_ANIMATION and
        // overridePendingTransition(0, 0) together suppress the transition animation.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(mainIntent);
        disableActivityTransition(context);
    }

    protected boolean isMainTaskIntent(Intent actionIntent) {
        return false;
    }

    private static Intent generateActionIntent(Context context, Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        // For example, path "/a/Open" gives the action "open".
        String action = decodeAction(uri.getPath());
        if (action == null) {
            return null;
        }
        Intent actionIntent = new Intent(action);
        try {
            String query = uri.getEncodedQuery();
            if (query != null) {
                // "a=1&b=%20c" yields extras a="1" and b=" c". Pairs such as "k", "k=" (split
                // drops the trailing empty part) or "k=a=b" do not split into two parts, so they
                // are skipped. A repeated key keeps its last value.
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    if (pair.length == 2) {
                        actionIntent.putExtra(pair[0], decodeParam(pair[0], pair[1]));
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "fail to decode uri " + uri);
            // Any failure while decoding drops the whole intent rather than delivering partial
            // extras.
            return null;
        }
        return actionIntent;
    }

    private static String decodeAction(String uriPath) {
        String action = null;
        if (uriPath != null) {
            // A null path, or one with no '/', gives a null action. A path ending in '/' gives an
            // empty action, not null.
            int index = uriPath.lastIndexOf('/');
            if (index >= 0) {
                action = uriPath.substring(index + 1);
            }
        }
        if (action != null) {
            action = action.toLowerCase();
        }
        return action;
    }

    private static String decodeParam(String key, String value) {
        // unicode character decoded for all values
        return Uri.decode(value);
    }

    private static void disableActivityTransition(Context context) {
        // Only Activity contexts can override the pending transition, so other contexts are left
        // alone.
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Receives the decoded action intent, not the caller's original one, and returns whether it
     * was handled.
     */
    protected abstract boolean handleIntent(Context context, Intent intent);
}
