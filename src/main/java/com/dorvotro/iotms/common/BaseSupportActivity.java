package com.dorvotro.iotms.common;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities that hold fragment pages: root loading, push, pop and the top page
 * come from SupportActivity.
 */
public class BaseSupportActivity extends SupportActivity {
}
