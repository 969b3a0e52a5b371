/*
 * Subclasses the template's AppContext; get() casts the base singleton, so it works only when that
 * singleton was created as a CustomContext.
 */
package com.dorvotro.iotms.application;

import com.template.apptemplate.AppContext;
import com.template.apptemplate.component.app.BaseApplication;

public class CustomContext extends AppContext {
    public CustomContext(BaseApplication app) {
        super(app);
    }

    public static CustomContext get() {
        return (CustomContext) AppContext.get();
    }
}
