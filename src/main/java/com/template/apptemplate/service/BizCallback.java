/*
 * Receives the filled BizResult of one business request.
 */
package com.template.apptemplate.service;

public interface BizCallback {

    public void onBizResult(BizResult result);

}
