/*
 * Wraps a company list entry as a searchable item holding its name and id, with the name as the
 * search text.
 */
package com.dorvotro.iotms.message.model;

import android.support.annotation.Nullable;

import com.dorvotro.iotms.protocol.response.RspCompanyList;
import com.dorvotro.iotms.select.SearchData;

/**
 * 消息实体
 */

public class Message implements SearchData {
    private String mName;
    private int mId;

    private Message(RspCompanyList.DataBean data){
        mName = data.getName();
        mId = data.getId();

    }

    @Override
    public String getSearchContent() {
        return mName;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    @Nullable
    public static Message create(RspCompanyList.DataBean data){
        if (data == null){
            return null;
        }

        return new Message(data);
    }
}
