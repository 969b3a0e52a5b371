package com.template.apptemplate.constant;

/**
 * Keys of the framework's preferences.
 */
public interface AppPreference {

    interface Debug {
        String KEY_DEBUG_MODE = "debug_mode";
        String KEY_NETWORK_SERVER_SETTING = "debug_network_server_setting";
        String KEY_NETWORK_USER_DEFINED_IP = "debug_network_user_defined_ip";
    }
}
