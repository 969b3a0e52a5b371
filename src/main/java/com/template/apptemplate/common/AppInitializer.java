package com.template.apptemplate.common;

import com.template.apptemplate.AppApplication;
import com.template.apptemplate.AppContext;
import com.template.apptemplate.intent.handlers.HttpIntentHandler;

/**
 * Initializes the components of the application framework, between the application's
 * onPreCreate and onPostCreate.
 */
public class AppInitializer {

    /**
     * Handlers registered here come before any registered later, and the dispatcher tries them in
     * that order.
     */
    public static void initialize(AppApplication application) {
        // Web links dispatched through the app open in the app's own web view
        AppContext.get().getIntentDispatcher()
                .registerHandler(HttpIntentHandler.FILTER, new HttpIntentHandler());
    }
}
