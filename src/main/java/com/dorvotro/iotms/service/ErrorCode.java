/*
 * Lists the numeric result codes the service side returns and turns each into a Chinese message
 * for display. The constants are declared out of numeric order, and getErrorMsg matches them by
 * value with a fallback for anything it does not list.
 */
package com.dorvotro.iotms.service;

/**
 * IoTMS 错误码
 *
 */

public class ErrorCode {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = -1;
    /**
     * 成功
     */
    public static final int SUCCEED = 0;
    /**
     * 手机号码格式有误
     */
    public static final int CODE_106 = 106;
    /**
     * 该手机号已被使用
     */
    public static final int CODE_110 = 110;
    /**
     * 用户名或密码错误
     */
    public static final int CODE_200 = 200;
    /**
     * 验证码不正确
     */
    public static final int CODE_104 = 104;
    /**
     * 该用户已经存在了
     */
    public static final int CODE_105 = 105;
    /**
     * 请输入至少6位密码
     */
    public static final int CODE_107 = 107;
    /**
     * 该用户不存在
     */
    public static final int CODE_108 = 108;
    /**
     * 已购买
     */
    public static final int CODE_202 = 202;
    /**
     * 司机用户必须提供身份证号码
     */
    public static final int CODE_111 = 111;

    /**
     * Switches on the constants above, so two constants with the same value would stop it
     * compiling. UNKNOWN (-1) has no case of its own and, like any code not listed such as 300,
     * falls to the default and gets the unknown-error text.
     */
    public static String getErrorMsg(int errorCode) {
        switch (errorCode) {
            case SUCCEED:
                return "成功";
            case CODE_106:
                return "手机号码格式有误";
            case CODE_110:
                return "该手机号已被使用";
            case CODE_200:
                return "用户名或密码错误";
            case CODE_104:
                return "验证码不正确";
            case CODE_105:
                return "该用户已经存在了";
            case CODE_107:
                return "请输入至少6位密码";
            case CODE_108:
                return "该用户不存在";
            case CODE_202:
                return "已购买";
            case CODE_111:
                return "司机用户必须提供身份证号码";
            default:
                return "未知错误";
        }
    }

}
