package com.template.apptemplate.config;

/**
 * Holder of remote configuration; the application reads none yet.
 */
public class AppConfigManager {
}
