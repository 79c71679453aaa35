/*
 * Static table from numeric error codes to user-facing Chinese text, filled once when the class
 * loads and read by ErrorHandler for codes carried by a ServerException.
 */
package com.brisarex.wireless.common.net;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    /**
     * Public, mutable HashMap; a code with no entry, such as 1004 or 4016, maps to null.
     */
    public static Map<Integer,String> messages=new HashMap<>();

    static{
        //系统错误错误码
        messages.put(1000, "未知错误");
        messages.put(1001,"参数缺失或格式错误");
        messages.put(1002,"网络错误");
        messages.put(1003,"协议出错");
        messages.put(1005,"证书出错");
        messages.put(1006,"连接超时");

        //业务错误错误码
        messages.put(4001,"参数缺失或格式错误");
        messages.put(4011,"确认密码与原密码不匹配");
        messages.put(4012,"用户账户已存在");
        messages.put(4013,"用户名格式错误");
        messages.put(4014,"用户账号密码长度不足6位，安全性不足");
        messages.put(4015,"用户账号用户名或密码错误");
        messages.put(4021,"校园网账号学号不合法，如U开头");
        messages.put(4022,"校园网账号密码错误，不能登录");
        messages.put(4023,"校园网账号欠费");
        messages.put(4024,"校园网账号出租时间不合法");
        messages.put(4025,"暂无可用校园网账号");

        //服务器错误错误码
        messages.put(5001,"服务器错误");
    }
}
